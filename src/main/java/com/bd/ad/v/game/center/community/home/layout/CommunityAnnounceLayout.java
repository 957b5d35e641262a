/*
 * Shows a community's announcement threads in a vertical list inside a tinted, rounded card, and
 * hides itself when there is nothing to show. The constructor wires a CommunityAnnounceAdapter to
 * the RecyclerView once. bindHeader then feeds that adapter the id, game and threads from a
 * CommunityHeaderBean and colours the container from its dark_color.
 */
package com.bd.ad.v.game.center.community.home.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.util.VAppUtil;
import com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean;
import com.bd.ad.v.game.center.community.home.adapter.CommunityAnnounceAdapter;
import com.bd.ad.v.game.center.databinding.LayoutCommunityAnnounceBinding;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class CommunityAnnounceLayout extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    private LayoutCommunityAnnounceBinding binding;
    private CommunityAnnounceAdapter adapter;

    public CommunityAnnounceLayout(Context context) {
        this(context, null);
    }

    public CommunityAnnounceLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityAnnounceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with no parent, so the root's XML layout params are not applied; addView
        // attaches it with this FrameLayout's default params.
        binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_community_announce, null, false);
        addView(binding.getRoot());

        adapter = new CommunityAnnounceAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    public void bindHeader(CommunityHeaderBean header) {
        // When the PatchProxy redirect reports the call as handled, the method returns without
        // running its own body; most methods in these layouts open with the same check.
        if(PatchProxy.proxy(new Object[]{header}, this, changeQuickRedirect, false, 12275).isSupported) return;
        // A null header or an empty thread list collapses the layout to GONE; any other header
        // makes it VISIBLE again, which matters when the view is rebound.
        if (header == null || header.getThreads().isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        adapter.setCommunityId(header.id);
        adapter.setGameSummary(header.getGame());
        adapter.setList(header.getThreads());
        try {
            // Background and radius share one try, so a dark_color that Color.parseColor rejects
            // is only printed and also leaves the 8dp radius unset.
            binding.announceContainer.getHelper().setBackgroundNormal(Color.parseColor(header.dark_color));
            binding.announceContainer.getHelper().setCornerRadius(VAppUtil.Companion.dpToPx(8.0F));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
