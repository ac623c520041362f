/*
 * Declares an interface with a single method that receives two strings.
 */
package com.google.android.gms.ads.ue9;

public interface ue9 {
    void é(String name, String info);
}
