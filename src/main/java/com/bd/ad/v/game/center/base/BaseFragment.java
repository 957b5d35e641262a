/*
 * Base fragment that keeps lifecycle flags for subclasses and offers hooks for them to override.
 * The host activity is cached in onAttach and cleared in onDetach; viewCreated is true from
 * onViewCreated until onDestroyView, and isResumed from onResume until onPause. On each resume it
 * reports the page name, calls onPageShown, then passes the host intent's position extra to
 * onPositionSelected and resets it. It serves as a DialogHost through its child FragmentManager
 * and answers BaseActivity's back dispatch through canHandleBack. Patched methods first defer to
 * PatchProxy.
 */
package com.bd.ad.v.game.center.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.applog.AppLogUtils;
import com.bd.ad.v.game.center.common.dialog.DialogHost;
import com.bd.ad.v.game.center.utils.ScreenUtils;
import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle3.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment implements DialogHost, ConnectivityMonitor.ConnectivityListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Host cast to RxAppCompatActivity; it stays null if the context is not one, until
     * getAttachedActivity retries with getActivity().
     */
    protected RxAppCompatActivity attachedActivity;
    /**
     * True only while the fragment has a view; onCreate and onDestroy also reset it to false.
     */
    protected boolean viewCreated;

    /**
     * Time of the previous checkDoubleTap call.
     */
    private long lastClickTime = 0;
    protected boolean needsRefresh = true;

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2747).isSupported) {
            return;
        }
        super.onAttach(context);
        // A context that is not an RxAppCompatActivity throws ClassCastException here; the
        // exception is printed and the field keeps its previous value.
        try {
            attachedActivity = (RxAppCompatActivity) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2761).isSupported) {
            return;
        }
        super.onDetach();
        // Cleared so the fragment does not hold on to an activity it has left.
        attachedActivity = null;
    }

    public RxAppCompatActivity getAttachedActivity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2751);
        if (proxy.isSupported) {
            return (RxAppCompatActivity) proxy.result;
        }
        // Fills the field from getActivity() when onAttach could not; the result is null if the
        // fragment has no activity.
        if (attachedActivity == null) {
            attachedActivity = (RxAppCompatActivity) getActivity();
        }
        return attachedActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2746).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        viewCreated = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 2750);
        if (proxy.isSupported) {
            return (View) proxy.result;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 2749).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    /**
     * A field separate from Fragment's isResumed() method, set in onResume and cleared in onPause.
     */
    protected boolean isResumed = false;

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2755).isSupported) {
            return;
        }
        super.onResume();
        isResumed = true;
        // The page name is set before onPageShown, and the pending position is applied last.
        AppLogUtils.setCurrentPage(getPageName());
        onPageShown();
        applyPendingPosition();
    }

    private void applyPendingPosition() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2745).isSupported) {
            return;
        }
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        final Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }
        // The extra defaults to 0 and is reset to 0 after use, so with position 2 the first resume
        // calls onPositionSelected(2) and later resumes call onPositionSelected(0); since the
        // intent belongs to the activity, the first fragment to resume uses it up for all of them.
        onPositionSelected(intent.getIntExtra("position", 0));
        intent.putExtra("position", 0); //只应用一次
    }

    public void onPageShown() {

    }

    public String getPageName() {
        return "";
    }

    /**
     * Receives the position extra on every resume, 0 when none is pending.
     */
    public void onPositionSelected(int position) {

    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2759).isSupported) {
            return;
        }
        super.onPause();
        isResumed = false;
    }

    /**
     * 获取状态栏的高度
     *
     * @return 状态栏高度，取不到时为24dp
     */
    public int getStatusBarHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, BaseFragment.changeQuickRedirect, false, 2752);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        int ret = ScreenUtils.getStatusBarHeight(getContext());
        if (ret == 0) {
            ret = getResources().getDimensionPixelSize(R.dimen.v_dimen_24_dp);
        }
        return ret;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2762).isSupported) {
            return;
        }
        super.onDestroyView();
        viewCreated = false;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2758).isSupported) {
            return;
        }
        super.onDestroy();
        viewCreated = false;
    }

    @Override
    public Context getContext() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2763);
        if (proxy.isSupported) {
            return (Context) proxy.result;
        }
        // Returns the framework context when attached; otherwise it falls back to the cached
        // activity, then to VApplication.getContext().
        Context context = super.getContext();
        if (context == null) {
            if (attachedActivity != null) {
                return attachedActivity;
            }
            return VApplication.getContext();
        }
        return context;
    }

    public void checkDoubleTap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2748).isSupported) {
            return;
        }
        // Same 300 ms rule as BaseActivity.checkDoubleTap, but the hook receives false.
        long timeInterval = System.currentTimeMillis() - lastClickTime;
        if (timeInterval <= 300) {
            onRapidTap(false);
        }
        lastClickTime = System.currentTimeMillis();
    }

    public void onRapidTap(boolean change) {

    }

    @Override
    public Context getActivityContext() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2753);
        // Goes through the overridden getContext, so it has the same fallbacks.
        return proxy.isSupported ? (Context) proxy.result : getContext();
    }

    /**
     * 返回用于管理子Fragment（如DialogFragment弹框）的FragmentManager，
     * 未添加到Activity时返回null。
     */
    @Override
    public FragmentManager getDialogFragmentManager() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2754);
        if (proxy.isSupported) {
            return (FragmentManager) proxy.result;
        }
        if (!isAdded()) {
            return null;
        }
        return getChildFragmentManager();
    }

    /**
     * Default false; BaseActivity asks only while this fragment is visible, and returning true
     * ends back handling with no further work by the activity.
     */
    public boolean canHandleBack() {
        return false;
    }

    /**
     * Declared final together with setUserVisibleHint, so subclasses cannot override either.
     */
    public final boolean getUserVisibleHint() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2757);
        return proxy.isSupported ? (boolean) proxy.result : super.getUserVisibleHint();
    }

    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // The boolean is passed to PatchProxy boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2760).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
    }

    /**
     * Returns 0 unless a subclass overrides it.
     */
    public int getRefreshType() {
        return 0;
    }
}
