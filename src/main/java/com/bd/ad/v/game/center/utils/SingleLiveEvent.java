/*
 * A LiveData that delivers each setValue once instead of replaying the latest value. setValue
 * raises a shared pending flag, and each observer registered through observe is wrapped so that it
 * forwards a value only if it is the one that clears that flag.
 */
package com.bd.ad.v.game.center.utils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override // androidx.lifecycle.LiveData
    public void observe(LifecycleOwner lifecycleOwner, final Observer<? super T> observer) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner, observer}, this, changeQuickRedirect, false, 31212).isSupported) {
            return;
        }
        super.observe(lifecycleOwner, new Observer<T>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // androidx.lifecycle.Observer
            public void onChanged(T t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 31210).isSupported) {
                    return;
                }
                // compareAndSet lets only one wrapper win per value, so with two observers only
                // the first notified gets it, and an observer that starts later or becomes active
                // again sees nothing.
                if (SingleLiveEvent.this.pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override // androidx.lifecycle.LiveData
    public void setValue(T t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 31213).isSupported) {
            return;
        }
        // The flag must be raised before super.setValue, which dispatches to active observers at
        // once; in the reverse order they would find it false and drop the value.
        this.pending.set(true);
        super.setValue(t);
    }

    public void call() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31211).isSupported) {
            return;
        }
        // A null value serves as an event with no payload.
        setValue(null);
    }
}
