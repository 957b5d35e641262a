package com.bd.ad.v.game.center;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.base.event.EventContext;
import com.bd.ad.v.game.center.common.base.BaseFragment;

/**
 * A tab of MainActivity. MainActivity hides the tabs it does not show and caps them at STARTED,
 * so a tab is visible to the user exactly while it is resumed and not hidden. The hooks below
 * follow that state; the content counts as loaded from the first time the tab is seen until its
 * view is destroyed.
 */
public abstract class BaseMainFragment extends BaseFragment {
    private boolean userVisible;
    private boolean lazyLoaded;

    /** Layout inflated by onCreateView; 0 lets the subclass build its view. */
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUserVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateUserVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateUserVisible();
        if (!hidden) {
            onSelectedTab();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (lazyLoaded) {
            lazyLoaded = false;
            onLazyUnload();
        }
    }

    private void updateUserVisible() {
        boolean visible = isResumed() && !isHidden();
        if (visible == userVisible) {
            return;
        }
        userVisible = visible;
        onUserVisibleChanged(visible);
        onTabVisibilityChanged(visible);
        if (visible) {
            boolean firstVisibleToUser = !lazyLoaded;
            lazyLoaded = true;
            onFragmentVisible(firstVisibleToUser);
        }
    }

    public boolean isUserVisible() {
        return userVisible;
    }

    /** The tab became visible or invisible to the user. */
    public void onUserVisibleChanged(boolean visible) {
    }

    public void onTabVisibilityChanged(boolean visible) {
    }

    /** The tab is shown to the user; first is true the first time since its view was made. */
    public void onFragmentVisible(boolean firstVisibleToUser) {
        onVisibleToUser();
    }

    /** The tab is shown to the user: its page is shown. */
    public void onVisibleToUser() {
        onPageShow();
    }

    /** Records the page for the statistics, when the tab names one. */
    public void onPageShow() {
        String name = getStatPageName();
        if (!TextUtils.isEmpty(name)) {
            EventContext.setCurrentPage(name);
        }
    }

    /** The view of a tab that had been seen is gone. */
    public void onLazyUnload() {
    }

    /** The user switched to this tab. */
    public void onSelectedTab() {
    }

    /** The user tapped this tab again while it was shown. */
    public void onReselect() {
    }

    @Override
    public void onScrollToTop(boolean scrollToTop) {
        super.onScrollToTop(scrollToTop);
        if (userVisible) {
            onReselect();
        }
    }

    public String getStatPageName() {
        return getPageName();
    }

    public String getPageId() {
        return getPageName();
    }

    public String getSceneName() {
        return getPageName();
    }

    public String getPageShowScene() {
        return getSceneName();
    }

    /** The owner to observe data with: the view's while the view exists. */
    public LifecycleOwner getObserverOwner() {
        return getView() != null ? getViewLifecycleOwner() : this;
    }
}
