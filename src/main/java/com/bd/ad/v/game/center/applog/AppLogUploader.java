/*
 * Dumps the events AppLogManager holds into files/applog/events.json. upload only hands
 * writeEvents to an executor from VThreadExecutor. writeEvents stops without writing when there is
 * no application context or the directory cannot be made, and each run replaces the file's earlier
 * contents.
 */
package com.bd.ad.v.game.center.applog;

import android.content.Context;

import com.bd.ad.v.game.center.base.event.AppLogManager;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Writes the events recorded so far to files/applog/events.json, where the log collector picks
 * them up.
 */
public class AppLogUploader {
    private static final String TAG = "AppLogUploader";

    public static void upload() {
        VThreadExecutor.obtainIOExecutor("applog-upload").execute(AppLogUploader::writeEvents);
    }

    private static void writeEvents() {
        Context context = GlobalApplicationHolder.getContext();
        if (context == null) {
            return;
        }
        List<JSONObject> events = AppLogManager.getInstance().getEvents();
        File dir = new File(context.getFilesDir(), "applog");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // The list becomes one JSONArray of the event objects, which is serialized once and
        // written as UTF-8 bytes.
        JSONArray array = new JSONArray(events);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "events.json"))) {
            out.write(array.toString().getBytes(StandardCharsets.UTF_8));
            VLog.d(TAG, "wrote " + events.size() + " events");
        } catch (IOException e) {
            // An IO failure is only logged. Nothing here clears the events, so they remain in
            // AppLogManager.
            VLog.e(TAG, "write failed: " + e.getMessage());
        }
    }
}
