/*
 * Concrete binding for activity_game_feedback_web. The public constructor maps the inflated tree
 * into a 10-slot array, and the private one casts slots 1 to 9 into the parent's fields, with slot
 * 0 holding the root FrameLayout. The layout has no variables or includes, so the rebind cycle
 * only raises mDirtyFlags in invalidateAll and clears it in executeBindings, both under
 * synchronized(this).
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ActivityGameFeedbackWebBindingImpl extends ActivityGameFeedbackWebBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because nothing is included; views are found only through sViewsWithIds.
        sIncludes = null;
        // Each slot matches one cast in the private constructor; for example, web_view at 9
        // becomes the WebView field. Reordering one side alone would mis-cast views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.gl_content_top, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.gl_title_top, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_back, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_close, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_content, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_root, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.progress_bar, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_title, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.web_view, 9);
    }
    private final android.widget.FrameLayout mboundView0;

    public ActivityGameFeedbackWebBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityGameFeedbackWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, matching onFieldChange's unconditional false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.webkit.WebView) bindings[9]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so any id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
