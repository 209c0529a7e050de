// Stand-in for the ads library's ad type, as handed to an InterstitialAdListener.
package com.facebook.ads;

/**
 * Lacks the library's destroy() and getPlacementId().
 */
public interface Ad {
}
