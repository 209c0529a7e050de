// Stand-in for the ads library's interstitial listener (InterstitialAd.setAdListener). No ad ever loads, so it is never called.
package com.facebook.ads;

public interface InterstitialAdListener {
    void a(Ad ad);

    void onError(Ad ad, AdError error);

    void b(Ad ad);

    void c(Ad ad);

    void d(Ad ad);

    void e(Ad ad);
}
