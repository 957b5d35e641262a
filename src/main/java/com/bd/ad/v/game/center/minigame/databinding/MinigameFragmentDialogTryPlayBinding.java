/*
 * Base type of the try-play dialog's binding. It adds nothing to ViewDataBinding and only passes
 * construction through.
 */
package com.bd.ad.v.game.center.minigame.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the mini game try-play dialog.
 */
public abstract class MinigameFragmentDialogTryPlayBinding extends ViewDataBinding {
    /**
     * Hands the binding component, the root view and the count of observed fields to
     * ViewDataBinding.
     */
    protected MinigameFragmentDialogTryPlayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
