// Stand-in for the ads library's interstitial listener (set by l.a(o)). No ad ever loads, so it is never called.
package com.facebook.ads;

public interface o {
    void a(a_2 ad);

    void a(a_2 ad, c error);

    void b(a_2 ad);

    void c(a_2 ad);

    void d(a_2 ad);

    void e(a_2 ad);
}
