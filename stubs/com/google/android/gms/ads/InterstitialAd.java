/*
 * Unlike the library, loading cannot fail and needs no unit id, and show() calls onAdClosed at
 * once rather than when the user closes the ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad service's full-screen ad, in stubs/: nothing is fetched or drawn. A load
 * makes an ad ready; show() shows a ready ad, which closes at once, so the listener's onAdClosed()
 * runs. Each step is logged under the tag "Ads".
 */
public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String unitId) {
        adUnitId = unitId;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        Log.i("Ads", "interstitial load " + adUnitId);
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("Ads", "interstitial shown and closed");
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
