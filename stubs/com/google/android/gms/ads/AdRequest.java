/*
 * The Builder here offers only build(), none of the library's targeting options.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request, in stubs/: the ad service is not rebuilt here. A request
 * carries nothing; loading an ad takes one.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
