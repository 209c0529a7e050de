// Stand-in for the ads library's banner size constants.
package com.facebook.ads;

public class AdSize {
    /**
     * Carries no width or height, unlike the library's 50-high banner size.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
