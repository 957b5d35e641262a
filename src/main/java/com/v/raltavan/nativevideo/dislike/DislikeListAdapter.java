/*
 * Adapter for the dislike list, with one row per filter word, reusing rows through a view holder.
 * When AdReportManager has report tags, the last row becomes the report entry. That row shows a
 * flow layout of tag buttons, and each tag click passes the row position and the tag's ReportData
 * to the ItemClickListener.
 */
package com.v.raltavan.nativevideo.dislike;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bd.ad.v.game.center.base.ui.FlowLayout;
import com.bd.ad.v.game.center.common.util.ViewUtil;
import com.v.raltavan.util.ResourceUtil;
import com.v.raltavan.model.FilterWord;
import com.v.raltavan.model.ReportData;
import com.v.raltavan.manager.AdReportManager;

import java.util.List;

public class DislikeListAdapter extends BaseAdapter {
    private Context context;
    private final List<FilterWord> filterWords;
    private ItemClickListener clickListener;

    public DislikeListAdapter(Context context, List<FilterWord> filterWords) {
        // Rows and tag views are inflated and styled with the application context.
        this.context = context != null ? context.getApplicationContext() : context;
        this.filterWords = filterWords;
    }

    public int getCount() {
        // A null list gives zero rows. getItem and getView still index the list directly.
        return filterWords == null ? 0 : filterWords.size();
    }

    public Object getItem(int position) {
        return this.filterWords.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        DislikeListAdapter.ViewHolder viewHolder;
        View itemView;
        // A holder is created only for a newly inflated row and is found again through the view
        // tag on reuse.
        if (convertView == null) {
            viewHolder = new DislikeListAdapter.ViewHolder();
            itemView = LayoutInflater.from(this.context).inflate(ResourceUtil.getLayoutId(this.context, "ad_dialog_listview_item"), parent, false);
            viewHolder.textView = itemView.findViewById(ResourceUtil.getViewId(this.context, "ad_item_tv"));
            viewHolder.flowLayout = itemView.findViewById(ResourceUtil.getViewId(this.context, "ad_item_tv_son"));
            itemView.setTag(viewHolder);
        } else {
            viewHolder = (DislikeListAdapter.ViewHolder) convertView.getTag();
            itemView = convertView;
        }
        FilterWord filterWord = this.filterWords.get(position);
        // Tags are re-read on every getView, so rows follow the manager's current data.
        List<ReportData> tags = AdReportManager.INSTANCE.getReportData();
        // When report tags exist, the last row is treated as the report entry that DislikeDialog
        // appends; every other row gets its name in opaque text.
        if (position != this.filterWords.size() - 1 || tags == null || tags.size() == 0) {
            viewHolder.textView.setText(filterWord.getName());
            viewHolder.textView.setTextColor(Color.parseColor("#2B2318"));
        }

        // With four words and two tags, position 3 gets two tag buttons, while positions 0 to 2
        // keep the strip hidden.
        if (position == this.filterWords.size() - 1 && tags != null && tags.size() > 0) {
            viewHolder.textView.setText(filterWord.getName());
            viewHolder.textView.setTextColor(Color.parseColor("#802B2318"));
            // A recycled row may still hold tag views from an earlier bind, so the strip is
            // emptied before tags are added.
            viewHolder.flowLayout.removeAllViews();

            for (int i = 0; i < tags.size(); i++) {
                final ReportData data = tags.get(i);
                TextView tvReasonTag = createTagView();
                tvReasonTag.setText(data.getText());
                // The lambda captures this row's position and this tag's data for the click.
                tvReasonTag.setOnClickListener(v -> onItemClick(position, data, v));
                viewHolder.flowLayout.addView(tvReasonTag);
            }
            viewHolder.flowLayout.setVisibility(View.VISIBLE);
        } else {
            // A recycled report row reused at another position must hide its strip here.
            viewHolder.flowLayout.setVisibility(View.GONE);
        }

        return itemView;
    }

    private void onItemClick(int position, ReportData data, View itemView) {
        if (clickListener != null) {
            clickListener.onClick(position, data);
        }
    }

    /**
     * Each tag has an 8dp right and bottom margin, 22dp horizontal and 10dp vertical padding, and
     * 12dp text.
     */
    private TextView createTagView() {
        TextView tagView = new TextView(context);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0,
                ViewUtil.dp2px(context, 8.0F),
                ViewUtil.dp2px(context, 8.0F));
        tagView.setLayoutParams(params);
        tagView.setPadding(
                ViewUtil.dp2px(context, 22.0F),
                ViewUtil.dp2px(context, 10.0F),
                ViewUtil.dp2px(context, 22.0F),
                ViewUtil.dp2px(context, 10.0F));
        tagView.setBackgroundResource(ResourceUtil.getDrawableId(context, "ad_dislike_flowlayout_tv_bg"));
        tagView.setTextColor(Color.parseColor("#2B2318"));
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        return tagView;
    }

    public void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    public interface ItemClickListener {
        /**
         * id receives the adapter position of the row that holds the tag.
         */
        void onClick(int id, ReportData data);
    }

    private static class ViewHolder {
        TextView textView;
        FlowLayout flowLayout;
    }
}
