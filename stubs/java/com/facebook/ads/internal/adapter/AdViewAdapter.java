// Stand-in for the Audience Network SDK's instream ad view adapter: a type only.
package com.facebook.ads.internal.adapter;

public interface AdViewAdapter {
}
