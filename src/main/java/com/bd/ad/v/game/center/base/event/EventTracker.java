/*
 * Builds analytics events with a fluent EventBuilder and forwards them to AppLogManager, and
 * separately passes plugin-open callbacks to registered listeners. Every static factory and the
 * event/setEvent methods create a new builder. A builder gathers params in an insertion-ordered
 * map; most of its methods are aliases that end in put or putAll, and its context helpers read
 * EventContext, AppLogManager and Android system state. send converts the params to a Bundle and
 * calls AppLogManager.onEventV3 at most once per builder until reset. The channel methods return
 * the builder unchanged, and only the log methods set a flag. Plugin listeners sit in a
 * lock-guarded list that is copied before each notification.
 */
package com.bd.ad.v.game.center.base.event;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds events and hands them to AppLogManager. Every factory returns a fresh EventBuilder.
 */
public class EventTracker {
    private static final String TAG = "EventTracker";
    /**
     * Used for the instance methods (getTrackParams and the plugin listeners); builders never
     * refer to it.
     */
    private static final EventTracker INSTANCE = new EventTracker();

    /** True once the app is started, so pages that need reporting can run. */
    public boolean initialized = true;

    /**
     * Guarded by synchronizing on the list itself; all access goes through add, remove and
     * listeners().
     */
    private final List<PluginOpenListener> pluginOpenListeners = new ArrayList<>();

    /** Told when a game plugin reports that it opened. */
    public interface PluginOpenListener {
        void onPluginOpened(String packageName, int processId, String hash);

        void onPluginOpenFailed(String packageName, String errorMsg);
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public static EventBuilder builder() {
        return new EventBuilder();
    }

    public static EventBuilder create() {
        return new EventBuilder();
    }

    public static EventBuilder newEvent() {
        return new EventBuilder();
    }

    public static EventBuilder newEvent(String event) {
        return new EventBuilder(event);
    }

    public static EventBuilder newBuilder() {
        return new EventBuilder();
    }

    public static EventBuilder obtain() {
        return new EventBuilder();
    }

    /**
     * Unlike EventBuilder.build(), which returns the same builder, this static build() returns a
     * new empty builder.
     */
    public static EventBuilder build() {
        return new EventBuilder();
    }

    public static EventBuilder instance() {
        return new EventBuilder();
    }

    public static EventBuilder get() {
        return new EventBuilder();
    }

    /** Events are handed over as they are sent: nothing is held back to flush. */
    public static void flush() {
        // Only logs. The flush on EventBuilder is the one that actually sends.
        VLog.d(TAG, "flush");
    }

    /**
     * Ignores this tracker's state; this is the same as the static newEvent(String).
     */
    public EventBuilder event(String event) {
        return new EventBuilder(event);
    }

    public EventBuilder setEvent(String event) {
        return new EventBuilder(event);
    }

    /** Params that the login pages pass on with a third-party login. */
    public Map<String, String> getTrackParams() {
        // Copies the common params so that adding source does not change the shared map. A
        // non-empty EventContext source overwrites any common "source", while an empty one leaves
        // a common "source" in place.
        Map<String, String> params = new LinkedHashMap<>(AppLogManager.getInstance().getCommonParams());
        String source = EventContext.getSource();
        if (!TextUtils.isEmpty(source)) {
            params.put("source", source);
        }
        return params;
    }

    public void addPluginOpenListener(PluginOpenListener listener) {
        synchronized (pluginOpenListeners) {
            // Null and already-registered listeners (by equals) are ignored.
            if (listener != null && !pluginOpenListeners.contains(listener)) {
                pluginOpenListeners.add(listener);
            }
        }
    }

    public void removePluginOpenListener(PluginOpenListener listener) {
        synchronized (pluginOpenListeners) {
            pluginOpenListeners.remove(listener);
        }
    }

    /** Passes a plugin open to the listeners. */
    public void notifyPluginOpened(String packageName, int processId, String hash) {
        // Iterates over a snapshot, so a listener may add or remove listeners during its callback
        // without affecting this loop.
        for (PluginOpenListener listener : listeners()) {
            listener.onPluginOpened(packageName, processId, hash);
        }
    }

    /** Passes a failed plugin open to the listeners. */
    public void notifyPluginOpenFailed(String packageName, String errorMsg) {
        for (PluginOpenListener listener : listeners()) {
            listener.onPluginOpenFailed(packageName, errorMsg);
        }
    }

    private List<PluginOpenListener> listeners() {
        synchronized (pluginOpenListeners) {
            // The copy is taken under the lock, so callbacks run without holding it.
            return new ArrayList<>(pluginOpenListeners);
        }
    }

    /**
     * One event: a name and its params. The to-/with- channel calls are kept as flags on the
     * event; every channel ends in AppLogManager.
     */
    public static class EventBuilder {
        private String event;
        /**
         * Insertion order makes the debug log and toString list params in the order they were put.
         * Because put removes on null, this map never holds a null value.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();
        /**
         * Set by the log methods. It only decides whether send writes the event and params to the
         * debug log.
         */
        private boolean printLog;
        /**
         * Makes send run at most once; reset clears it.
         */
        private boolean sent;
        // Start of the span that endTrace reports as "trace_duration".
        private long traceStart = -1;

        public EventBuilder() {
        }

        /**
         * The name may be null or empty, in which case send does nothing until a name is set.
         */
        public EventBuilder(String event) {
            this.event = event;
        }

        // ---- event name ----

        public EventBuilder event(String event) {
            this.event = event;
            return this;
        }

        public EventBuilder name(String event) {
            return event(event);
        }

        public EventBuilder eventName(String event) {
            return event(event);
        }

        public EventBuilder setEvent(String event) {
            return event(event);
        }

        public EventBuilder setEventName(String event) {
            return event(event);
        }

        public EventBuilder setName(String event) {
            return event(event);
        }

        public EventBuilder named(String event) {
            return event(event);
        }

        public EventBuilder startEvent(String event) {
            return event(event);
        }

        /**
         * Returns a separate builder and leaves this one untouched, so calls chained after this
         * act on the new builder.
         */
        public EventBuilder newEvent(String event) {
            return new EventBuilder(event);
        }

        public EventBuilder newBuilder() {
            return new EventBuilder();
        }

        public String getName() {
            return event;
        }

        // ---- params ----

        public EventBuilder put(String key, Object value) {
            // A null key is ignored. A null value removes the key, so put("page", null) clears an
            // earlier page instead of storing null.
            if (key != null) {
                if (value == null) {
                    params.remove(key);
                } else {
                    params.put(key, value);
                }
            }
            return this;
        }

        public EventBuilder param(String key, Object value) {
            return put(key, value);
        }

        public EventBuilder addParam(String key, Object value) {
            return put(key, value);
        }

        public EventBuilder putParam(String key, Object value) {
            return put(key, value);
        }

        public EventBuilder putValue(String key, Object value) {
            return put(key, value);
        }

        public EventBuilder putString(String key, String value) {
            return put(key, value);
        }

        /**
         * True only for keys holding a non-null value, since null values are never stored.
         */
        public boolean containsKey(String key) {
            return params.containsKey(key);
        }

        public EventBuilder putAll(Map<String, ?> map) {
            if (map != null) {
                for (Map.Entry<String, ?> entry : map.entrySet()) {
                    // Each entry goes through put, so null values remove existing keys and later
                    // entries override earlier ones with the same key.
                    put(entry.getKey(), entry.getValue());
                }
            }
            return this;
        }

        public EventBuilder putAll(Bundle bundle) {
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    // Values are kept as the Bundle stored them. toBundle later keeps the type
                    // only for Integer, Long, Boolean, Float and Double.
                    put(key, bundle.get(key));
                }
            }
            return this;
        }

        public EventBuilder params(Bundle bundle) {
            return putAll(bundle);
        }

        public EventBuilder params(org.json.JSONObject json) {
            if (json != null) {
                java.util.Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Nested JSON values are stored as objects and become their text when toBundle
                    // runs.
                    put(key, json.opt(key));
                }
            }
            return this;
        }

        public EventBuilder params(Map<String, ?> map) {
            return putAll(map);
        }

        public EventBuilder addParams(Bundle bundle) {
            return putAll(bundle);
        }

        public EventBuilder addParams(org.json.JSONObject json) {
            return params(json);
        }

        public EventBuilder addParams(Map<String, ?> map) {
            return putAll(map);
        }

        public EventBuilder putMap(Map<String, ?> map) {
            return putAll(map);
        }

        public EventBuilder bundle(Bundle bundle) {
            return putAll(bundle);
        }

        public EventBuilder addBundle(Bundle bundle) {
            return putAll(bundle);
        }

        public EventBuilder appendBundle(Bundle bundle) {
            return putAll(bundle);
        }

        public EventBuilder putBundle(Bundle bundle) {
            return putAll(bundle);
        }

        public EventBuilder setReports(Map<String, ?> reports) {
            return putAll(reports);
        }

        public EventBuilder putReports(Map<String, ?> reports) {
            return putAll(reports);
        }

        public EventBuilder appendReports(Map<String, ?> reports) {
            return putAll(reports);
        }

        public EventBuilder setFakeGameReportInfo(Map<String, ?> info) {
            return putAll(info);
        }

        public EventBuilder putFakeGameReportInfo(Map<String, ?> info) {
            return putAll(info);
        }

        public Bundle getBundle() {
            return toBundle();
        }

        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                // Integer, Long, Boolean, Float and Double keep their type. Everything else is
                // stored as String.valueOf text; for example, a Short 3 becomes "3" and a Map
                // becomes "{a=1}". onEventV3(Bundle) then copies these into JSON as they are.
                if (value instanceof Integer) {
                    bundle.putInt(entry.getKey(), (Integer) value);
                } else if (value instanceof Long) {
                    bundle.putLong(entry.getKey(), (Long) value);
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(entry.getKey(), (Boolean) value);
                } else if (value instanceof Float) {
                    bundle.putFloat(entry.getKey(), (Float) value);
                } else if (value instanceof Double) {
                    bundle.putDouble(entry.getKey(), (Double) value);
                } else {
                    bundle.putString(entry.getKey(), String.valueOf(value));
                }
            }
            return bundle;
        }

        // ---- context params ----

        public EventBuilder page(String page) {
            return put("page", page);
        }

        public EventBuilder setPage(String page) {
            return put("page", page);
        }

        public EventBuilder tab(String tab) {
            return put("tab", tab);
        }

        public EventBuilder scene(String scene) {
            return put("scene", scene);
        }

        public EventBuilder category(String category) {
            return put("category", category);
        }

        public EventBuilder defaultCategory() {
            return put("category", "umeng");
        }

        public EventBuilder setPopupType(String type) {
            return put("popup_type", type);
        }

        public EventBuilder setTag(String tag) {
            return put("tag", tag);
        }

        /** Tags the event with its own name. */
        public EventBuilder setTag() {
            // Uses the name as it is now: a later name change leaves the old tag, and a null name
            // removes the tag through put.
            return setTag(event);
        }

        public EventBuilder noTag() {
            params.remove("tag");
            return this;
        }

        public EventBuilder source(Object source) {
            // Null removes source, and any other object is stored as text, so 5 becomes "5".
            return put("source", source == null ? null : String.valueOf(source));
        }

        public EventBuilder setSource(Object source) {
            return source(source);
        }

        public EventBuilder defaultSource() {
            // EventContext.getSource is never null but may be "", which is stored; normalize drops
            // it.
            return source(EventContext.getSource());
        }

        public EventBuilder setDefaultSource() {
            return defaultSource();
        }

        public EventBuilder clearSource() {
            params.remove("source");
            return this;
        }

        public EventBuilder from(Object from) {
            return put("from", from == null ? null : String.valueOf(from));
        }

        public EventBuilder setFrom(Object from) {
            return from(from);
        }

        public EventBuilder defaultFrom() {
            // Uses the scene when one is set, otherwise the source.
            return from(EventContext.getFrom());
        }

        public EventBuilder setDefaultFrom() {
            return defaultFrom();
        }

        public EventBuilder addCommonParams() {
            // These are snapshots. At send time onEventV3 merges the common params again with the
            // builder's params on top, so a value copied here wins over a common param changed in
            // between.
            return putAll(AppLogManager.getInstance().getCommonParams());
        }

        public EventBuilder withCommonParams() {
            return addCommonParams();
        }

        public EventBuilder appendCommonParams() {
            return addCommonParams();
        }

        public EventBuilder withCommon() {
            return addCommonParams();
        }

        public EventBuilder addCommon() {
            return addCommonParams();
        }

        public EventBuilder commonParams() {
            return addCommonParams();
        }

        public EventBuilder withDefaults() {
            // Common params are copied first and may overwrite an earlier source or from.
            // EventContext fills source and from only when neither the builder nor the common
            // params supplied them. For example, with a common "source"="x", EventContext is not
            // consulted for source.
            addCommonParams();
            if (!params.containsKey("source")) {
                defaultSource();
            }
            if (!params.containsKey("from")) {
                defaultFrom();
            }
            return this;
        }

        public EventBuilder addBaseParams() {
            return withDefaults();
        }

        public EventBuilder appendBaseParams() {
            return withDefaults();
        }

        public EventBuilder withExtraParams() {
            return withDefaults();
        }

        public EventBuilder withBase() {
            return withDefaults();
        }

        public EventBuilder withBasicParams() {
            return withDefaults();
        }

        public EventBuilder addExtraParams() {
            return withDefaults();
        }

        public EventBuilder withExtra() {
            return withDefaults();
        }

        public EventBuilder addPageParams() {
            // Either value may be null, and put then removes the key, so an earlier page or tab is
            // cleared when EventContext has none.
            put("page", EventContext.getCurrentPage());
            return put("tab", EventContext.getEventTab());
        }

        public EventBuilder withPageParams() {
            return addPageParams();
        }

        public EventBuilder pageParams() {
            return addPageParams();
        }

        public EventBuilder addRefreshParams() {
            return addPageParams();
        }

        public EventBuilder addGameParams() {
            // Puts only the source from EventContext, the same as addSourceParams.
            return defaultSource();
        }

        /** Puts the current event source. */
        public EventBuilder addSourceParams() {
            return defaultSource();
        }

        public EventBuilder withGameParams() {
            return addGameParams();
        }

        public EventBuilder addEnvParams() {
            // Device params are put first, then network type.
            return addDeviceParams().addNetworkParams();
        }

        public EventBuilder addDeviceParams() {
            put("os", "android");
            put("os_version", Build.VERSION.RELEASE);
            put("device_brand", Build.BRAND);
            put("device_model", Build.MODEL);
            // The device id comes from the shared AppLogInstance; if it is null, put removes
            // device_id.
            return put("device_id", AppLogManager.getInstance().getDeviceId());
        }

        public EventBuilder addDevice() {
            return addDeviceParams();
        }

        public EventBuilder withDeviceParams() {
            return addDeviceParams();
        }

        public EventBuilder addNetworkParams() {
            return put("network_type", networkType());
        }

        public EventBuilder addUserParams() {
            String userId = AppLogManager.getInstance().getUserId();
            // A null user id removes uid and sets is_login to "no". An empty id is stored as uid
            // "" and also gives "no".
            put("uid", userId);
            return put("is_login", TextUtils.isEmpty(userId) ? "no" : "yes");
        }

        public EventBuilder addUser() {
            return addUserParams();
        }

        public EventBuilder withUserParams() {
            return addUserParams();
        }

        public EventBuilder appendUserParams() {
            return addUserParams();
        }

        public EventBuilder appendLoginParams() {
            return addUserParams();
        }

        public EventBuilder withSession() {
            return put("session_id", EventContext.getSessionId());
        }

        public EventBuilder withTime() {
            // Wall-clock milliseconds as a Long, which toBundle keeps as a long.
            return put("time", System.currentTimeMillis());
        }

        /** Drops the params whose value is empty text, so only filled values are sent. */
        public EventBuilder normalize() {
            // Removing through the values view removes from the map itself. Only empty
            // CharSequences are dropped, so " " or 0 stay. For example, {a="", b=" "} becomes {b="
            // "}.
            params.values().removeIf(value -> value instanceof CharSequence && ((CharSequence) value).length() == 0);
            return this;
        }

        public EventBuilder beginTrace() {
            // elapsedRealtime is not affected by wall-clock changes. Calling this again restarts
            // the span.
            traceStart = SystemClock.elapsedRealtime();
            return this;
        }

        /** Puts the milliseconds since beginTrace; does nothing without a beginTrace. */
        public EventBuilder endTrace() {
            // -1 is the not-started mark, which reset restores. A second endTrace overwrites
            // trace_duration with the longer span, as a Long of milliseconds.
            if (traceStart < 0) {
                return this;
            }
            return put("trace_duration", SystemClock.elapsedRealtime() - traceStart);
        }

        private static String networkType() {
            // Returns "unknown" without a context and "none" when there is no connected active
            // network. Any connected type other than Wi-Fi, ethernet included, is reported as
            // "mobile".
            Context context = GlobalApplicationHolder.get();
            if (context == null) {
                return "unknown";
            }
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "none";
            }
            return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        }

        // ---- channels and build ----

        public EventBuilder toAppLog() {
            // Channel methods return the builder unchanged; whichever is called, send hands the
            // event only to AppLogManager.
            return this;
        }

        public EventBuilder toApplog() {
            return this;
        }

        public EventBuilder withAppLog() {
            return this;
        }

        public EventBuilder toServer() {
            return this;
        }

        public EventBuilder withServerLog() {
            return this;
        }

        public EventBuilder toMonitor() {
            return this;
        }

        public EventBuilder toThirdParty() {
            return this;
        }

        public EventBuilder withDebugLog() {
            // This and the other log variants only set printLog, which send reads.
            printLog = true;
            return this;
        }

        public EventBuilder printLog() {
            printLog = true;
            return this;
        }

        public EventBuilder log() {
            printLog = true;
            return this;
        }

        public EventBuilder log(String message) {
            // Also puts the message as the param log_msg, so it is sent with the event; a null
            // message removes it.
            printLog = true;
            return put("log_msg", message);
        }

        public EventBuilder logTag(String tag) {
            printLog = true;
            return this;
        }

        public EventBuilder immediate() {
            return this;
        }

        public EventBuilder toRealtime() {
            return immediate();
        }

        /**
         * Returns the same builder and sends nothing.
         */
        public EventBuilder build() {
            return this;
        }

        public EventBuilder prepare() {
            return this;
        }

        /** Throws when no event name was set. */
        public EventBuilder check() {
            // Unlike send, which silently skips an unnamed event, this throws so a missing name
            // shows up at the call site.
            if (TextUtils.isEmpty(event)) {
                throw new IllegalStateException("event name not set");
            }
            return this;
        }

        public EventBuilder reset() {
            // printLog is not cleared, so a reused builder keeps logging if it did before.
            event = null;
            params.clear();
            sent = false;
            traceStart = -1;
            return this;
        }

        // ---- send ----

        /** Hands the event to AppLogManager once; later calls on the same event do nothing. */
        public EventBuilder send() {
            // An empty name does not mark the builder as sent, so naming it later and calling send
            // again still records it.
            if (sent || TextUtils.isEmpty(event)) {
                return this;
            }
            // Marked before the hand-off, so a second send on this builder never records the event
            // twice.
            sent = true;
            if (printLog) {
                VLog.d(TAG, event + " " + params);
            }
            // The params pass through toBundle's type rules, are copied into JSON, and are then
            // merged over the common params in onEventV3.
            AppLogManager.getInstance().onEventV3(event, toBundle());
            return this;
        }

        public EventBuilder report() {
            return send();
        }

        public EventBuilder commit() {
            return send();
        }

        public EventBuilder track() {
            return send();
        }

        public EventBuilder submit() {
            return send();
        }

        /**
         * This sends the event, unlike the static EventTracker.flush, which only logs.
         */
        public EventBuilder flush() {
            return send();
        }

        public EventBuilder end() {
            return send();
        }

        @Override
        public String toString() {
            return "EventBuilder{event=" + event + ", params=" + params + "}";
        }
    }
}
