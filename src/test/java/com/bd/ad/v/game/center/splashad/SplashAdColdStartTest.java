/*
 * Checks the cold-start splash ad across three launches of MainActivity in one test. With
 * AdStandIn.noFill set, accepting the privacy dialog leaves SplashAdManager with no ad, so the
 * second launch adds no SplashAdForColdStartFragment. Once fill is allowed and both earlier
 * activities are stopped, the manager gets an ad and the third launch shows the fragment attached
 * to the window. Clicking the view whose text is "skip" removes the fragment and uses up the ad.
 * splash() and child() search the fragment manager and the view tree for these checks.
 */
package com.bd.ad.v.game.center.splashad;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.privacy.PrivacyDialog;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.ads.AdStandIn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

// The splash SDK starts with the privacy agreement, so this class takes a first start of its own (instrumented
// privacy and splash packages), as PrivacyAgreementTest does.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.bd.ad.v.game.center.privacy", "com.bd.ad.v.game.center.splashad"})
public class SplashAdColdStartTest {
    // AdStandIn.noFill is static and lives on in the JVM after this test, so it is reset here, and
    // @After runs even when an assertion failed midway.
    @After
    public void fill() {
        AdStandIn.noFill = false;
    }

    // Returns the first SplashAdForColdStartFragment among the activity's fragments, or null when
    // none is added; the test reads null as the home page being uncovered.
    private static SplashAdForColdStartFragment splash(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SplashAdForColdStartFragment) {
                return (SplashAdForColdStartFragment) fragment;
            }
        }
        return null;
    }

    // Depth-first search for a TextView whose whole text equals text, checking a view before its
    // children; returns null when nothing matches, so child(...).performClick() throws if the
    // label is absent.
    private static View child(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = child(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aStartShowsTheSplashAdUntilItIsSkippedAndAStartWithNoFillGoesStraightHome() {
        AdStandIn.noFill = true;
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits up to 15 seconds until the latest dialog shown is the privacy dialog.
        LocalServer.runMainUntil(() -> ShadowDialog.getLatestDialog() instanceof PrivacyDialog, 15000);
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.a).performClick();
        // the SDK, started by the agreement, finds no ad to hold: the next start shows none
        LocalServer.runMainUntil(() -> false, 7000);
        assertFalse(SplashAdManager.isAdReady());
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(splash(second.get()));

        // in the background the SDK takes an ad for the next start
        AdStandIn.noFill = false;
        first.pause().stop();
        second.pause().stop();
        // The fetch gets up to 15 seconds; if it never completes, the assertion below fails
        // instead of the test hanging.
        LocalServer.runMainUntil(SplashAdManager::isAdReady, 15000);
        assertTrue(SplashAdManager.isAdReady());
        MainActivity third = Robolectric.buildActivity(MainActivity.class).setup().get();
        SplashAdForColdStartFragment shown = splash(third);
        assertNotNull(shown);
        // Being attached to the window shows the fragment is on screen, not just added to the
        // manager.
        assertTrue(shown.getView().isAttachedToWindow());
        // skipping it uncovers the home page
        child(shown.getView(), "skip").performClick();
        // Waits up to 5 seconds for the fragment to leave the manager; the isAdReady check after
        // it expects the shown ad to be used up.
        LocalServer.runMainUntil(() -> splash(third) == null, 5000);
        assertNull(splash(third));
        assertFalse(SplashAdManager.isAdReady());
    }
}
