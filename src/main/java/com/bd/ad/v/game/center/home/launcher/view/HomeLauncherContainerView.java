/*
 * Hosts the home launcher's horizontal game row. The constructor inflates the data-bound layout
 * and initializes the LauncherController singleton. It then wires a RecyclerView with a horizontal
 * layout manager, a HomeLauncherAdapter and a leading spacer, hands both the adapter and this view
 * to the controller, and asks the preloader service to preload. The controller is released when
 * the view is detached from the window. hideLauncher and showLauncher collapse or restore both
 * this view and its parent, which must be a FrameLayout laid out inside an AppBarLayout.
 */
package com.bd.ad.v.game.center.home.launcher.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.databinding.ViewHomeLauncherBinding;
import com.bd.ad.v.game.center.home.launcher.adapter.HomeLauncherAdapter;
import com.bd.ad.v.game.center.home.launcher.control.LauncherController;
import com.bd.ad.v.game.center.home.launcher.monitor.LauncherTiming;
import com.bd.ad.v.game.center.home.launcher.ue.LauncherLayout;
import com.bd.ad.v.game.center.service.api.launcher.LauncherPreloader;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.appbar.AppBarLayout;

public class HomeLauncherContainerView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private HomeLauncherAdapter adapter;
    private ViewHomeLauncherBinding binding;

    public HomeLauncherContainerView(Context context) {
        this(context, null);
    }

    public HomeLauncherContainerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HomeLauncherContainerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflated without a parent and then attached by addView, so the layout root becomes this
        // FrameLayout's child.
        this.binding = (ViewHomeLauncherBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_home_launcher, null, false);
        addView(this.binding.getRoot());
        // The controller is initialized before initView, because initView passes it the adapter
        // and this view.
        LauncherController.getInstance().init();
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10338).isSupported) {
            return;
        }
        VLog.i("【启动器】", "启动器 initView ");
        // The launcher timing start is taken when the list is set up, using the elapsed-realtime
        // clock, which keeps counting through deep sleep.
        LauncherTiming.startTime = SystemClock.elapsedRealtime();
        // Orientation 0 is LinearLayoutManager's horizontal constant, and the layout is not
        // reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 0, false) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void collectAdjacentPrefetchPositions(int dx, int dy, RecyclerView.State state, RecyclerView.LayoutManager.LayoutPrefetchRegistry layoutPrefetchRegistry) {
                if (PatchProxy.proxy(new Object[]{new Integer(dx), new Integer(dy), state, layoutPrefetchRegistry}, this, changeQuickRedirect, false, 10337).isSupported) {
                    return;
                }
                // Neighbouring items are prefetched while scrolling. Any exception from that step
                // is caught and logged, so a failed prefetch does not propagate out of the layout
                // manager.
                try {
                    super.collectAdjacentPrefetchPositions(dx, dy, state, layoutPrefetchRegistry);
                } catch (Exception e) {
                    e.printStackTrace();
                    VLog.e("【启动器】", e.getMessage());
                    // Log.e rejects a null message, so never pass one
                    Log.e("【启动器】", String.valueOf(e.getMessage()));
                }
            }
        };
        this.binding.rvLauncher.setLayoutManager(linearLayoutManager);
        this.adapter = new HomeLauncherAdapter();
        // The spacer needs the adapter created just above, and it is added before the adapter is
        // attached to the RecyclerView.
        addSpacer();
        this.binding.rvLauncher.setAdapter(this.adapter);
        LauncherController.getInstance().setAdapter(this.adapter);
        LauncherController.getInstance().setContainerView(this);
        // The preload is requested once per construction, since initView is only called from the
        // constructor.
        VApplication.getService(LauncherPreloader.class).preload();
    }

    public RecyclerView getRecyclerView() {
        return this.binding.rvLauncher;
    }

    private void updateHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10340).isSupported) {
            return;
        }
        // Layout params are null until the view has been added to a parent, and in that case the
        // height is left unchanged.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // The height comes from a dimension resource in pixels, truncated to int.
        layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.home_launcher_height_184);
        setLayoutParams(layoutParams);
    }

    public HomeLauncherAdapter getAdapter() {
        return this.adapter;
    }

    private void addSpacer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10341).isSupported) {
            return;
        }
        View view = new View(getContext());
        // A 12 dp square empty view becomes the list's header, leaving a gap before the first
        // game.
        view.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dp2px(12.0f), DensityUtils.dp2px(12.0f)));
        this.adapter.addHeaderView(view, -1, 0);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10343).isSupported) {
            return;
        }
        // Calls super first, then releases the shared controller, pairing with the init call made
        // in the constructor.
        super.onDetachedFromWindow();
        LauncherController.getInstance().release();
    }

    public void hideLauncher() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10339).isSupported) {
            return;
        }
        // The parent must be a FrameLayout whose layout params are AppBarLayout.LayoutParams, or
        // these casts throw ClassCastException. The parent's height is set to 0 as well as hidden,
        // so it takes no room in the app bar.
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) ((FrameLayout) getParent()).getLayoutParams();
        layoutParams.height = 0;
        ((FrameLayout) getParent()).setLayoutParams(layoutParams);
        ((FrameLayout) getParent()).setVisibility(View.GONE);
        setVisibility(View.GONE);
    }

    public void showLauncher() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10342).isSupported) {
            return;
        }
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) ((FrameLayout) getParent()).getLayoutParams();
        // The parent's height is restored from LauncherLayout.launcherHeight. updateHeight then
        // sizes this view from the dimension resource, so the two heights come from different
        // sources.
        layoutParams.height = LauncherLayout.launcherHeight;
        ((FrameLayout) getParent()).setLayoutParams(layoutParams);
        ((FrameLayout) getParent()).setVisibility(View.VISIBLE);
        updateHeight();
        setVisibility(View.VISIBLE);
    }
}
