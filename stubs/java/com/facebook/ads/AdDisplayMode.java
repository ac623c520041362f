// Stand-in for the Facebook Audience Network SDK's AdDisplayMode, as its native adapters name it.
package com.facebook.ads;

public enum AdDisplayMode { DEFAULT }
