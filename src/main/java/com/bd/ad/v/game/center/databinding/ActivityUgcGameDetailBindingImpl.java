/*
 * Resolves the views of the activity_ugc_game_detail layout into the fields of
 * ActivityUgcGameDetailBinding and runs an empty binding cycle, since the layout binds no
 * variables. The constructor calls mapBindings, which fills an array using the slot numbers in
 * sViewsWithIds. It then casts each slot to its field's view type and wraps slot 12 in a
 * LayoutLoadFailBinding. invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear bit 0x1 of mDirtyFlags.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public class ActivityUgcGameDetailBindingImpl extends ActivityUgcGameDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must equal the bindings[] indices cast in the private constructor;
        // renumbering one without the other would hand a view to the wrong field or fail the cast.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.btn_download_game, 2);
        sViewsWithIds.put(R.id.delete_img, 3);
        sViewsWithIds.put(R.id.delete_text, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_game_expand, 6);
        sViewsWithIds.put(R.id.iv_game_icon, 7);
        sViewsWithIds.put(R.id.iv_invite_avatar, 8);
        sViewsWithIds.put(R.id.iv_menu_report, 9);
        sViewsWithIds.put(R.id.iv_ugc_avatar, 10);
        sViewsWithIds.put(R.id.layout_content, 11);
        sViewsWithIds.put(R.id.layout_error, 12);
        sViewsWithIds.put(R.id.layout_ugc_game_expand_info, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.pb_loading, 15);
        sViewsWithIds.put(R.id.tv_detail_title, 16);
        sViewsWithIds.put(R.id.tv_game_desc, 17);
        sViewsWithIds.put(R.id.tv_game_developer, 18);
        sViewsWithIds.put(R.id.tv_game_name, 19);
        sViewsWithIds.put(R.id.tv_game_permission, 20);
        sViewsWithIds.put(R.id.tv_game_privacy, 21);
        sViewsWithIds.put(R.id.tv_game_version, 22);
        sViewsWithIds.put(R.id.tv_invite_content, 23);
        sViewsWithIds.put(R.id.tv_ugc_content, 24);
        sViewsWithIds.put(R.id.tv_ugc_time, 25);
        sViewsWithIds.put(R.id.tv_ugc_title, 26);
        sViewsWithIds.put(R.id.video_media_view, 27);
        sViewsWithIds.put(R.id.view_game_five_elements, 28);
    }
    /**
     * The CoordinatorLayout root sits at slot 0 and has no entry in sViewsWithIds, so it is kept
     * privately here rather than in a public field.
     */
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityUgcGameDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // There are 29 slots: the root at 0 plus the 28 id-mapped views at 1 to 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ActivityUgcGameDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields registers no observables, so onFieldChange has nothing to track.
        // Slot 12 goes through LayoutLoadFailBinding.bind only when it is non-null; otherwise
        // layoutError receives null.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (bindings[12] != null) ? LayoutLoadFailBinding.bind((View) bindings[12]) : null
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (com.ss.android.videoshop.mediaview.SimpleMediaView) bindings[27]
            , (com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView) bindings[28]
        );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // layoutError is not registered as a contained binding, so invalidateAll and
        // executeBindings in this class do not reach its own pending bindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit this layout uses; the later executeBindings pass has no views to
            // update and just clears it.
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
        // This layout has no variables, so every variable id is refused with false.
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

    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
