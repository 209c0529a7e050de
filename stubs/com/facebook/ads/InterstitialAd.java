// Stand-in for the ads library's interstitial ad: no ad ever loads, so b() is false and c() shows nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public void a() {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }
}
