package com.lordezo.cool;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The list of skins. Each row is built by ListAdapter from the parallel arrays below.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Static, so it holds the value set by the last MainActivity created, and is null until the
     * first onCreate has run.
     */
    public static String PACKAGE_NAME;

    /**
     * Shared by every instance. ShowAd reads it, so ShowAd must only run after an onCreate, or it
     * throws NullPointerException.
     */
    private static InterstitialAd mInterstitialAd;
    private static AdRequest adRequest;

    /**
     * These three arrays must keep the same length and order, since entry i of each describes the
     * same skin.
     */
    String[] skinTitle = {"Red Skin", "Green Skin", "Blue Skin", "Yellow Skin"};
    int[] skinThumb = {R.drawable.thumb_red, R.drawable.thumb_green, R.drawable.thumb_blue, R.drawable.thumb_yellow};
    int[] skinImage = {R.drawable.skin_red, R.drawable.skin_green, R.drawable.skin_blue, R.drawable.skin_yellow};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // ListAdapter names saved skins after the package, so it is set before any row is built.
        PACKAGE_NAME = getApplicationContext().getPackageName();

        //Saving and installing skins write to the external storage.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The request does not wait for the answer, so onCreate goes on to build the list
            // whether or not the permission is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

        //Setting up ads...
        adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd = new InterstitialAd(this);

        //Interstitial ad unit
        mInterstitialAd.setAdUnitId(getString(R.string.admob_full));
        mInterstitialAd.loadAd(adRequest);
        // The listener only matters after an ad has been shown and closed, so it can be set after
        // the first load.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A new ad is loaded for the next ShowAd.
                mInterstitialAd.loadAd(adRequest);
            }
        });

        ListView simpleList = findViewById(R.id.simpleListView);
        simpleList.setAdapter(new ListAdapter(this, skinTitle, skinImage, skinThumb));
    }

    // Called by ListAdapter on every second tap of Save or Install.
    public static void ShowAd() {
        // With no ad ready, this tap shows nothing and nothing waits to show one later.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
