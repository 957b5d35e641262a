/*
 * Shows game cards in a RecyclerView, followed by one footer text row, and tracks which card is
 * most visible. getItemCount adds the footer only when cards is non-empty. getItemViewType marks
 * the last position as the footer (type 2) and every other position as a card (type 1);
 * onCreateViewHolder and onBindViewHolder branch on that type. notifyCheckVisible2 takes
 * per-position visibility ratios from the caller and picks the most visible card view. It calls
 * onVisible on that view only when its position differs from the previous pick, which is kept in
 * lastVisiblePosition.
 */
package com.bd.ad.v.game.center.topic.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.home.card.HomeCardView;
import com.bd.ad.v.game.center.home.adapter.GameCardSpec;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.home.utils.ViewVisibleUtil;
import com.bd.ad.v.game.center.home.views.cards.HomeTimeLineItemView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TopicCardAdapter extends RecyclerView.Adapter<TopicCardAdapter.ViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private List<GameCardBean> cards;
    /**
     * Added to the card count in getItemCount only when there is at least one card.
     */
    private int footerCount = 1; // 距离底部Margin的条目 这里固定为1

    /**
     * Starts at -1, below any real position, so the first picked card always gets onVisible.
     */
    private int lastVisiblePosition = -1;

    private GameCardSpec cardListener;
    /**
     * Last card given onVisible, replaced on each new pick.
     */
    private HomeCardView currentVisibleCard;

    /**
     * The caller's list is kept by reference, not copied, so changes to it appear here once the
     * RecyclerView is notified.
     */
    public TopicCardAdapter(Context context, List<GameCardBean> cards) {
        this.cards = new ArrayList<>();
        this.context = context;
        this.cards = cards;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 30070);
        if (proxy.isSupported) {
            return (ViewHolder) proxy.result;
        }

        // Type 1 gets a card view; any other type, which here means only the footer type 2, gets
        // the footer text view.
        return viewType == 1 ? new ViewHolder(new HomeTimeLineItemView(parent.getContext())) :
                new ViewHolder(createBottomLineView());
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 30069);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }

        // Example: with 3 cards getItemCount is 4, so position 3 is the footer and positions 0 to
        // 2 are cards.
        return position == getItemCount() - 1 ? 2 : 1;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 30073).isSupported) {
            return;
        }

        // Footer rows are left as created. Card positions run from 0 to cards.size() - 1, so
        // cards.get stays in range.
        if (getItemViewType(position) != 1) return;
        GameCardBean homeGameCardBean = cards.get(position);
        HomeTimeLineItemView mView = (HomeTimeLineItemView) holder.itemView;
        mView.bindGameCard(
                2,
                homeGameCardBean,
                position,
                position,
                false, context.getResources().getColor(R.color.v_topic_card_border_color));
        // Uses the listener current at bind time; a later setCardListener reaches only views bound
        // afterwards.
        mView.setCardListener(cardListener, 2);
        mView.binding.gameSummaryView.setData(homeGameCardBean.getGame_summary());
    }

    /**
     * Puts the same top gap above every item, including the first and the footer.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;
        int topSpace;

        public SpaceItemDecoration(int topSpace) {
            this.topSpace = topSpace;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 30067).isSupported) {
                return;
            }
            super.getItemOffsets(outRect, view, parent, state);
            // topSpace is in pixels, as all outRect offsets are.
            outRect.top = topSpace;
        }
    }

    private View createBottomLineView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 30072);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }

        // Footer text, centered horizontally, padded 86dp above and 70dp below.
        TextView tvFooter = new TextView(context);
        tvFooter.setText(R.string.v_fragment_bottom_line);
        tvFooter.setTextColor(context.getResources().getColor(R.color.v_topic_bottom_color));
        tvFooter.setGravity(Gravity.CENTER_HORIZONTAL);
        tvFooter.setTextSize(R.dimen.v_dimen_16_sp);
        // Size in pixels from the 14sp dimension resource, which getDimensionPixelSize returns
        // with font scaling already applied.
        tvFooter.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.v_dimen_14_sp));
        tvFooter.setTextColor(context.getResources().getColor(R.color.v_topic_bottom_color));
        tvFooter.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.v_dimen_86_dp),
                0, context.getResources().getDimensionPixelSize(R.dimen.v_dimen_70_dp));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        tvFooter.setLayoutParams(lp);
        return tvFooter;
    }

    public void notifyCheckVisible2(RecyclerView recyclerView,
                                    Map<Integer, ViewVisibleUtil.CardVisibility> visibleInfo) {
        if (PatchProxy.proxy(new Object[]{recyclerView, visibleInfo}, this, changeQuickRedirect, false, 30068).isSupported) {
            return;
        }
        // A null or empty map leaves lastVisiblePosition and currentVisibleCard unchanged.
        if (visibleInfo == null || visibleInfo.isEmpty()) {
            return;
        }
        // 取可见面积最大的card
        float maxVisiblePercent = 0; // 使用 percent 表征可见面积
        ViewVisibleUtil.CardVisibility visibleCard = null;

        VLog.d("TopicCardAdapter", "notifyCheckVisible():" +
                "lastVisiblePosition:");
        // Entries whose view is not a HomeCardView are skipped, so the later cast of itemView to
        // HomeCardView holds. Only a strictly larger ratio replaces the pick, so on a tie the
        // entry met first in the map's iteration order wins. Example: ratios {2: 0.4, 3: 0.7} pick
        // the card at key 3.
        for (Map.Entry<Integer, ViewVisibleUtil.CardVisibility> indexHolder : visibleInfo.entrySet()) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(indexHolder.getValue().view);
            if (!(holder.itemView instanceof HomeCardView))
                continue;
            float visiblePercent = indexHolder.getValue().visibleRatio;
            VLog.d("TopicCardAdapter", "notifyCheckVisible : key:" + indexHolder.getKey() + ",visiblePercent:" + indexHolder.getValue().visibleRatio);
            if (visiblePercent > maxVisiblePercent) {
                maxVisiblePercent = visiblePercent;
                visibleCard = indexHolder.getValue();
            }
            // 跳出循环的原因：如果visiblePercent为1（完全可见），那么不管是否还有下一个holder，当前的holder一定是可见面积最大的，即为可视Item
            if ((int) visiblePercent == 1) {
                visibleCard = indexHolder.getValue();
                break;
            }
        }

        // Happens when no HomeCardView entry had a ratio above 0.
        if (visibleCard == null) {
            return;
        }

        // The holder's layout position, not the map key, is compared with lastVisiblePosition.
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(visibleCard.view);
        int position = holder.getLayoutPosition();
        // 与上一次可见位置相同时不重复处理
        if (position == lastVisiblePosition) {
            VLog.d("TopicCardAdapter", "notifyCheckVisible: lastVisiblePosition equal return");
            return;
        }
        VLog.d("TopicCardAdapter", "notifyCheckVisible: visible:position:" + position);
        lastVisiblePosition = position;
        currentVisibleCard = (HomeCardView) holder.itemView;
        // Fires once per change of pick; scrolling from card 2 to card 3 and back to 2 fires it
        // again for card 2, since 3 was recorded in between.
        currentVisibleCard.onVisible();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 30071);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }

        // Example: 0 cards give 0 items and no footer; 5 cards give 6.
        return cards.size() > 0 ? cards.size() + footerCount : cards.size();
    }

    /**
     * Does not rebind views already on screen.
     */
    public void setCardListener(GameCardSpec listener) {
        this.cardListener = listener;
    }

    /**
     * Plain holder; the views are reached through casts of itemView in onBindViewHolder and
     * notifyCheckVisible2.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

}
