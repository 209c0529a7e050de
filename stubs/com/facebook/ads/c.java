// Stand-in for the ads library's error type, as handed to an interstitial's listener (o).
package com.facebook.ads;

public class c {
}
