/*
 * Gives fragments that implement BackPressHandler the first chance to consume a back press, and
 * otherwise pops the fragment back stack. handleActivityBack applies this to an Activity's support
 * FragmentManager. A false result tells the caller the press was not handled here.
 */
package com.bd.ad.v.game.center.func.login;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

/**
 * Fragment 返回键处理
 */
public class FragmentBackHandler {
    public static ChangeQuickRedirect redirector;

    public static boolean handleFragmentManagerBack(FragmentManager fragmentManager) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentManager}, null, redirector, true, 19900);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments == null) {
            return false;
        }

        // Walks from the end of the list, so the most recently added fragment is asked first. The
        // first fragment that consumes the press stops the walk.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (consumesBack(fragment)) {
                return true;
            }
        }

        // 弹出back栈
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
            return true;
        }

        return false;
    }

    public static boolean handleActivityBack(FragmentActivity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, redirector, true, 19901);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        return handleFragmentManagerBack(activity.getSupportFragmentManager());
    }

    public static boolean consumesBack(Fragment fragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, null, redirector, true, 19902);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Short-circuits, so onBackPressed is called only on a non-null, visible fragment that
        // implements BackPressHandler.
        return fragment != null && fragment.isVisible() && fragment instanceof BackPressHandler && ((BackPressHandler) fragment).onBackPressed();
    }

    public interface BackPressHandler {
        /**
         * Fragment is responsible for handling back event. Must return true if it is handled
         *
         * @return true or false
         */
        boolean onBackPressed();
    }
}
