/*
 * Exposes the dialog_home_launcher_highlight_guide layout through three view fields, holeView,
 * maskView and tvIKnown, which the constructor sets once and which stay final. The static inflate
 * and bind methods reach the layout through DataBindingUtil, whose result is the subclass that
 * fills these fields from the inflated tree.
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
 * Views and variables of the dialog_home_launcher_highlight_guide layout.
 */
public abstract class DialogHomeLauncherHighlightGuideBinding extends ViewDataBinding {
    public final android.view.View holeView;
    /**
     * Typed as the custom HoleMaskView, so the layout's mask_view element must be that class or a
     * subclass for the subclass constructor's cast to succeed.
     */
    public final com.bd.ad.v.game.center.home.launcher2.guide.HoleMaskView maskView;
    public final android.widget.TextView tvIKnown;

    protected DialogHomeLauncherHighlightGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View holeView
            , com.bd.ad.v.game.center.home.launcher2.guide.HoleMaskView maskView
            , android.widget.TextView tvIKnown
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.holeView = holeView;
        this.maskView = maskView;
        this.tvIKnown = tvIKnown;
    }

    public static DialogHomeLauncherHighlightGuideBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_home_launcher_highlight_guide, root, attachToRoot);
    }

    public static DialogHomeLauncherHighlightGuideBinding inflate(LayoutInflater inflater) {
        // The tree is neither attached nor given parent layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_home_launcher_highlight_guide, null, false);
    }

    public static DialogHomeLauncherHighlightGuideBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
