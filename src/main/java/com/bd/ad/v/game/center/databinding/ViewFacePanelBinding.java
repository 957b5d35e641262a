/*
 * Gives typed access to five views of the view_face_panel layout through public final fields that
 * the constructor fills once. The static inflate and bind helpers go through DataBindingUtil,
 * which builds the binding and so provides those views. Callers read the fields to reach the views
 * directly, with no variables or binding expressions involved.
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
 * Views and variables of the view_face_panel layout, in the order ViewFacePanelBindingImpl passes them.
 */
public abstract class ViewFacePanelBinding extends ViewDataBinding {
    public final android.widget.ImageView backspace;
    public final androidx.constraintlayout.widget.ConstraintLayout clFaceBar;
    public final androidx.viewpager.widget.ViewPager facePagerRoot;
    /**
     * Despite the m prefix, this is a public final field like the others.
     */
    public final com.bd.ad.v.game.center.emoji.faceview.DotIndicator mIndicator;
    public final androidx.recyclerview.widget.RecyclerView rvBottomIcon;

    /**
     * Each view is stored as passed; the five parameter types all differ, so passing them in the
     * wrong order would not compile.
     */
    protected ViewFacePanelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView backspace
            , androidx.constraintlayout.widget.ConstraintLayout clFaceBar
            , androidx.viewpager.widget.ViewPager facePagerRoot
            , com.bd.ad.v.game.center.emoji.faceview.DotIndicator mIndicator
            , androidx.recyclerview.widget.RecyclerView rvBottomIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backspace = backspace;
        this.clFaceBar = clFaceBar;
        this.facePagerRoot = facePagerRoot;
        this.mIndicator = mIndicator;
        this.rvBottomIcon = rvBottomIcon;
    }

    /**
     * root may be null when attachToRoot is false; it then only supplies layout parameters.
     */
    public static ViewFacePanelBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_face_panel, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the caller must attach the view later.
     */
    public static ViewFacePanelBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_face_panel, null, false);
    }

    /**
     * Expects a view inflated from view_face_panel; the returned binding exposes its five views.
     */
    public static ViewFacePanelBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
