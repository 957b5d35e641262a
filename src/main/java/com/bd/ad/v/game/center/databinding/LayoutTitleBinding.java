/*
 * Gives typed access to layout_title: a title bar with a back icon, a frame for custom title
 * content, a right-side text view, and one bindable String variable, the title. The getter reads
 * the protected mTitle field, which subclasses write through setTitle. The static factories
 * inflate or bind the layout through DataBindingUtil.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

/**
 * Views and variables of the layout_title layout.
 */
public abstract class LayoutTitleBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout clTitleBar;
    public final android.widget.ImageView ivBack;
    public final android.widget.FrameLayout titleLayout;
    public final android.widget.TextView tvTitleRight;
    /**
     * Backing field for the title variable; it stays null until setTitle runs.
     */
    @Bindable
    protected String mTitle;

    protected LayoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clTitleBar
            , android.widget.ImageView ivBack
            , android.widget.FrameLayout titleLayout
            , android.widget.TextView tvTitleRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitleBar = clTitleBar;
        this.ivBack = ivBack;
        this.titleLayout = titleLayout;
        this.tvTitleRight = tvTitleRight;
    }

    /**
     * The subclass stores the value, marks it dirty and schedules a rebind; null is accepted.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public static LayoutTitleBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_title, root, attachToRoot);
    }

    /**
     * Inflates detached with no parent, so the caller attaches the root.
     */
    public static LayoutTitleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_title, null, false);
    }

    public static LayoutTitleBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
