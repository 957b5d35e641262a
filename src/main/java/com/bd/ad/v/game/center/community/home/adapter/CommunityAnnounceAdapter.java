/*
 * Binds the rows of a community's announcement list. convert puts the item on the row's data
 * binding and renders its text with emoji. It colours the tag from
 * CommunityHeaderLayout.darkColors, looked up by community id, and makes the whole row open the
 * community detail route. setCommunityId and setGameSummary feed both the tag colour and the click
 * bundle, so set them before rows are bound.
 */
package com.bd.ad.v.game.center.community.home.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.community.bean.home.CommunityHomeListBean;
import com.bd.ad.v.game.center.community.home.layout.CommunityHeaderLayout;
import com.bd.ad.v.game.center.databinding.ItemCommunityAnnounceBinding;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

public class CommunityAnnounceAdapter extends BaseQuickAdapter<CommunityHomeListBean, BaseDataBindingHolder<ItemCommunityAnnounceBinding>> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Looked up at bind time for the tag colour but read again at click time, so a later
     * setCommunityId changes where already bound rows navigate.
     */
    private String communityId;
    private GameSummaryBean gameSummary;

    public CommunityAnnounceAdapter() {
        super(R.layout.item_community_announce);
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setGameSummary(GameSummaryBean gameSummaryBean) {
        this.gameSummary = gameSummaryBean;
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemCommunityAnnounceBinding> baseDataBindingHolder, final CommunityHomeListBean communityHomeListBean) {
        // A null item or a holder with no binding leaves the row untouched.
        if (PatchProxy.proxy(new Object[]{baseDataBindingHolder, communityHomeListBean}, this, patchRedirect, false, 12213).isSupported || communityHomeListBean == null || baseDataBindingHolder.getDataBinding() == null) {
            return;
        }
        ItemCommunityAnnounceBinding binding = baseDataBindingHolder.getDataBinding();
        binding.setItem(communityHomeListBean);
        // Missing content or missing text is shown as an empty string rather than passed on as
        // null.
        String text = communityHomeListBean.getContent() == null ? null : communityHomeListBean.getContent().getText();
        // Emoji size is the view's text size plus 2 dp converted by DensityUtils, truncated to an
        // int.
        com.bd.ad.v.game.center.emoji.faceview.EmojiTextHelper.showEmojiText(binding.tvContent.getContext(), text == null ? "" : text, (int) (binding.tvContent.getTextSize() + DensityUtils.dip2px(binding.tvContent.getContext(), 2.0f)), binding.tvContent);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View view) {
                ClickAgent.onClick(view);
                if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 12212).isSupported) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("circle_id", CommunityAnnounceAdapter.this.communityId);
                bundle.putString("thread_id", String.valueOf(communityHomeListBean.getId()));
                bundle.putParcelable("circle_gameinfo", CommunityAnnounceAdapter.this.gameSummary);
                Router.navigate(CommunityAnnounceAdapter.this.getContext(), "//community/detail", bundle);
            }
        });
        // A community with no entry in darkColors, or with a malformed colour string, makes
        // parseColor throw; the exception is printed and the tag keeps whatever colour it already
        // had.
        try {
            binding.tvTag.setTextColor(Color.parseColor(CommunityHeaderLayout.darkColors.get(this.communityId)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
