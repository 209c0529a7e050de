// Stand-in for the ads library's interstitial ad: no ad ever loads, so b() is false and c() shows nothing.
package com.facebook.ads;

import android.content.Context;

public class l {
    public l(Context context, String placementId) {
    }

    public void a() {
    }

    public void a(o listener) {
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }
}
