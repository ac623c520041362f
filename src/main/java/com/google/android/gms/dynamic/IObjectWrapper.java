package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.BaseStub;

public interface IObjectWrapper extends IInterface {
    class Stub extends BaseStub implements IObjectWrapper {
        public Stub() {
            // Registers the descriptor so queryLocalInterface on this binder returns this object.
            this.attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
        }

        // Returns the local implementation when present, otherwise a remote proxy.
        public static IObjectWrapper asInterface(IBinder binder) {
            // A null binder yields null, not a proxy.
            if (binder == null) {
                return null;
            } else {
                // Descriptor must match the one in ObjectWrapperProxy and the constructor above.
                IInterface obj = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
                return obj instanceof IObjectWrapper ? (IObjectWrapper) obj : new ObjectWrapperProxy(binder);
            }
        }
    }
}
