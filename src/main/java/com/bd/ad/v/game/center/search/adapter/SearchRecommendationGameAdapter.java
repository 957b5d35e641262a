/*
 * Binds recommended game cards on the search result screen from a list given at construction. On
 * each bind the bean is tagged with the query, scene, position and source code before it is
 * displayed, and the activity is asked to report the exposure. A click goes to GameCardSpec to
 * handle the game, then back to the activity to report the action. The activity also supplies the
 * extra log parameters.
 */
package com.bd.ad.v.game.center.search.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.base.imageloader.ImageLoader;
import com.bd.ad.v.game.center.databinding.ItemRecommendationGameBinding;
import com.bd.ad.v.game.center.home.adapter.GameCardSpec;
import com.bd.ad.v.game.center.search.SearchReporter;
import com.bd.ad.v.game.center.search.SearchResultActivity;
import com.bd.ad.v.game.center.search.model.SearchResultModel;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

public class SearchRecommendationGameAdapter extends RecyclerView.Adapter<SearchRecommendationGameAdapter.GameViewHolder> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * A GameCardSpec built with the page id and the search result scene, used only to handle game
     * clicks.
     */
    private final GameCardSpec adapter;
    private final SearchResultActivity activity;
    /**
     * Used as given; its size is the item count.
     */
    private final List<SearchResultModel.GameListItemBean> beans;
    private final String query;
    private final String searchFrom;
    private final int pageId;

    public SearchRecommendationGameAdapter(SearchResultActivity activity, String query, String searchFrom, List<SearchResultModel.GameListItemBean> beans, int pageId) {
        this.activity = activity;
        this.query = query;
        this.searchFrom = searchFrom;
        this.beans = beans;
        this.pageId = pageId;
        this.adapter = new GameCardSpec(pageId, GameShowScene.SEARCH_RESULT, null);
    }

    @NonNull
    @Override
    public GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, quickRedirect, false, 28513);
        if (proxy.isSupported) {
            return (GameViewHolder) proxy.result;
        }

        ItemRecommendationGameBinding binding = ItemRecommendationGameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GameViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull GameViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, quickRedirect, false, 28514).isSupported) {
            return;
        }

        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) holder.binding.layoutItem.getLayoutParams();
        // The first card gets a 16dp left margin and the others 20dp; the last card also gets a
        // 16dp right margin. With three cards, the left/right margins run 16/0, 20/0, 20/16.
        if (position == 0) {
            margins.leftMargin = DensityUtils.dp2px(16.0F);
        } else {
            margins.leftMargin = DensityUtils.dp2px(20.0F);
        }

        if (position == getItemCount() - 1) {
            margins.rightMargin = DensityUtils.dp2px(16.0F);
        } else {
            // Reset to zero, because a recycled holder may have been the last card before.
            margins.rightMargin = 0;
        }
        holder.binding.layoutItem.setLayoutParams(margins);

        SearchResultModel.GameListItemBean bean = beans.get(position);
        // The bean itself is changed on each bind, so reports built from it later carry this
        // search context.
        bean.setQuery(query);
        bean.setFrom(GameShowScene.SEARCH_RESULT.getValue());
        bean.setPosition(position);
        bean.setSearchResultFrom(SearchReporter.toSourceCode(searchFrom));
        // Log parameters appended by the activity are written back onto the bean, so each rebind
        // passes the current reports through appendLogParams again.
        bean.setReports(activity.appendLogParams(bean.getReports()));

        holder.binding.tvName.setText(bean.getName());
        // Expects every bean to carry stats, since getStat is used without a check.
        holder.binding.tvScore.setText(bean.getStat().getScore());
        holder.binding.layoutItem.setOnClickListener((view) -> onItemClick(position, bean, view));
        ImageBean icon = bean.getIcon();
        // The icon is cleared when it is missing or has an empty URL, so a recycled view does not
        // show another game's image.
        if (icon != null && !TextUtils.isEmpty(icon.getUrl())) {
            ImageLoader.load(holder.binding.ivIcon, icon.getUrl());
        } else {
            holder.binding.ivIcon.setImageDrawable(null);
        }
        // Exposure is reported on every bind, including rebinds of the same position.
        activity.reportGameShow(pageId, position, bean, 4);
    }

    private void onItemClick(int position, SearchResultModel.GameListItemBean bean, View view) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), bean, view}, this, quickRedirect, false, 28516).isSupported) {
            return;
        }
        // The game click is handled before the click is reported.
        adapter.onGameClick(activity, position, bean);
        reportItemClick(position, bean);
    }

    private void reportItemClick(int position, SearchResultModel.GameListItemBean bean) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), bean}, this, quickRedirect, false, 28517).isSupported) {
            return;
        }
        activity.reportGameAction(pageId, position, bean, 4, "details");
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28515);
        return proxy.isSupported ? (int) proxy.result : beans.size();
    }

    public SearchResultModel.GameListItemBean getItem(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, quickRedirect, false, 28512);
        // There is no bounds check here; an invalid position throws from the list.
        return proxy.isSupported ? (SearchResultModel.GameListItemBean) proxy.result : beans.get(position);
    }

    static class GameViewHolder extends RecyclerView.ViewHolder {

        ItemRecommendationGameBinding binding;

        public GameViewHolder(@NonNull ItemRecommendationGameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
