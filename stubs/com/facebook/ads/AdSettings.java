// Stand-in for the ads library's settings: addTestDevice(String) names a test device, which no stand-in ad needs.
package com.facebook.ads;

public class AdSettings {
    /**
     * Empty here, whereas the library registers this hash so that device gets test ads.
     */
    public static void addTestDevice(String deviceHash) {
    }
}
