/*
 * Renders one daily-mission row from a MissionDailyBean. Progress, title, button text and award
 * text go to text views, the icon URL goes to the image-loading adapter, and the divider is hidden
 * once the mission has ended. No ids are mapped, so mapBindings finds all seven views, which are
 * then split between superclass fields and the private fields declared here. Setting the bean
 * raises a dirty bit and requests a rebind. executeBindings snapshots and clears the bits, reads
 * each bean field once, then writes all views in one block.
 */
package com.bd.ad.v.game.center.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.base.imageloader.ImageLoadListener;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ItemMissionDailyBindingImpl extends ItemMissionDailyBinding {

    /** PatchRedirect */
    public static ChangeQuickRedirect patchRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * With no id map, every slot is found without an id lookup. The constructor then clears the
     * tag of each bound view.
     */
    private static final android.util.SparseIntArray viewIdMap = null;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.ImageView iconView;
    private final android.widget.TextView awardView;
    private final android.view.View dividerView;

    // 0x1: bound bean changed, 0x2: full rebind requested
    private long dirtyFlags = -1L;

    public ItemMissionDailyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots: index 0 is the root, and 1 through 6 are the views assigned below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private ItemMissionDailyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.bd.ad.v.game.center.common.view.VMediumTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.progressText.setTag(null);
        this.titleText.setTag(null);
        this.buttonText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.awardView = (android.widget.TextView) bindings[4];
        this.awardView.setTag(null);
        this.dividerView = (android.view.View) bindings[6];
        this.dividerView.setTag(null);
        setRootTag(root);
        // Guarantees a first pass with the 0x2 bit. Even before a bean arrives, every view is
        // written: all texts become null and the divider stays VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15064).isSupported) {
            return;
        }
        synchronized(this) {
                // Replaces any pending bits with 0x2. executeBindings masks with 0x3, so this
                // still covers a pending bean change.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.dailyBean returns false and changes nothing.
        PatchProxyResult proxyResult= PatchProxy.proxy(new Object[]{variableId,variable}, this, patchRedirect, false, 15063);
        if(proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean variableSet = true;
        if (BR.dailyBean == variableId) {
            setDailyBean((com.bd.ad.v.game.center.mission.bean.MissionDailyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDailyBean(com.bd.ad.v.game.center.mission.bean.MissionDailyBean DailyBean) {
        if (PatchProxy.proxy(new Object[]{DailyBean}, this, patchRedirect, false, 15062).isSupported) {
            return;
        }
        // The field is written before the bit is raised, so the pass requested below reads the new
        // bean.
        this.dailyBean = DailyBean;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dailyBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15065).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock. A bean set concurrently after this line
            // raises a new bit and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.bd.ad.v.game.center.mission.bean.MissionDailyBean dailyBean = this.dailyBean;
        boolean dailyBeanIsEnd = false;
        java.lang.String dailyBeanButtonText = null;
        java.lang.String dailyBeanProgress = null;
        int viewGONEViewVISIBLE = 0;
        com.bd.ad.v.game.center.mission.bean.MissionDailyBean.IconBean dailyBeanIcon = null;
        java.lang.String dailyBeanIconUrl = null;
        java.lang.String dailyBeanAwardText = null;
        java.lang.String dailyBeanTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null bean every local keeps its default: null strings and isEnd false. The
            // false value later makes the divider VISIBLE.
            if(dailyBean != null) {
                // read dailyBean.progress
                dailyBeanProgress = dailyBean.progress;
                // read dailyBean.icon
                dailyBeanIcon = dailyBean.icon;
                // read dailyBean.awardText
                dailyBeanAwardText = dailyBean.awardText;
                // read dailyBean.title
                dailyBeanTitle = dailyBean.title;
                // read dailyBean.isEnd
                dailyBeanIsEnd = dailyBean.isEnd;
                // read dailyBean.getButtonText()
                dailyBeanButtonText = dailyBean.getButtonText();
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(dailyBeanIsEnd) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // Example: isEnd true gives View.GONE, so the divider disappears for a finished mission.
        // isEnd false, or a null bean, gives View.VISIBLE.
        if((dirtyFlags & 0x3L) != 0) {
            // read dailyBean.isEnd ? View.GONE : View.VISIBLE
            viewGONEViewVISIBLE = ((dailyBeanIsEnd) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
            // A second null check is needed because the bean can be present while its icon is
            // null. In that case the URL stays null and the loader receives null.
            if(dailyBeanIcon != null) {
                // read dailyBean.icon.url
                dailyBeanIconUrl = dailyBeanIcon.url;
            }
        }
        // All six views are rewritten together whenever either bit is set. There is no per-field
        // tracking, so any bean change refreshes every view.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, dailyBeanProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dailyBeanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonText, dailyBeanButtonText);
            com.bd.ad.v.game.center.utils.BindingAdapter.loadImageWithOptions(this.iconView, dailyBeanIconUrl, (Drawable) null, (Drawable) null, (String) null, (ImageLoadListener) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awardView, dailyBeanAwardText);
            this.dividerView.setVisibility(viewGONEViewVISIBLE);
        }
    }
}
