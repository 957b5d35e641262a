// Stands in for the ad download SDK's list of pre-ordered downloads, kept in shared preferences.
package com.ss.android.downloadlib;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class OrderDownloader {
    private final SharedPreferences prefs;

    OrderDownloader(Context context) {
        prefs = context.getSharedPreferences("download_orders", Context.MODE_PRIVATE);
    }

    public synchronized void addOrder(String bizType, String orderId) {
        Set<String> orders = new HashSet<>(prefs.getStringSet(bizType, new HashSet<>()));
        if (orders.add(orderId)) {
            prefs.edit().putStringSet(bizType, orders).apply();
        }
    }
}
