/*
 * An empty default onAdClosed, as in the library's base listener.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener, in stubs/. InterstitialAd calls onAdClosed() when a
 * shown ad closes.
 */
public class AdListener {

    public void onAdClosed() {
    }
}
