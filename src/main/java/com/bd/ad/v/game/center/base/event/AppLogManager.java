/*
 * Collects app events into a bounded in-memory list and writes each one to the debug log. onEvent
 * and the Bundle form of onEventV3 turn their input into a JSONObject and pass it to the
 * JSONObject form of onEventV3. That method merges the common params under the event's own params,
 * stamps the user, session, AB version and time, and appends the record to a list capped at 200
 * entries. Device ids and headers are read from and written to the shared AppLogInstance, while
 * user, session and AB version are fields here that are read again for every record. init and
 * setup flip a flag that only changes what gets logged.
 */
package com.bd.ad.v.game.center.base.event;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bd.ad.v.game.center.base.event.applog.AppLogInstance;
import com.bd.ad.v.game.center.base.log.VLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's event log: ids, headers and common params, and the sink every event goes to.
 * There is no log server here: events are written to the log and the last ones kept in memory.
 */
public class AppLogManager {
    private static final String TAG = "AppLogManager";
    /**
     * Once the list holds 200 records, the oldest is dropped before each add, so the size never
     * goes above 200.
     */
    private static final int MAX_EVENTS = 200;
    private static final AppLogManager INSTANCE = new AppLogManager();
    private static final AppLogInstance APP_LOG_INSTANCE = new AppLogInstance();

    /**
     * Merged into every recorded event's params. A concurrent map lets setters on any thread run
     * while onEventV3 iterates it.
     */
    private final Map<String, String> commonParams = new ConcurrentHashMap<>();
    private final Map<String, String> customHeaders = new ConcurrentHashMap<>();
    /**
     * Access is guarded by synchronizing on this list itself, in both onEventV3 and getEvents.
     */
    private final List<JSONObject> events = new ArrayList<>();
    /**
     * Volatile fields are read on each event without a lock, so a record sees the latest value set
     * from any thread.
     */
    private volatile boolean inited;
    private volatile String userId;
    private volatile String sessionId;
    private volatile String abSdkVersion;
    private volatile String currentPage;

    public static AppLogManager getInstance() {
        return INSTANCE;
    }

    public static AppLogInstance getAppLogInstance() {
        return APP_LOG_INSTANCE;
    }

    /** Called once privacy is granted: from then on events are recorded. */
    public static void init() {
        // Events are recorded whether or not this flag is set. It only decides whether an extra
        // "event before init" line is logged.
        INSTANCE.inited = true;
    }

    public static void setup() {
        INSTANCE.inited = true;
    }

    public String getDeviceId() {
        return APP_LOG_INSTANCE.getDeviceId();
    }

    public String getIid() {
        return APP_LOG_INSTANCE.getInstallId();
    }

    public String getInstallId() {
        return APP_LOG_INSTANCE.getInstallId();
    }

    public String getOpenUdid() {
        return APP_LOG_INSTANCE.getOpenUdid();
    }

    public String getOaid() {
        return APP_LOG_INSTANCE.getOaid();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setAbSdkVersion(String abSdkVersion) {
        this.abSdkVersion = abSdkVersion;
    }

    public void putHeader(String key, String value) {
        APP_LOG_INSTANCE.putHeader(key, value);
    }

    /** The third argument is the header kind; all kinds go to the same header map. */
    public void putHeader(String key, String value, int type) {
        // The type argument is ignored, so this stores exactly what the two-argument putHeader
        // stores.
        APP_LOG_INSTANCE.putHeader(key, value);
    }

    public void putCustomHeader(String key, Object value) {
        // A null key or null value is skipped, and the value is kept as its String.valueOf text,
        // so 42 is stored as "42".
        if (key != null && value != null) {
            customHeaders.put(key, String.valueOf(value));
        }
    }

    public void setCustomHeader(String key, String value) {
        putCustomHeader(key, value);
    }

    /** Starts a new header session: the custom headers are dropped and the session time set. */
    public void refreshHeader(Context context, String sessionTime) {
        // Custom headers from the previous session are cleared first. session_time goes to the
        // AppLogInstance headers, not this map, so the clear does not remove it.
        customHeaders.clear();
        APP_LOG_INSTANCE.putHeader("session_time", sessionTime);
    }

    public void putCommonParam(String key, String value) {
        if (key == null) {
            return;
        }
        // A null value removes the key, so passing null clears a common param instead of storing
        // null.
        if (value == null) {
            commonParams.remove(key);
        } else {
            commonParams.put(key, value);
        }
    }

    public void addCommonParam(String key, String value) {
        putCommonParam(key, value);
    }

    public void putParam(String key, String value) {
        putCommonParam(key, value);
    }

    public Map<String, String> getCommonParams() {
        // Returns the live map, not a copy, so a caller that changes it changes what every later
        // event carries.
        return commonParams;
    }

    public void onPageResume(Activity activity) {
        // A null activity clears the current page.
        currentPage = activity == null ? null : activity.getClass().getSimpleName();
    }

    public void onPagePause(Activity activity) {
        // Compared by simple class name, so a late pause from an older page leaves the newer one
        // in place. For example, resume B then pause A keeps "B".
        if (activity != null && activity.getClass().getSimpleName().equals(currentPage)) {
            currentPage = null;
        }
    }

    public void onEvent(String event, String label) {
        JSONObject params = new JSONObject();
        try {
            params.put("label", label);
        } catch (JSONException ignored) {
        }
        onEventV3(event, params);
    }

    public void onEventV3(String event, Bundle bundle) {
        JSONObject params = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                try {
                    // JSONObject.put throws on non-finite numbers. Catching per key skips only
                    // that key and keeps the rest of the bundle.
                    params.put(key, bundle.get(key));
                } catch (JSONException ignored) {
                }
            }
        }
        onEventV3(event, params);
    }

    /** Records one event with the common params, session and user added. */
    public void onEventV3(String event, JSONObject params) {
        JSONObject record = new JSONObject();
        try {
            record.put("event", event);
            JSONObject merged = new JSONObject();
            // Common params go in first so that event params with the same key overwrite them. For
            // example, common "source"="home" and event "source"="detail" records "detail".
            for (Map.Entry<String, String> entry : commonParams.entrySet()) {
                merged.put(entry.getKey(), entry.getValue());
            }
            if (params != null) {
                java.util.Iterator<String> keys = params.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    merged.put(key, params.opt(key));
                }
            }
            record.put("params", merged);
            // JSONObject.put with a null value removes the key, so an unset user, session or AB
            // version is simply absent from the record.
            record.put("user_id", userId);
            record.put("session_id", sessionId);
            record.put("ab_sdk_version", abSdkVersion);
            record.put("time", System.currentTimeMillis());
        } catch (JSONException ignored) {
        }
        synchronized (events) {
            if (events.size() >= MAX_EVENTS) {
                events.remove(0);
            }
            events.add(record);
        }
        // The event is already stored at this point; before init this only adds a log line.
        if (!inited) {
            VLog.d(TAG, "event before init: " + event);
        }
        VLog.d(TAG, "onEventV3 " + record);
    }

    /** The events recorded so far, oldest first. */
    public List<JSONObject> getEvents() {
        synchronized (events) {
            // The copy is made under the lock so callers can iterate without holding it. The
            // JSONObjects inside are the same objects as in the list.
            return new ArrayList<>(events);
        }
    }
}
