// Stand-in for the Audience Network SDK's view state: a type only.
package com.facebook.ads.internal.ub5;

public class ub5 {
}
