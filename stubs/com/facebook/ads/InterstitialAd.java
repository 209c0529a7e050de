// Stand-in for the ads library's interstitial ad under its long name: the same as l, with the long
// name's listener, which is never called since no ad ever loads.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends l {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
    }
}
