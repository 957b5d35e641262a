/*
 * Parses DeviceCondition from JSON with Gson and checks match(), which returns a non-empty reason
 * when the device falls under the rule and an empty string when it does not. The device's brand is
 * set through ShadowBuild. Version bounds are built from the running SDK_INT so the cases hold at
 * any SDK level.
 */
package com.bd.ad.v.game.center.install.installer.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

// The server's device rule that keeps the session installer off some phones (ni_device_condition).
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceConditionTest {

    private static DeviceCondition parse(String json) {
        return new Gson().fromJson(json, DeviceCondition.class);
    }

    @Test
    public void aBrandMatchesByNameAndSystemVersionRange() {
        ShadowBuild.setBrand("HUAWEI");
        int sdk = Build.VERSION.SDK_INT;

        // The name holds comma-separated brands, compared regardless of case; a range from 21 up
        // to the running level includes it.
        String inRange = parse("{\"brands\":[{\"name\":\"honor,huawei\",\"versions\":[{\"min\":21,\"max\":" + sdk + "}]}]}").match();
        assertTrue(inRange, inRange.startsWith("匹配brand:"));
        // Both ends of a range count.
        assertTrue(parse("{\"brands\":[{\"name\":\"huawei\",\"versions\":[{\"min\":" + sdk + ",\"max\":99}]}]}").match().length() > 0);

        // Each of these misses: a range ending one below the running level, another brand, an
        // empty name and an empty brand list.
        assertEquals("", parse("{\"brands\":[{\"name\":\"huawei\",\"versions\":[{\"min\":21,\"max\":" + (sdk - 1) + "}]}]}").match());
        assertEquals("", parse("{\"brands\":[{\"name\":\"samsung\",\"versions\":[{\"min\":21,\"max\":99}]}]}").match());
        assertEquals("", parse("{\"brands\":[{\"name\":\"\",\"versions\":[{\"min\":21,\"max\":99}]}]}").match());
        assertEquals("", parse("{\"brands\":[]}").match());
    }

    @Test
    public void aSystemOlderThanTheServerMinimumIsReportedFirst() {
        ShadowBuild.setBrand("samsung");
        // A minimum of 99 is above the running level, so match reports it even with no brand rule.
        String result = parse("{\"min_support_os_version\":99,\"brands\":[]}").match();
        assertTrue(result, result.contains("99"));
        // A minimum of 2 or less is no minimum.
        assertEquals("", parse("{\"min_support_os_version\":2}").match());
    }
}
