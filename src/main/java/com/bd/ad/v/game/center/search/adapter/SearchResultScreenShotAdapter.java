/*
 * Sizes, loads and handles clicks for the screenshots shown inside one search result card. The
 * constructor derives two fixed item widths from the screen width. onBindViewHolder picks one of
 * them by mode and sets each image's height from the screenshot's own height/width ratio, or from
 * a fixed ratio when the width is 0. It then loads the URL and sets margins so that only the last
 * item has no trailing gap. A click on any screenshot reports the click and opens the detail page
 * of the card's game, not of the tapped screenshot. Most methods first call PatchProxy and return
 * its result instead when it reports the call as supported.
 */
package com.bd.ad.v.game.center.search.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.base.imageloader.ImageLoader;
import com.bd.ad.v.game.center.base.utils.ScreenUtils2;
import com.bd.ad.v.game.center.databinding.ItemSearchResultScreenShotsBinding;
import com.bd.ad.v.game.center.home.adapter.GameCardSpec;
import com.bd.ad.v.game.center.search.SearchResultActivity;
import com.bd.ad.v.game.center.search.model.SearchResultModel;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

public class SearchResultScreenShotAdapter extends RecyclerView.Adapter<SearchResultScreenShotAdapter.ScreenShotViewHolder> {

    /**
     * Indexed directly by adapter position, and its size is the item count.
     */
    private final List<SearchResultModel.ScreenShotsBean> screenShots;
    /**
     * Mode 0 selects the wide item width; any other value selects the narrow one.
     */
    private final int mode;
    private final float wideItemWidth;
    private final float narrowItemWidth;
    private final SearchResultActivity activity;
    private final GameCardSpec homeAdapter;
    private final SearchResultModel.GameListItemBean gameItem;
    /**
     * Position of the game card in the outer result list, passed to click reporting and to opening
     * the game detail. It is separate from the per-screenshot position parameter of
     * onBindViewHolder.
     */
    private final int position;
    private final boolean isGridLayout;

    public static ChangeQuickRedirect changeQuickRedirect;

    public SearchResultScreenShotAdapter(SearchResultActivity activity, SearchResultModel.GameListItemBean gameItem, List<SearchResultModel.ScreenShotsBean> screenShots, int mode, int position, boolean isGridLayout) {
        this.screenShots = screenShots;
        this.mode = mode;
        this.activity = activity;
        this.gameItem = gameItem;
        this.position = position;
        this.isGridLayout = isGridLayout;
        // Content width is the screen width less two 16-unit side insets. For example, if the
        // screen is 1080 px and toPx gives 48 for 16 and 36 for 12, width is 984, wideItemWidth is
        // (984 - 36) / 2 = 474 and narrowItemWidth is (984 - 72) / 3 = 304.
        float width = (ScreenUtils2.getScreenWidth(activity)- DensityUtils.toPx(activity, 16.0f) * 2.0f);

        // Wide items subtract one 12-unit gap so two fit in the content width, and narrow items
        // subtract two gaps so three fit; this matches the 12-unit right margin set in
        // onBindViewHolder.
        wideItemWidth = (width - DensityUtils.toPx(activity, 12.0f)) / 2.0f;
        narrowItemWidth = (width - DensityUtils.toPx(activity, 12.0f) * 2.0f) / 3.0f;
        // Built with -1 and the search-result scene; this adapter uses it only for click reporting
        // and for opening the game detail.
        homeAdapter = new GameCardSpec(-1, GameShowScene.SEARCH_RESULT, null);
    }

    @NonNull
    @Override
    public ScreenShotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 28548);
        if (proxyResult.isSupported) {
            return (ScreenShotViewHolder) proxyResult.result;
        }

        // Inflated with attachToParent false, because RecyclerView attaches the item view itself.
        return new ScreenShotViewHolder(
                ItemSearchResultScreenShotsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ScreenShotViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 28549).isSupported) {
            return;
        }

        SearchResultModel.ScreenShotsBean bean = screenShots.get(position);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.binding.layoutScreenShot.getLayoutParams();
        // The margin is reset on every bind because holders are recycled: a holder that was last
        // in the list would otherwise keep a zero margin at another position.
        if (position == getItemCount() - 1) {
            layoutParams.rightMargin = 0;
        } else {
            layoutParams.rightMargin = DensityUtils.toPx(12.0f);
        }
        holder.binding.layoutScreenShot.setLayoutParams(layoutParams);

        // Fall back to a fixed aspect ratio when the screenshot size is unknown
        int width, height;
        if (mode == 0) {
            width = (int) wideItemWidth;
            if (bean.getWidth() == 0) {
                height = (int) (wideItemWidth * 0.556962f);
            } else {
                // With wideItemWidth 474 and a 1080x1920 screenshot, the height is (int)(474 *
                // 1920 / 1080) = 842; with width 0 the fallback gives (int)(474 * 0.556962) = 263.
                height = (int) (wideItemWidth * (bean.getHeight() / (float) bean.getWidth()));
            }
        } else {
            width = (int) narrowItemWidth;
            if (bean.getWidth() == 0) {
                // With narrowItemWidth 304 the fallback height is (int)(304 * 1.7821782) = 541. A
                // non-zero width with a zero height yields height 0.
                height = (int) (narrowItemWidth * 1.7821782f);
            } else {
                height = (int) (narrowItemWidth * (bean.getHeight() / (float) bean.getWidth()));
            }
        }

        ImageView imageView = holder.binding.ivScreenShot;
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        imageView.setAdjustViewBounds(true);
        // Explicit pixel sizes are written back so the image area has its final size before the
        // image has loaded.
        imageView.setLayoutParams(lp);

        String url = bean.getUrl();
        // An empty or null URL clears the image view's current content.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.load(imageView, url);
        } else {
            imageView.setImageDrawable(null);
        }

        // The same listener is set for every item, so a click does not depend on which screenshot
        // was tapped.
        holder.binding.layoutScreenShot.setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28551).isSupported) {
            return;
        }

        // reportClick runs outside the try, so its exceptions propagate. reportGameAction and
        // openGameDetail share the try, so a throw while reporting skips opening the detail page
        // and is only printed.
        homeAdapter.reportClick(activity, position, gameItem);
        try {
            // The click type is 1 for list cards and 3 for grid cards, and it is reported together
            // with the label "pic_details".
            int clickType = 1;
            if (isGridLayout) {
                clickType = 3;
            }

            activity.reportGameAction(position, -1, gameItem, clickType, "pic_details");
            homeAdapter.openGameDetail(activity, position, gameItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28550);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        return screenShots.size();
    }

    /**
     * Keeps the binding so that onBindViewHolder reaches layoutScreenShot and ivScreenShot without
     * view lookups.
     */
    static class ScreenShotViewHolder extends RecyclerView.ViewHolder {
        ItemSearchResultScreenShotsBinding binding;

        public ScreenShotViewHolder(ItemSearchResultScreenShotsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
