// Stand-in for the Facebook Audience Network SDK's AdSettings: addTestDevice(s) name test devices.
// A stand-in ad is the same for test devices and others, so they are not kept.
package com.facebook.ads;

import java.util.Collection;

public class AdSettings {
    public static void addTestDevice(String deviceHash) {
    }

    public static void addTestDevices(Collection<String> deviceHashes) {
    }
}
