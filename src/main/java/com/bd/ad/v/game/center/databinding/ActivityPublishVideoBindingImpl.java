/*
 * Concrete binding for activity_publish_video. mapBindings fills an eight-slot array from the view
 * tree, with the root frame in slot 0 and seven views in slots 1 to 7, and the constructor hands
 * those seven to the parent in slot order. There are no variables or included layouts, so a
 * binding pass only clears the single pending flag that invalidateAll sets.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ActivityPublishVideoBindingImpl extends ActivityPublishVideoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes, each id maps to the slot that matches its position in the parent
        // constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.content_layout, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.et_content, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.face_tool_bar, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.option_layout, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.scroll_view, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.sub_plate_view, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.title_view, 7);
    }
    private final android.widget.FrameLayout mboundView0;

    public ActivityPublishVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven id-bearing views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityPublishVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is bound. The casts follow the
        // table above, so a view of another type in that slot fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.bd.ad.v.game.center.emoji.faceview.view.FaceToolBar) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (com.bd.ad.v.game.center.community.publish.view.PublishGameSubPlateView) bindings[6]
            , (com.bd.ad.v.game.center.community.publish.view.PublishTitleView) bindings[7]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's marker tag is cleared and setRootTag attaches this binding to root, so
        // DataBindingUtil.bind on that view returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 marks one pending pass, and hasPendingBindings reports true until
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so only the pending flag is reset.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, and the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
