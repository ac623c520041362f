// Stand-in for AdMob's native ad: º() headline, ª() body, ¢() call to action, ¤() advertiser, µ()
// images, ¥() logo; ue9 is its load listener.
package com.google.android.gms.ads.formats;

import java.util.List;

public abstract class ua4 extends ub5 {
    public interface ue9 {
        void é(ua4 ad);
    }

    public abstract CharSequence º();
    public abstract CharSequence ª();
    public abstract CharSequence ¢();
    public abstract CharSequence ¤();
    public abstract List<ub5.ue9> µ();
    public abstract ub5.ue9 ¥();
}
