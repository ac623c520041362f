// Stand-in for the Facebook Audience Network SDK's HTML banner view type, as its obfuscated banner
// adapter names it.
package com.facebook.ads;

public interface u153 {
}
