// Stand-in for the Facebook Audience Network SDK's Ad: what an ad listener is told about.
package com.facebook.ads;

public interface Ad {
}
