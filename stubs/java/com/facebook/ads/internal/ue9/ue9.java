// Stand-in for the Audience Network SDK's ad action: é() is its type, º() runs it.
package com.facebook.ads.internal.ue9;

import com.facebook.ads.internal.u17d.ue9ubau20ac;

public abstract class ue9 {
    public abstract ue9ubau20ac.ue9 é();
    public abstract void º();
}
