/*
 * ViewModel that is also a data-binding Observable: a PropertyChangeRegistry holds the binding
 * callbacks, and notifyPropertyChanged fans each change out to them. setLoading and setNetError
 * update their LiveData with setValue on the main thread or postValue elsewhere, then notify the
 * matching BR field. setLoading(true) calls requestNetData(true), which records the pull-refresh
 * flag and clears the error; onNetErrorClick uses this path to retry. Disposables registered with
 * addDispose are disposed in onCleared.
 */
package com.bd.ad.v.game.center.common.base;

import android.os.Looper;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bd.ad.v.game.center.BR;

import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.Set;

public class BaseViewModel extends ViewModel implements Observable {
    public static ChangeQuickRedirect changeQuickRedirect;
    //手动实现Observable，属性变化需调用notifyPropertyChanged通知刷新
    private PropertyChangeRegistry callbacks = new PropertyChangeRegistry();
    /**
     * Starts false; written by setLoading and read through isLoading.
     */
    @Bindable
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    /**
     * Starts false; written by setNetError and read through isNetError.
     */
    @Bindable
    private final MutableLiveData<Boolean> netError = new MutableLiveData<>(false);
    // 是否为下拉刷新
    public boolean isPullRefresh;
    /**
     * A HashSet, so adding the same Disposable twice keeps a single entry.
     */
    private Set<Disposable> disposableSet = new HashSet<>();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 9895).isSupported) {
            return;
        }

        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 9892).isSupported) {
            return;
        }

        callbacks.remove(callback);
    }

    public void notifyPropertyChanged(int fieldId) {
        if (PatchProxy.proxy(new Object[]{new Integer(fieldId)}, this, changeQuickRedirect, false, 9896).isSupported) {
            return;
        }

        // Passes this as the sender and fieldId as the property, with no extra argument, to every
        // registered callback.
        callbacks.notifyCallbacks(this, fieldId, null);
    }

    public MutableLiveData<Boolean> isLoading() {
        return loading;
    }

    private boolean isMainThread() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9889);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        // The main thread is detected by comparing the current thread's Looper with the main
        // Looper.
        if (Looper.myLooper() == Looper.getMainLooper())
            return true;
        return false;
    }

    public void setLoading(boolean isLoading) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9894).isSupported) {
            return;
        }

        // Off the main thread, postValue delivers later on the main thread, so reading isLoading
        // right afterwards can still return the old value; the binding notification below fires
        // immediately either way.
        if (isMainThread()) {
            loading.setValue(isLoading);
        } else {
            loading.postValue(isLoading);
        }
        notifyPropertyChanged(BR.loading);
        // Only true triggers a request, and it always passes true as the pull-refresh flag, so
        // onNetDateComplete's setLoading(false) does not fetch again.
        if (isLoading) {
            requestNetData(true);
        }
    }

    public void setNetError(boolean isNetError) {
        if (PatchProxy.proxy(new Object[]{new Byte(isNetError ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9890).isSupported) {
            return;
        }

        if (isMainThread()) {
            netError.setValue(isNetError);
        } else {
            netError.postValue(isNetError);
        }
        notifyPropertyChanged(BR.netError);
    }

    public MutableLiveData<Boolean> isNetError() {
        return netError;
    }

    /**
     * 网络错误，点击从新加载
     */
    public void onNetErrorClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9886).isSupported) {
            return;
        }

        // Clears the error, then setLoading(true) calls requestNetData(true), which clears the
        // error a second time before the subclass fetch runs.
        setNetError(false);
        setLoading(true);
    }

    /**
     * 请求网络数据，子类重写
     */
    public void requestNetData(boolean isPullRefresh) {
        if (PatchProxy.proxy(new Object[]{new Byte(isPullRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9887).isSupported) {
            return;
        }

        // Records the flag and clears any error; a subclass override supplies the actual request.
        this.isPullRefresh = isPullRefresh;
        setNetError(false);
    }

    public void onNetDataError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9891).isSupported) {
            return;
        }

        // Marks the network error; loading is left as it was.
        setNetError(true);
    }

    public void onNetDateComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9897).isSupported) {
            return;
        }

        // Turning loading off does not start a new request.
        setLoading(false);
    }

    public void addDispose(Disposable disposable) {
        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 9893).isSupported) {
            return;
        }

        disposableSet.add(disposable);
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9888).isSupported) {
            return;
        }

        // Skips entries that are already disposed; the set itself is not cleared.
        for (Disposable disposable : disposableSet) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        super.onCleared();
    }
}
