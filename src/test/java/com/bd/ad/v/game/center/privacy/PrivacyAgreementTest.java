package com.bd.ad.v.game.center.privacy;

import android.app.Dialog;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.splashad.SplashAdManager;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

// The first start asks for the privacy agreement on the home page, and only the agreement starts the splash-ad SDK.
// Instrumenting the privacy package gives this class a sandbox of its own, where no earlier test's start has queued
// or answered the dialog.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.bd.ad.v.game.center.privacy")
public class PrivacyAgreementTest {
    @Test
    public void theFirstStartShowsThePrivacyDialogWhoseAgreementIsKeptAndStartsTheSplashAd() {
        assertFalse(PrivacyManager.isAgreed());
        Robolectric.buildActivity(MainActivity.class).setup();
        LocalServer.runMainUntil(() -> ShadowDialog.getLatestDialog() instanceof PrivacyDialog, 15000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());
        assertFalse(SplashAdManager.isAdReady());
        dialog.findViewById(R.id.a).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PrivacyManager.isAgreed());
        // the agreement is reported to the server
        assertNotNull(LocalServer.take("/vapp/privacy-policy", 15000));
        // and the splash SDK, started now, holds the ad the ad stand-in answers
        LocalServer.runMainUntil(SplashAdManager::isAdReady, 15000);
        assertTrue(SplashAdManager.isAdReady());
    }
}
