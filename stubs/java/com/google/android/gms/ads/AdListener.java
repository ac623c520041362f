// Stand-in for AdMob's banner AdListener: the same callbacks as ue9_2.
package com.google.android.gms.ads;

public class AdListener extends ue9_2 {
}
