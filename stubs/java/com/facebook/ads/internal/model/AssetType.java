// Stand-in for the Audience Network SDK's asset types: a type only, as AdAssets reads it.
package com.facebook.ads.internal.model;

public enum AssetType {
}
