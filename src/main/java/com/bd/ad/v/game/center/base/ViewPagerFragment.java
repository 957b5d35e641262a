package com.bd.ad.v.game.center.base;

import android.os.Bundle;
import android.view.View;

import com.bd.ad.v.game.center.base.ui.WrapContentViewPager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public abstract class ViewPagerFragment extends BaseFragment {
    public static ChangeQuickRedirect redirect;
    private WrapContentViewPager viewPager;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, redirect, false, 2777);
        if (proxy.isSupported) {
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        // By now the fragment manager has added the view to its container, the pager.
        if (view.getParent() instanceof WrapContentViewPager) {
            viewPager = (WrapContentViewPager) view.getParent();
        }
        if (viewPager != null) {
            viewPager.setViewAt(view, getLayoutId());
        }

    }

    /**
     * 获取传给viewpager的布局ID
     */
    public int getLayoutId() {
        // A page that names no id is kept under its place in the pager.
        return getTabIndex();
    }

    /** Called when the page is shown or hidden in its pager. */
    public void onPageVisible(boolean visible) {
    }

    /** The page's place in its pager; -1 for a page that names none. */
    public int getTabIndex() {
        return -1;
    }

    /** The page's tab type; by default its place in the pager. */
    public int getTabType() {
        return getTabIndex();
    }
}
