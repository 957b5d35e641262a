package com.bd.ad.v.game.center.gamedetail2.redeem;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The gift titles of a detail card side by side, one short text each.
 */
public class SimpleRedeemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SimpleRedeemAdapter(List<String> texts) {
        // The layout id 0 is never inflated, because onCreateDefViewHolder is overridden and
        // builds the view itself.
        super(0, texts);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        view.setSingleLine(true);
        int padding = DensityUtils.dp2px(6f);
        // Vertical padding is half the side padding by integer division, e.g. 6dp at 3x density
        // gives 18px on the sides and 9px above and below.
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ((TextView) holder.itemView).setText(item);
    }
}
