/* Stand-in for the ad service (not served by any registry here): only the members the app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** A load makes a blank ad ready at once (nothing is fetched); showing it closes it at once. */
public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        // The real SDK logs nothing here; tests count this.
        Log.i("Ads", "Interstitial shown: " + adUnitId);
        if (adListener != null) adListener.onAdClosed();
    }
}
