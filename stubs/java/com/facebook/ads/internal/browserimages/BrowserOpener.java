// Stand-in for the Audience Network SDK's link opener AdLog.open is given: a type only.
package com.facebook.ads.internal.browserimages;

public class BrowserOpener {
}
