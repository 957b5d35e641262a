/*
 * Builds each reply row in code as a vertical stack: name, content, then an action bar with reply
 * text, like icon, like count and more button. convert finds these children by index, so both
 * methods must keep the same order. Taps and long-presses go to one optional
 * OnReplyActionListener. The like click hands over the live icon and count views, the same
 * parameters ReplyMenuHelper.likeReply takes, so the row can change in place.
 */
package com.bd.ad.v.game.center.gamedetail.adpter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The replies of a review: author, text, a like button and a "more" button per row. The reply
 * the screen was opened for is highlighted.
 */
public class ReviewDetailAdapter extends BaseQuickAdapter<ReviewReplyModel.ReplyBean, BaseViewHolder> {

    public interface OnReplyActionListener {
        void onReplyClick(View view, ReviewReplyModel.ReplyBean replyBean);

        void onMoreClick(View view, ReviewReplyModel.ReplyBean replyBean);

        void onLongClick(View view, ReviewReplyModel.ReplyBean replyBean, int position);

        void onLikeClick(ReviewReplyModel.ReplyBean replyBean, ImageView ivLike, TextView tvLikeCount);
    }

    private static final int HIGHLIGHT_COLOR = 0x1AFF8A00;

    private OnReplyActionListener onReplyActionListener;
    /**
     * 0 means no highlight, since convert checks for a non-zero id first.
     */
    private long highlightReplyId;

    public ReviewDetailAdapter() {
        // Layout id 0, because the rows come from onCreateDefViewHolder and are not inflated.
        super(0);
    }

    public void setOnReplyActionListener(OnReplyActionListener listener) {
        this.onReplyActionListener = listener;
    }

    public void setHighlightReplyId(long replyId) {
        this.highlightReplyId = replyId;
        // Every row is redrawn, because neither the old nor the new highlighted position is
        // tracked.
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtils.dp2px(12f);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView name = new TextView(parent.getContext());
        name.setTypeface(Typeface.DEFAULT_BOLD);
        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
        row.addView(name);

        TextView content = new TextView(parent.getContext());
        content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        row.addView(content);

        LinearLayout actions = new LinearLayout(parent.getContext());
        actions.setOrientation(LinearLayout.HORIZONTAL);
        TextView reply = new TextView(parent.getContext());
        reply.setText("回复");
        actions.addView(reply);
        ImageView like = new ImageView(parent.getContext());
        // The like icon shows the like state, which the icon's selected state holds.
        like.setImageResource(R.drawable.ic_reply_like);
        actions.addView(like, new LinearLayout.LayoutParams(DensityUtils.dp2px(16f), DensityUtils.dp2px(16f)));
        TextView likeCount = new TextView(parent.getContext());
        actions.addView(likeCount);
        TextView more = new TextView(parent.getContext());
        more.setText("···");
        actions.addView(more);
        row.addView(actions);
        return createBaseViewHolder(row);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReviewReplyModel.ReplyBean item) {
        LinearLayout row = (LinearLayout) holder.itemView;
        // The indexes follow onCreateDefViewHolder: 0 name, 1 content, 2 action bar; inside the
        // bar, 0 reply, 1 like, 2 count, 3 more.
        LinearLayout actions = (LinearLayout) row.getChildAt(2);
        TextView name = (TextView) row.getChildAt(0);
        TextView content = (TextView) row.getChildAt(1);
        ImageView like = (ImageView) actions.getChildAt(1);
        TextView likeCount = (TextView) actions.getChildAt(2);

        name.setText(item.getAccount() == null ? null : item.getAccount().getNickname());
        content.setText(item.getContent() == null ? null : item.getContent().getText());
        // Setting 0 on other rows clears a highlight left on a recycled view; a reply with id 0 is
        // never highlighted.
        row.setBackgroundColor(highlightReplyId != 0 && item.getId() == highlightReplyId ? HIGHLIGHT_COLOR : 0);
        // Liked only when like_status is 1; a missing status counts as not liked.
        like.setSelected(item.getLike_status() != null && item.getLike_status().getLike_status() == 1);
        // Zero is shown as empty text, which applyReplyLike parses back as 0.
        likeCount.setText(item.getLike() == 0 ? "" : String.valueOf(item.getLike()));

        actions.getChildAt(0).setOnClickListener(v -> {
            if (onReplyActionListener != null) {
                onReplyActionListener.onReplyClick(v, item);
            }
        });
        like.setOnClickListener(v -> {
            if (onReplyActionListener != null) {
                // Passes the row's own views, so a like shows without a rebind.
                onReplyActionListener.onLikeClick(item, like, likeCount);
            }
        });
        actions.getChildAt(3).setOnClickListener(v -> {
            if (onReplyActionListener != null) {
                onReplyActionListener.onMoreClick(v, item);
            }
        });
        // Long-press works on the content only; returning false with no listener lets the press
        // fall through.
        content.setOnLongClickListener(v -> {
            if (onReplyActionListener == null) {
                return false;
            }
            // The position is read at press time and can be RecyclerView.NO_POSITION (-1) during a
            // layout update.
            onReplyActionListener.onLongClick(v, item, holder.getAdapterPosition());
            return true;
        });
    }
}
