// Stand-in for the ads library's settings: f.a(String) names a test device, which no stand-in ad needs.
package com.facebook.ads;

public class f {
    public static void a(String deviceHash) {
    }
}
