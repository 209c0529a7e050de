// Stand-in for the ads library's banner view under its long name: the same as h.
package com.facebook.ads;

import android.content.Context;

public class AdView extends h {
    public AdView(Context context, String placementId, AdSize size) {
        super(context, placementId, null);
    }
}
