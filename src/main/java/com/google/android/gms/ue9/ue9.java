package com.google.android.gms.ue9;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ue7ua3u17e;

public interface ue9 extends IInterface {
    class ue9_2 extends ue7ua3u17e implements ue9 {
        public ue9_2() {
            // Registers the descriptor so queryLocalInterface on this binder returns this object.
            this.attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
        }

        // Returns the local implementation when present, otherwise a remote proxy.
        public static ue9 é(IBinder binder) {
            // A null binder yields null, not a proxy.
            if (binder == null) {
                return null;
            } else {
                // Descriptor must match the one in uba and the constructor above.
                IInterface obj = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
                return obj instanceof ue9 ? (ue9) obj : new uba(binder);
            }
        }
    }
}
