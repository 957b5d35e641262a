// Stand-in for the class-preload library's asset list loader: preloads the classes an asset file names, one a line.
package com.bytedance.common.profilesdk.b;

import android.app.Application;

import com.bytedance.common.profilesdk.preload.AccountInfo;
import com.bytedance.common.profilesdk.preload.ProfileSdk;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    private static volatile Application application;
    private final String assetName;

    private b_2(String assetName) {
        this.assetName = assetName;
    }

    public static void a(Application app, boolean isDebug) {
        application = app;
        ProfileSdk.init(app, isDebug);
    }

    public static b_2 a(String assetName) {
        return new b_2(assetName);
    }

    /** Preloads the classes listed in the asset; a missing asset preloads none. */
    public int b() {
        if (application == null) {
            return 0;
        }
        List<String> names = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                application.getAssets().open(assetName), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.trim().isEmpty()) {
                    names.add(line);
                }
            }
        } catch (IOException e) {
            return 0;
        }
        return AccountInfo.loadClasses(names);
    }
}
