// Stand-in for the Audience Network SDK's card state: a type only.
package com.facebook.ads.internal.ua2;

public class ue9ubauaa {
}
