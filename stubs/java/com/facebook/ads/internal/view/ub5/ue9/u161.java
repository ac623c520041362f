// Stand-in for the Audience Network SDK's media view event: a type only.
package com.facebook.ads.internal.view.ub5.ue9;

public class u161 {
}
