/*
 * Exposes the single RecyclerView of fragment_talent_video_works as a final field. Inflating or
 * binding goes through DataBindingUtil, which builds the subclass that supplies the view to the
 * protected constructor.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;

/**
 * Views and variables of the fragment_talent_video_works layout.
 */
public abstract class FragmentTalentVideoWorksBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    /**
     * The subclass passes the RecyclerView it found in the scanned layout; the field is fixed for
     * the binding's life.
     */
    protected FragmentTalentVideoWorksBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * With attachToRoot true the inflated view joins root; otherwise root only shapes layout
     * params.
     */
    public static FragmentTalentVideoWorksBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_talent_video_works, root, attachToRoot);
    }

    /**
     * Returns a detached view, since the parent is null and attachToRoot is false.
     */
    public static FragmentTalentVideoWorksBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_talent_video_works, null, false);
    }

    /**
     * The view must be inflated from this layout.
     */
    public static FragmentTalentVideoWorksBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
