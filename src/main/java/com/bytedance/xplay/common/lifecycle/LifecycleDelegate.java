/*
 * A headless Fragment that turns its host Activity's lifecycle into integer states 0 to 5 (create,
 * start, resume, pause, stop, destroy). It logs and reports each state and forwards it to
 * listeners held through weak references. The entering states notify after the superclass call,
 * and the leaving states notify before it.
 */
package com.bytedance.xplay.common.lifecycle;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.bytedance.xplay.common.report.EventReporter;
import com.bytedance.xplay.common.report.LogUtil;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class LifecycleDelegate extends Fragment {
    /**
     * Weak references let the fragment notify listeners without keeping them alive. The
     * copy-on-write set lets a listener be added while a notification loop iterates over a
     * snapshot.
     */
    private Set<WeakReference<LifecycleListener>> observers = new CopyOnWriteArraySet<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notifyLifecycle(0);
    }

    @Override
    public void onStart() {
        super.onStart();
        notifyLifecycle(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        notifyLifecycle(2);
    }

    @Override
    public void onPause() {
        notifyLifecycle(3);
        super.onPause();
    }

    @Override
    public void onStop() {
        notifyLifecycle(4);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        notifyLifecycle(5);
        super.onDestroy();
    }

    public void addObserver(LifecycleListener observer){
        // Each call creates a new WeakReference, which compares by identity, so adding the same
        // listener twice notifies it twice.
        observers.add(new WeakReference<>(observer));
    }

    private void notifyLifecycle(int lifecycleState){
        LogUtil.debug("LifecycleDelegate", "notifyLifecycle: " + LifecycleUtils.stateName(lifecycleState));
        EventReporter.reportLifecycleCallback(LifecycleUtils.stateName(lifecycleState));
        for(WeakReference<LifecycleListener> observerRef : observers){
            LifecycleListener observer = observerRef != null ? observerRef.get() : null;
            if(observer != null){
                // An exception from one listener is printed, and the remaining listeners are still
                // notified.
                try {
                    observer.onLifecycleChanged(lifecycleState);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns true once the removal is committed, and false when there is no live FragmentManager
     * or the commit throws. commitAllowingStateLoss lets the removal proceed after the host has
     * saved its state.
     */
    public boolean removeSelf(){
        FragmentManager fragmentManager = getFragmentManager();
        if(fragmentManager != null && !fragmentManager.isDestroyed()){
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            try {
                transaction.remove(this).commitAllowingStateLoss();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

}
