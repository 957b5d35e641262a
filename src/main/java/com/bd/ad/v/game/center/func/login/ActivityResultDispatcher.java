/*
 * Lets code that is not itself an Activity launch an Intent for a result and receive it through a
 * ResultCallback. It routes the request through a headless LGOAResultDispatcherFragment attached
 * to the host Activity's framework FragmentManager under the tag "on_act_result_event_dispatcher".
 * The constructor looks that fragment up and adds it only when it is missing, so dispatchers
 * created on the same Activity reuse one fragment. startForResult then hands the Intent and
 * callback to that fragment. When PatchProxy reports a call as supported, each method returns the
 * proxy's result instead of running its own body.
 */
package com.bd.ad.v.game.center.func.login;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Activity Result Dispatcher
 */
public class ActivityResultDispatcher {
    public static ChangeQuickRedirect redirector;
    /**
     * Resolved once in the constructor and reused for every startForResult call on this instance.
     */
    private LGOAResultDispatcherFragment dispatcherFragment;

    /**
     * 构建ActivityOnResultEvent分发器
     *
     * @param activity 宿主Activity
     */
    public ActivityResultDispatcher(Activity activity) {
        dispatcherFragment = getOrCreateFragment(activity);
    }

    private LGOAResultDispatcherFragment getOrCreateFragment(Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, this, redirector, false, 19924);
        if (proxy.isSupported) {
            return (LGOAResultDispatcherFragment) proxy.result;
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        LGOAResultDispatcherFragment fragment = findFragment(fragmentManager);
        boolean isNewInstance = fragment == null;
        // when fragment is null create a new fragment and add it
        if (isNewInstance) {
            fragment = new LGOAResultDispatcherFragment();
            fragmentManager
                    .beginTransaction()
                    .add(fragment, "on_act_result_event_dispatcher")
                    .commitAllowingStateLoss();
            // waiting for fragment onCreate to execute
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    private LGOAResultDispatcherFragment findFragment(FragmentManager fragmentManager) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentManager}, this, redirector, false, 19923);
        if (proxy.isSupported) {
            return (LGOAResultDispatcherFragment) proxy.result;
        }
        return (LGOAResultDispatcherFragment) fragmentManager.findFragmentByTag("on_act_result_event_dispatcher");
    }

    /**
     * 启动然后等待结果
     *
     * @param intent   启动Intent
     * @param callback startForResult回调
     */
    public void startForResult(Intent intent, ResultCallback callback) {
        if (PatchProxy.proxy(new Object[]{intent, callback}, this, redirector, false, 19922).isSupported) {
            return;
        }
        dispatcherFragment.startForResult(intent, callback);
    }

    /**
     * startForResult 回调
     */
    public interface ResultCallback {
        /**
         * 结果回调
         *
         * @param resultCode 结果码
         * @param data       Intent data
         */
        void onResult(int resultCode, Intent data);
    }
}
