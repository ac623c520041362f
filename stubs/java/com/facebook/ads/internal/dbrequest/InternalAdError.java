// Stand-in for the Audience Network SDK's error holder that adapters are handed on load: a type
// only.
package com.facebook.ads.internal.dbrequest;

public class InternalAdError {
}
