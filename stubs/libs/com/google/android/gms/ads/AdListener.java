/*
 * Stand-in for Google's ad listener (see InterstitialAd.java): never called, as no ad loads.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
