/*
 * Holds the event log's identifiers and request headers for the process. init copies the header
 * bundle into a concurrent map as strings. When params carry a context, init reads the device,
 * install and openudid ids from private prefs and creates and saves any that are missing. It then
 * reports through DeviceEventBus whether both main ids were already stored, the ids themselves,
 * and a fixed pair of network-response flags. Getters read volatile fields, so they see what init
 * wrote on another thread, and return null until init has run with a context.
 */
package com.bd.ad.v.game.center.base.event.applog;

import com.bd.ad.v.game.center.base.event.DeviceEventBus;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.event.AppLogContextParams;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The event log's ids and headers. Ids are made on this device once at init and kept in prefs.
 */
public class AppLogInstance {
    private static final String PREFS = "v_applog_ids";

    /**
     * Written by init and putHeader and returned live by getHeaders, so callers see later changes;
     * a ConcurrentHashMap refuses null keys and values, which is why init and putHeader never pass
     * them.
     */
    private final Map<String, String> headers = new ConcurrentHashMap<>();
    private volatile String deviceId;
    private volatile String installId;
    private volatile String openUdid;
    private volatile String oaid;
    private volatile String etId;
    private volatile boolean etEnabled;
    private volatile AppLogContextParams params;

    public void init(AppLogContextParams params) {
        this.params = params;
        Bundle header = params == null ? null : params.getHeader();
        if (header != null) {
            for (String key : header.keySet()) {
                Object value = header.get(key);
                if (value != null) {
                    headers.put(key, String.valueOf(value));
                }
            }
        }
        Context context = params == null ? null : params.getContext();
        if (context != null) {
            android.content.SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            // Computed before idOf runs, because idOf fills in missing ids: stored is true only
            // when both device_id and install_id were already there, so a first run reports false
            // even though both ids exist afterwards.
            boolean stored = !TextUtils.isEmpty(sp.getString("device_id", null))
                    && !TextUtils.isEmpty(sp.getString("install_id", null));
            deviceId = idOf(sp, "device_id");
            installId = idOf(sp, "install_id");
            openUdid = idOf(sp, "openudid");
            DeviceEventBus.notifyLocalIdLoaded(stored);
            DeviceEventBus.notifyDeviceIdChanged(deviceId, installId);
            DeviceEventBus.notifyNetworkResponse(true, false);
        }
    }

    private static String idOf(android.content.SharedPreferences sp, String key) {
        String id = sp.getString(key, null);
        if (TextUtils.isEmpty(id)) {
            // A new id is the decimal text of a random UUID's high 64 bits; apply saves it without
            // blocking, so later inits read the same id back.
            id = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()));
            sp.edit().putString(key, id).apply();
        }
        return id;
    }

    public boolean isInited() {
        // True once init ran with non-null params, even when those params had no context and so no
        // ids were loaded.
        return params != null;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getInstallId() {
        return installId;
    }

    public String getIid() {
        return installId;
    }

    public String getOpenUdid() {
        return openUdid;
    }

    /** No advertising-id service here: empty until one is set. */
    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void putHeader(String key, String value) {
        if (key == null) {
            return;
        }
        // A null value deletes the key instead, since the map cannot hold null.
        if (value == null) {
            headers.remove(key);
        } else {
            headers.put(key, value);
        }
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setEtId(String etId) {
        this.etId = etId;
    }

    public void setEtEnabled(boolean enabled, Context context) {
        // Stays false unless enabled is true and setEtId already gave a non-empty id, so setEtId
        // has to be called first.
        this.etEnabled = enabled && !TextUtils.isEmpty(etId);
    }

    public boolean isEtEnabled() {
        return etEnabled;
    }
}
