package com.bd.ad.v.game.center.base.mvvm;

import android.os.Looper;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps loading and refreshing flags as LiveData, notifies data-binding callbacks through its own
 * PropertyChangeRegistry, and disposes registered Rx subscriptions when cleared. The setters chain
 * into one another: setLoading(true) calls setHasMore(true), which in turn calls
 * setRefreshing(false). So starting a load also marks more data as available and ends any refresh.
 * Each flag setter writes its LiveData and then notifies binding callbacks with a fixed property
 * id.
 */
public class BaseViewModel extends ViewModel implements Observable {

    public static ChangeQuickRedirect redirect;
    /**
     * Holds the data-binding callbacks added through addOnPropertyChangedCallback; notifyProperty
     * passes each change out to them.
     */
    private PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    @Bindable
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);
    @Bindable
    private final MutableLiveData<Boolean> refreshState = new MutableLiveData<>(false);

    /**
     * Set through setHasMore, which also clears the refreshing flag; setLoading(true) sets it back
     * to true.
     */
    public boolean hasMore;

    /**
     * Subscriptions to dispose in onCleared; a Disposable already in the set is not added a second
     * time.
     */
    private Set<Disposable> disposables = new HashSet<>();


    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{callback}, this, redirect, false, 2797);
        if (proxy.isSupported) {
            return;
        }

        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{callback}, this, redirect, false, 2794);
        if (proxy.isSupported) {
            return;
        }

        propertyChangeRegistry.remove(callback);
    }

    public void notifyProperty(int filed) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{filed}, this, redirect, false, 2798);
        if (proxy.isSupported) {
            return;
        }

        propertyChangeRegistry.notifyCallbacks(this, filed, null);
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    private boolean isMainThread() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 2791);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void setLoading(boolean loadingState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(loadingState ? (byte) 1 : (byte) 0)}, this, redirect, false, 2796);
        if (proxy.isSupported) {
            return;
        }

        // setValue may only be called on the main thread, so other threads use postValue, which
        // delivers the value later on the main thread. A read right after a background call can
        // still see the old value.
        if (isMainThread()) {
            this.loadingState.setValue(loadingState);
        } else {
            this.loadingState.postValue(loadingState);
        }
        notifyProperty(23);
        if (loadingState) {

            setHasMore(true);
        }
    }

    public void setRefreshing(boolean refreshing) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(refreshing ? (byte) 1 : (byte) 0)}, this, redirect, false, 2792);
        if (proxy.isSupported) {
            return;
        }

        if (isMainThread()) {
            refreshState.setValue(refreshing);
        } else {
            refreshState.postValue(refreshing);
        }
        notifyProperty(47);
    }

    public MutableLiveData<Boolean> getRefreshState() {
        return refreshState;
    }

    public void reset() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 2788);
        if (proxy.isSupported) {
            return;
        }

        // Afterwards refreshing is false, loading is true and hasMore is true; setLoading(true)
        // clears refreshing a second time through setHasMore.
        setRefreshing(false);
        setLoading(true);
    }

    public void setHasMore(boolean hasMore) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, redirect, false, 2789);
        if (proxy.isSupported) {
            return;
        }

        this.hasMore = hasMore;
        // Any change to hasMore also ends a refresh, whether the new value is true or false.
        setRefreshing(false);
    }

    /**
     * 开始刷新
     */
    public void startRefreshing() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 2793);
        if (proxy.isSupported) {
            return;
        }

        setRefreshing(true);
    }

    /**
     * 停止加载
     */
    public void stopLoading() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 2799);
        if (proxy.isSupported) {
            return;
        }

        setLoading(false);
    }

    public void addDisposable(Disposable disposable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{disposable}, this, redirect, false, 2795);
        if (proxy.isSupported) {
            return;
        }

        disposables.add(disposable);
    }

    @Override
    public void onCleared() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 2790);
        if (proxy.isSupported) {
            return;
        }

        // Only subscriptions that are still active are disposed; the set itself is left as is.
        for (Disposable disposable : disposables) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }

        super.onCleared();
    }
}
