/*
 * Draws the community title bar: a light_color background, title, icon, a more button that opens a
 * menu popup, and a scroll-to-top button. bindHeader sets the data and listeners for one
 * CommunityHeaderBean. bindAppBar ties the alpha of the background, title text and icon to how far
 * the AppBarLayout has collapsed, with CommunityHeaderLayout.headerMinHeight as the fully
 * collapsed height.
 */
package com.bd.ad.v.game.center.community.home.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean;
import com.bd.ad.v.game.center.community.bean.home.CommunityScrollToTopEvent;
import com.bd.ad.v.game.center.community.home.CommunityEventLog;
import com.bd.ad.v.game.center.community.home.popup.CommunityMenuPopup;
import com.bd.ad.v.game.center.databinding.LayoutCommunityTitleBarBinding;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.appbar.AppBarLayout;

import org.greenrobot.eventbus.EventBus;

public class CommunityTitleBarLayout extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    private LayoutCommunityTitleBarBinding binding;

    public CommunityTitleBarLayout(Context context) {
        this(context, null);
    }

    public CommunityTitleBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityTitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with no parent and then attached by addView, so the root's XML layout params
        // are not used.
        binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_community_title_bar, null, false);
        addView(binding.getRoot());
    }

    public void bindHeader(CommunityHeaderBean header) {
        if (PatchProxy.proxy(new Object[]{header}, this, changeQuickRedirect, false, 12302).isSupported)
            return;
        if (header == null)
            return;

        binding.setHeaderBean(header);

        try {
            // A light_color that Color.parseColor rejects is printed and leaves the background
            // unchanged; the rest of bindHeader still runs.
            binding.titleBackground.setBackgroundColor(Color.parseColor(header.light_color));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // One popup per bind, captured by the more button's lambda, so each rebind replaces it.
        CommunityMenuPopup menuPopup = new CommunityMenuPopup();

        binding.moreButton.setOnClickListener(v -> onShareClick(menuPopup, header, v));
        binding.scrollTopView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12301).isSupported) return;
                // The title bar scrolls nothing itself; it posts CommunityScrollToTopEvent on the
                // default EventBus for its subscribers.
                EventBus.getDefault().post(new CommunityScrollToTopEvent());
            }
        });
    }

    private void onShareClick(CommunityMenuPopup menuPopup, CommunityHeaderBean header, View v) {
        if (PatchProxy.proxy(new Object[]{menuPopup, header, v}, this, changeQuickRedirect, false, 12304).isSupported)
            return;
        menuPopup.show(getContext(), binding.moreButton, header);
        CommunityEventLog.logMoreClick(header);
    }

    public void bindAppBar(AppBarLayout appBarLayout) {
        if (PatchProxy.proxy(new Object[]{appBarLayout}, this, changeQuickRedirect, false, 12305).isSupported)
            return;
        // A listener is added on every call and none is removed in this class, so repeated calls
        // stack listeners.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> updateTitleAlpha(appBarLayout1, verticalOffset));

    }

    private void updateTitleAlpha(AppBarLayout appBarLayout, int verticalOffset) {
        if (PatchProxy.proxy(new Object[]{appBarLayout, verticalOffset}, this, changeQuickRedirect, false, 12303).isSupported)
            return;

        // Alpha is the collapsed distance over the room above the minimum height: with a 600px
        // bar, a 200px minimum and offset -200, it is 200 / 400 = 0.5; at offset 0 it is 0, so the
        // title is hidden while the bar is expanded.
        float alpha = (-1.0f * verticalOffset) / (appBarLayout.getHeight() - CommunityHeaderLayout.headerMinHeight);
        binding.titleBackground.setAlpha(alpha);
        binding.titleText.setAlpha(alpha);
        binding.titleIcon.setAlpha(alpha);
    }
}
