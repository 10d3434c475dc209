package com.lordezo.cool;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Splash screen that tries to show one interstitial ad and then opens MainActivity.
 */
public class SplashScreen extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;
    private AdRequest adRequest;
    private Handler handler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        //set ads child directed
        RequestConfiguration configuration =
                MobileAds.getRequestConfiguration()
                        .toBuilder()
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                        .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                        .build();
        // The configuration is applied before initialize and before any request, so every ad
        // request here is tagged child-directed with a G content rating.
        MobileAds.setRequestConfiguration(configuration);

        //Setting up ads...
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adRequest= new AdRequest.Builder()
                .build();
        mInterstitialAd =new InterstitialAd(this);

        //Interstitial ad unit
        mInterstitialAd.setAdUnitId(getString(R.string.admob_full));

        // Loading starts now. The 3000 ms timer below decides whether the ad is ready in time.
        mInterstitialAd.loadAd(adRequest);
        //This here makes the MainAct to pop up right after ad is finished or closed
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // After the ad closes, the user goes on to MainActivity and this screen finishes.
                // A new ad load is started first.
                mInterstitialAd.loadAd(adRequest);
                Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                startActivity(intent);
                finish();

            }
        });


        // After 3 seconds, a loaded ad is shown and navigation waits for onAdClosed. Otherwise
        // navigation happens here, so each path opens MainActivity once. Leaving the splash
        // earlier cancels this in onDestroy.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //Show the ad if it is ready, otherwise go straight to MainAct
                if(mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }else{
                    Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        },3000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
