// Stand-in for the Facebook Audience Network SDK's VideoStartReason, as its playback controls name
// it.
package com.facebook.ads;

public enum VideoStartReason { USER_STARTED }
