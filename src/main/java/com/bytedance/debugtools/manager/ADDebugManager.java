/*
 * A process-wide singleton holding the host's debug setup: application, account info, listener,
 * item provider and the open menu screen. show starts DebugMenuActivity, which asks getCategories
 * for its rows and registers itself through onMenuShown. refresh then re-renders that screen while
 * it is still alive.
 */
package com.bytedance.debugtools.manager;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.bytedance.debugtools.activity.DebugMenuActivity;
import com.bytedance.debugtools.callback.DebugItemProvider;
import com.bytedance.debugtools.callback.DebugToolsListener;
import com.bytedance.debugtools.model.AccountInfo;
import com.bytedance.debugtools.model.DebugCategory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** Holds the host's debug menu setup and opens and refreshes the menu screen. */
public class ADDebugManager {
    private static final ADDebugManager INSTANCE = new ADDebugManager();

    private Application application;
    private AccountInfo accountInfo;
    private DebugToolsListener callback;
    private DebugItemProvider itemProvider;
    /**
     * Held weakly so a registered menu activity is not kept in memory after it is gone.
     */
    private WeakReference<DebugMenuActivity> shownMenu;

    private ADDebugManager() {
    }

    public static ADDebugManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setCallback(DebugToolsListener callback) {
        this.callback = callback;
    }

    public void setItemProvider(DebugItemProvider itemProvider) {
        this.itemProvider = itemProvider;
    }

    /** The host's current categories; empty without a provider. */
    public ArrayList<DebugCategory> getCategories(Context context) {
        // A missing provider and a null result both give a new empty list, so callers need no null
        // check.
        ArrayList<DebugCategory> categories = itemProvider == null ? null : itemProvider.getDebugCategories(context);
        return categories == null ? new ArrayList<>() : categories;
    }

    /** Opens the debug menu. */
    public void show(Context context) {
        // Falls back to the application from init when no context is given; with neither, nothing
        // opens.
        Context from = context != null ? context : application;
        if (from == null) {
            return;
        }
        Intent intent = new Intent(from, DebugMenuActivity.class);
        // Starting an activity from the application context needs a new task, so the flag is added
        // only in that case.
        if (from == application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
        if (callback != null) {
            // The listener is told right after the start request, which may be before the menu
            // appears.
            callback.onDebugMenuShown(from);
        }
    }

    /** Called by the menu screen when it shows (or null when it closes). */
    public void onMenuShown(DebugMenuActivity activity) {
        shownMenu = activity == null ? null : new WeakReference<>(activity);
    }

    /** Rebuilds the open menu so item labels show the current values. */
    public void refresh() {
        DebugMenuActivity menu = shownMenu == null ? null : shownMenu.get();
        if (menu != null && !menu.isFinishing()) {
            menu.render();
        }
    }
}
