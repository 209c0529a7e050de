// Stand-in for the ads library's ad type, as handed to an interstitial's listener (o).
package com.facebook.ads;

public interface a_2 {
}
