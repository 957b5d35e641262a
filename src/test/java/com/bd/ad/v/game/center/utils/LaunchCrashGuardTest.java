/*
 * Drives the LaunchCrashGuard singleton under the plain Application. Two recorded crashes start
 * nothing; a third makes checkCrash start an ACTION_VIEW intent whose data holds crash_num=3. A
 * check within ten seconds starts nothing, one eleven seconds later starts the page again, and
 * after clearCrashCount no page is started.
 */
package com.bd.ad.v.game.center.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

// An app that keeps crashing at launch sends the user to the crash help page, from the third crash on.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LaunchCrashGuardTest {

    @Test
    public void theThirdCrashOpensTheHelpPageAtMostEveryTenSeconds() {
        Application app = RuntimeEnvironment.getApplication();
        // The holder gets the current elapsed time, then the clock moves 60 seconds past it before
        // any crash is recorded.
        GlobalApplicationHolder.init(app, app, SystemClock.elapsedRealtime());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60));
        LaunchCrashGuard guard = LaunchCrashGuard.INSTANCE;

        guard.recordCrash(app);
        guard.recordCrash(app);
        // After two crashes the count is 2, below the 3 that the test expects to open the page, so
        // no activity starts.
        guard.checkCrash(app);
        assertNull(shadowOf(app).getNextStartedActivity());

        guard.recordCrash(app);
        guard.checkCrash(app);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString(), page.getDataString().contains("crash_num=3"));

        // Not again within ten seconds, and again after them.
        guard.checkCrash(app);
        assertNull(shadowOf(app).getNextStartedActivity());
        // 11 seconds is just past the ten-second gap, so this check may start the page again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
        guard.checkCrash(app);
        assertNotNull(shadowOf(app).getNextStartedActivity());

        // A clean launch clears the count.
        guard.clearCrashCount(app);
        // The clock moves past the gap again, so only the cleared count, not the interval, can
        // keep the page from opening.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
        guard.checkCrash(app);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
