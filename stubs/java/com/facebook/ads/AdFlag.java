// Stand-in for the Facebook Audience Network SDK's ad flags: a type only, used as EnumSet<AdFlag>
// by its adapters.
package com.facebook.ads;

public enum AdFlag {
}
