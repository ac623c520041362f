package com.google.android.gms.ue9;

import android.os.IBinder;

import com.google.android.gms.internal.ue7ua3u178;

/**
 * Remote proxy used when the binder holds no local ue9 object.
 */
public final class uba extends ue7ua3u178 implements ue9 {
    uba(IBinder binder) {
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
