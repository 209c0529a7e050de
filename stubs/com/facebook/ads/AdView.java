// Stand-in for the ads library's banner view: no ad ever loads, so it stays hidden.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setVisibility(GONE);
    }

    /**
     * Empty, whereas the library requests a banner here.
     */
    public void loadAd() {
    }
}
