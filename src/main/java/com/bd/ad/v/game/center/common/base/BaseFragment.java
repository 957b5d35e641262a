/*
 * Base fragment that keeps a reference to its host activity, tracks whether its view exists and
 * whether it is resumed, and tells BaseActivity's back handling whether it consumes back presses.
 * On each resume it publishes getPageName to EventContext, calls onPageResume, and then hands the
 * host intent's "position" extra to onPositionSelected, resetting that extra to 0 afterwards.
 * getContext falls back to the host activity and then to the application context, and
 * getActivityContext inherits those fallbacks. Dialogs are hosted by the child fragment manager,
 * and only while the fragment is added.
 */
package com.bd.ad.v.game.center.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.bd.ad.v.game.center.base.event.EventContext;
import com.bd.ad.v.game.center.base.utils.FragmentUtils;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.base.utils.StatusBarUtils;
import com.bd.ad.v.game.center.common.R;
import com.bd.ad.v.game.center.common.dialog.DialogHost;
import com.bd.ad.v.game.center.common.performance.fps.FpsMonitor2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle3.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment implements FragmentUtils.BackHandler, DialogHost{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from the context in onAttach and cleared in onDetach; getHostActivity refills it lazily
     * from getActivity.
     */
    protected RxAppCompatActivity hostActivity;
    /**
     * True between onViewCreated and onDestroyView; onCreate and onDestroy also reset it to false.
     */
    protected boolean isViewCreated;
    /**
     * True between onResume and onPause.
     */
    protected boolean isResumed = false;
    /**
     * Time of the previous checkDoubleClick call; it starts at 0, so the first call never counts.
     */
    private long lastClickTime = 0;
    protected boolean shouldLoadData = true;

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 9869).isSupported) {
            return;
        }

        super.onAttach(context);
        try {
            // If the context is not an RxAppCompatActivity, the cast throws a ClassCastException,
            // which is caught and printed, and hostActivity keeps its previous value.
            hostActivity = (RxAppCompatActivity) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9883).isSupported) {
            return;
        }

        super.onDetach();
        hostActivity = null;
    }

    public RxAppCompatActivity getHostActivity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9873);
        if (proxy.isSupported) {
            return (RxAppCompatActivity) proxy.result;
        }
        // Refilled after onDetach or a failed cast; it returns null when the fragment has no
        // activity, and the cast throws if the activity is not an RxAppCompatActivity.
        if (hostActivity == null) {
            hostActivity = (RxAppCompatActivity) getActivity();
        }
        return hostActivity;
    }

    /**
     * 是否由该Fragment消费回退事件
     * 返回true时BaseActivity.handleBackPress不再继续处理回退
     */
    @Override
    public boolean isBackHandled() {
        // False lets BaseActivity.popFragmentBackStack move on to earlier fragments and then to
        // the back stack.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9868).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        isViewCreated = false;

        FpsMonitor2.monitorLifecycle(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 9872);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Returns whatever the parent class inflates; subclasses supply the view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 9871).isSupported) {
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
    }

    /**
     * 页面曝光
     */
    public void onPageResume() {
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9877).isSupported) {
            return;
        }

        super.onResume();
        // The page name is published before onPageResume and dispatchPosition run, so subclass
        // code in those callbacks already sees it in EventContext.
        isResumed = true;
        EventContext.setCurrentPage(getPageName());
        onPageResume();
        dispatchPosition();
    }

    private void dispatchPosition() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9867).isSupported) {
            return;
        }

        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                // Reads the host intent's "position" extra (0 when absent), delivers it, then
                // writes 0 back. For example, an intent carrying 2 gives onPositionSelected(2) on
                // the first resume and 0 on later resumes.
                int position = intent.getIntExtra("position", 0);
                onPositionSelected(position);
                intent.putExtra("position", 0);
            }
        }
    }

    /**
     * 以Activity的Intent中携带的position回调，回调后position被重置为0
     */
    public void onPositionSelected(int position) {

    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9881).isSupported) {
            return;
        }

        super.onPause();
        // Cleared after super.onPause, so isResumed is still true while the parent's pause runs.
        isResumed = false;
    }

    public void onScrollToTop(boolean scrollToTop) {
    }

    public int getStatusBarHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9874);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
        // When the utility reports 0, the height falls back to the v_dimen_24_dp dimension
        // converted to pixels.
        if (statusBarHeight == 0) {
            statusBarHeight = getResources().getDimensionPixelSize(R.dimen.v_dimen_24_dp);
        }
        return statusBarHeight;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9884).isSupported) {
            return;
        }

        super.onDestroyView();

        // Cleared after super.onDestroyView, so isViewCreated is still true while the parent tears
        // down the view.
        isViewCreated = false;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9880).isSupported) {
            return;
        }

        super.onDestroy();
        isViewCreated = false;
    }

    @Override
    public Context getContext() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9885);
        if (proxy.isSupported) {
            return (Context) proxy.result;
        }

        Context context = super.getContext();
        // super.getContext is null when the fragment is not attached; the host activity is used
        // next, and the application context from GlobalApplicationHolder only if that is also
        // null.
        if (context == null) {
            if (hostActivity != null) {
                context = hostActivity;
            } else {
                context = GlobalApplicationHolder.get();
            }
        }
        return context;
    }

    public int getTopOffset() {
        return 0;
    }

    public void checkDoubleClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9870).isSupported) {
            return;
        }

        long now = System.currentTimeMillis();
        long duration = now - lastClickTime;
        // Two calls within 300 ms, inclusive, call onScrollToTop(false); the timestamp is updated
        // on every call, as in BaseActivity.checkDoubleClick.
        if (duration <= 300) {
            onScrollToTop(false);
        }
        lastClickTime = System.currentTimeMillis();
    }

    @Override
    public Context getActivityContext() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9875);
        if (proxy.isSupported) {
            return (Context) proxy.result;
        }

        // Goes through the overridden getContext, so dialogs get the host activity or the
        // application context when the fragment is detached.
        return getContext();
    }

    /**
     * 获取子FragmentManager，未添加到Activity时返回null
     */
    @Override
    public FragmentManager getDialogFragmentManager() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9876);
        if (proxy.isSupported) {
            return (FragmentManager) proxy.result;
        }

        // Callers get null when the fragment is not added and must handle it before showing a
        // dialog.
        return isAdded() ? getChildFragmentManager() : null;
    }

    /**
     * 页面id
     */
    public String getPageName() {
        return "";
    }

    @Override
    public final boolean getUserVisibleHint() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9879);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        return super.getUserVisibleHint();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9882).isSupported) {
            return;
        }

        super.setUserVisibleHint(isVisibleToUser);
    }
}
