// Stand-in for the Audience Network SDK's HTML banner definition: ¤() background colour, ¢()
// JavaScript enabled, Ÿ() zoom enabled.
package com.facebook.ads.internal.ua3;

public interface ua4 {
    int ¤();
    boolean ¢();
    boolean Ÿ();
}
