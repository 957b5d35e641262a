/*
 * Declares the view fields of a dialog layout with a close icon, a progress bar, a list and a
 * divider view. The constructor fills them once from views that a subclass has already located.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogSubPlateBinding extends ViewDataBinding {
    public final ImageView closeView;
    public final ProgressBar loadingBar;
    public final RecyclerView recyclerView;
    public final View dividerView;

    /**
     * The int goes straight to ViewDataBinding as its count of observed fields, and the views are
     * assigned in argument order to final fields.
     */
    public DialogSubPlateBinding(Object obj, View view, int i, ImageView imageView, ProgressBar progressBar, RecyclerView recyclerView, View view2) {
        super(obj, view, i);
        this.closeView = imageView;
        this.loadingBar = progressBar;
        this.recyclerView = recyclerView;
        this.dividerView = view2;
    }
}
