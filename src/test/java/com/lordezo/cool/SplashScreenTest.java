/*
 * Checks the splash screen against Robolectric's main-looper clock, which moves only when
 * idleMainLooper is called. The first test stops at 2 s to show nothing is due yet, then at 3 s
 * expects one ad, one start of MainActivity and a finishing splash. The second test leaves by Back
 * after 1 s and expects no ad and no start.
 */
package com.lordezo.cool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void showsTheChildDirectedAdThenOpensMainActivityOnceAndFinishes() {
        // setup runs create, start and resume, so the ad settings must already be set by then.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        RequestConfiguration configuration = MobileAds.getRequestConfiguration();
        assertEquals(RequestConfiguration.MAX_AD_CONTENT_RATING_G, configuration.getMaxAdContentRating());
        assertEquals(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE,
                configuration.getTagForChildDirectedTreatment());

        ShadowActivity shadow = shadowOf(splash);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadow.getNextStartedActivity());
        assertFalse(splash.isFinishing());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Robolectric only records the started activity and does not create it, so this single Ads
        // line is the splash's own ad.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        Intent next = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The call above took the recorded start, so null here means MainActivity was asked for
        // only once.
        assertNull(shadow.getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backWithinThreeSecondsShowsNoAdAndOpensNothing() {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        controller.get().onBackPressed();
        controller.pause().stop().destroy();

        // This runs the clock to 4 s, past the 3 s mark, so any step still queued by the splash
        // would have run by now.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(0, ShadowLog.getLogsForTag("Ads").size());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
