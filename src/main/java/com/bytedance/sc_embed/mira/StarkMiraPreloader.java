/*
 * A Mira preloader that reacts to a missing component or class by trying to load one fixed plugin.
 * Both callbacks share one retry routine. It returns at once if the plugin is already loaded;
 * otherwise it tries up to six loads, pausing one second after each failure and logging each
 * outcome. The calling thread can be blocked for about six seconds in the worst case.
 */
package com.bytedance.sc_embed.mira;

import android.util.Log;

import com.bytedance.mira.Mira;
import com.bytedance.mira.MiraOptions;

public class StarkMiraPreloader implements MiraOptions.Preloader {
    private static String TAG = "StarkMiraPreloader";

    @Override
    public void preloadForComponentNotFound(String componentName) {
        tryLoadPluginMultipleTimes();
    }

    @Override
    public void preloadForClassNotFound(String className) {
        tryLoadPluginMultipleTimes();
    }

    private void tryLoadPluginMultipleTimes() {
        if (Mira.isPluginLoaded("com.beltaren.havefun.sc")) {
            return;
        }

        int count;
        // When every attempt fails, the loop exits with count equal to 6, which the final log
        // reports.
        for (count = 0; count < 6; ++count) {
            if (Mira.loadPlugin("com.beltaren.havefun.sc")) {
                Log.i(TAG, String.format("tryLoadPluginMultipleTimes success plugin=%s count=%s",
                        "com.beltaren.havefun.sc", count));
                return;
            }
            Log.e(TAG, String.format("tryLoadPluginMultipleTimes plugin=%s count=%s",
                    "com.beltaren.havefun.sc", count));
            // An interruption only cuts the current pause short; the loop carries on with the next
            // attempt.
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.e(TAG, String.format("tryLoadPluginMultipleTimes failed plugin=%s count=%s",
                "com.beltaren.havefun.sc", count));
    }
}
