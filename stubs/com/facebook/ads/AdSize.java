// Stand-in for the ads library's banner size constants (AdSize.c).
package com.facebook.ads;

public class AdSize {
    public static final AdSize c = new AdSize();
}
