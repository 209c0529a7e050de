// Stand-in for the ads library's error type, as handed to an InterstitialAdListener.
package com.facebook.ads;

/**
 * Has no getErrorCode() or getErrorMessage(), which the library's AdError offers.
 */
public class AdError {
}
