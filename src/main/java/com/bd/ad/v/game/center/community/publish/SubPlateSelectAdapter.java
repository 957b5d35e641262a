/*
 * Lists a circle's sections as plain text rows that are built in code rather than inflated from a
 * layout. Each row is 52dp tall, has 16dp side padding and 15sp text. setData keeps its own copy
 * of the list and issues no change notification, so the caller refreshes the adapter after calling
 * it. A tap looks up the row's current position and passes that row's section to the listener, if
 * one is set.
 */
package com.bd.ad.v.game.center.community.publish;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.community.publish.bean.SubPlateTabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per sub-plate of a circle, showing its name; a tap reports the row to the listener.
 */
public class SubPlateSelectAdapter extends RecyclerView.Adapter<SubPlateSelectAdapter.PlateHolder> {

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position, SubPlateTabBean.DataBean.PublishTabsBean data);
    }

    private final List<SubPlateTabBean.DataBean.PublishTabsBean> data = new ArrayList<>();
    private OnItemClickListener2 listener;

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show up here; a null list empties the adapter.
     */
    public void setData(List<SubPlateTabBean.DataBean.PublishTabsBean> tabs) {
        data.clear();
        if (tabs != null) {
            data.addAll(tabs);
        }
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PlateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // Converts dp to pixels by hand: at density 3 a row is 156px tall with 48px padding on
        // each side, and the cast truncates any fraction.
        float density = parent.getResources().getDisplayMetrics().density;
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (52 * density)));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return new PlateHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull PlateHolder holder, int position) {
        SubPlateTabBean.DataBean.PublishTabsBean tab = data.get(position);
        holder.name.setText(tab.getTab_name());
        holder.name.setOnClickListener(v -> {
            // Reads the position when the tap happens, not when the row was bound, because rows
            // can move after binding; NO_POSITION means the row is being removed or laid out, so
            // the tap is dropped.
            int current = holder.getAdapterPosition();
            if (listener != null && current != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, current, data.get(current));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class PlateHolder extends RecyclerView.ViewHolder {
        final TextView name;

        PlateHolder(TextView itemView) {
            super(itemView);
            name = itemView;
        }
    }
}
