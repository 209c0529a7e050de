// Stand-in for the ads library's banner size constants (g.c).
package com.facebook.ads;

public class g {
    public static final g c = new g();
}
