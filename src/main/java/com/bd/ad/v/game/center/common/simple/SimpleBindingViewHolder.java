/*
 * Keeps a data binding next to the RecyclerView holder built on the binding's root view, so an
 * adapter reaches the row's views through binding.
 */
package com.bd.ad.v.game.center.common.simple;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holding the data binding of its item view.
 */
public class SimpleBindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final B binding;

    public SimpleBindingViewHolder(@NonNull B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }
}
