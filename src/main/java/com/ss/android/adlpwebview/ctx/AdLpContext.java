package com.ss.android.adlpwebview.ctx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ss.android.adlpwebview.AdLpExtension;
import com.ss.android.adlpwebview.AdLpViewModel;
import com.ss.android.adlpwebview.IBackable;
import com.ss.android.adlpwebview.ctx.host.VisualHostCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * One landing page: its host, its extensions (kept by key, in the order added), shared data, and
 * the host lifecycle passed on to every extension.
 */
public class AdLpContext implements LifecycleObserver, IBackable {
    private final VisualHostCallback mHost;
    private final Map<String, AdLpExtension> mExtensions = new LinkedHashMap<>();
    private final Map<String, Object> mSharedData = new HashMap<>();

    public AdLpContext(VisualHostCallback host) {
        mHost = host;
    }

    /** An extension with the key of one already added replaces it. */
    public void addExtension(AdLpExtension extension) {
        if (extension == null) {
            return;
        }
        AdLpExtension old = mExtensions.put(extension.getKey(), extension);
        if (old != null && old != extension) {
            old.onUnregister();
        }
        extension.onRegister(this);
    }

    public void removeExtension(AdLpExtension extension) {
        if (extension != null && mExtensions.get(extension.getKey()) == extension) {
            mExtensions.remove(extension.getKey());
            extension.onUnregister();
        }
    }

    public <T extends AdLpExtension> T findExtensionByClass(Class<T> clazz) {
        for (AdLpExtension extension : mExtensions.values()) {
            if (clazz.isInstance(extension)) {
                return clazz.cast(extension);
            }
        }
        return null;
    }

    /** A copy, so an extension may remove itself while the list is walked. */
    public List<AdLpExtension> getExtensions() {
        return new ArrayList<>(mExtensions.values());
    }

    public AdLpViewModel getViewModel() {
        return mHost != null ? mHost.getViewModel(AdLpViewModel.class, null) : null;
    }

    public WebView getWebView() {
        return mHost != null ? mHost.getWebView() : null;
    }

    public Context getContext() {
        return mHost != null ? mHost.getContext() : null;
    }

    public boolean isFinishing() {
        return mHost == null || mHost.isFinishing();
    }

    public void close() {
        if (mHost != null) {
            mHost.close();
        }
    }

    public <T extends View> T findViewById(int id) {
        return mHost != null && id != View.NO_ID ? mHost.<T>findViewById(id) : null;
    }

    /** Adds the view to the slot (a ViewGroup of the host); false when there is no such slot. */
    public boolean addView(int slotId, View view, int index, ViewGroup.LayoutParams params) {
        View slot = findViewById(slotId);
        if (!(slot instanceof ViewGroup) || view == null) {
            return false;
        }
        ((ViewGroup) slot).addView(view, index, params);
        return true;
    }

    public void putSharedData(String key, Object value) {
        mSharedData.put(key, value);
    }

    /** The value under key; when there is none, the supplier's value is stored and returned. */
    @SuppressWarnings("unchecked")
    public <T> T getSharedDataOrDefault(String key, Supplier<T> supplier) {
        Object value = mSharedData.get(key);
        if (value == null) {
            value = supplier.get();
            mSharedData.put(key, value);
        }
        return (T) value;
    }

    @Override
    public boolean onBackPressed() {
        for (AdLpExtension extension : getExtensions()) {
            if (extension instanceof IBackable && ((IBackable) extension).onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        for (AdLpExtension extension : getExtensions()) {
            extension.onLifecycleCreate();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        for (AdLpExtension extension : getExtensions()) {
            extension.onLifecycleResume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        for (AdLpExtension extension : getExtensions()) {
            extension.onLifecyclePause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        for (AdLpExtension extension : getExtensions()) {
            extension.onLifecycleDestroy();
        }
    }
}
