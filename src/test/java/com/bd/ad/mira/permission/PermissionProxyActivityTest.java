package com.bd.ad.mira.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A game asks the app's permission provider for a permission the app does not hold; the app opens its proxy page,
// which passes the request on to the system. When the system answers with no data (a request it dropped), the page
// closes and hands that answer back, instead of staying open as a blank page.
@RunWith(RobolectricTestRunner.class)
public class PermissionProxyActivityTest {
    @Test
    public void aSystemAnswerWithNoDataClosesTheProxyPage() {
        Bundle extras = new Bundle();
        extras.putString("request_game_pkg", "com.example.ten");
        RuntimeEnvironment.getApplication().getContentResolver().call(
                Uri.parse("content://com.bd.ad.v.game.center.PermissionContentProvider"),
                "CHECK_SELF_PERMISSION", Manifest.permission.CAMERA, extras);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(PermissionProxyActivity.class.getName(), page.getComponent().getClassName());
        PermissionProxyActivity proxy = Robolectric.buildActivity(PermissionProxyActivity.class, page).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(proxy).getNextStartedActivityForResult();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.intent.getAction());
        shadowOf(proxy).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(proxy.isFinishing());
    }
}
