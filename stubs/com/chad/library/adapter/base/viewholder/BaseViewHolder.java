// Stands in for BaseViewHolder of the BaseRecyclerViewAdapterHelper library.
package com.chad.library.adapter.base.viewholder;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Holds one row view of a BaseQuickAdapter. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /** The data binding attached to the row view, or null when none was bound. */
    public <B extends ViewDataBinding> B getBinding() {
        return DataBindingUtil.getBinding(itemView);
    }
}
