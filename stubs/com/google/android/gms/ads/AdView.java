/*
 * loadAd only logs "banner load" and ignores the request, whereas the library's banner fetches and
 * shows an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the ad service's banner, in stubs/: a plain view that a layout holds. Loading
 * fetches and draws nothing; it is only logged under the tag "Ads".
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "banner load");
    }
}
