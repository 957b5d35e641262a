/*
 * Binds the personal home page layout, where a PersonalInfo value and an included network-error
 * layout drive the avatar images, the nickname, intro and titles, and the visibility of the stat
 * views. Setters and the child's change callback OR bits into mDirtyFlags under a lock and request
 * a rebind. executeBindings later snapshots and clears those bits, then updates only the views
 * tied to the bits that were set. Invalidation, the lifecycle owner and pending-binding checks are
 * forwarded to the included layout, and its bindings run after the parent's own views.
 */
package com.bd.ad.v.game.center.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.base.imageloader.ImageLoadListener;
import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.base.ui.R;
import com.bd.ad.v.game.center.base.ui.VTitleStatusBarView;
import com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding;
import com.bd.ad.v.game.center.common.view.DinBoldTextView;
import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bd.ad.v.game.center.common.view.shape.VShapeConstraintLayout;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.home.views.VRefreshHeader;
import com.bd.ad.v.game.center.mine.bean.Account;
import com.bd.ad.v.game.center.mine.bean.GameInfo;
import com.bd.ad.v.game.center.mine.bean.PersonalInfo;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bd.ad.v.game.center.view.EllipsizeTextView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.appbar.AppBarLayout;
import com.loopeer.shadow.ShadowView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ActivityPersonalHomePageBindingImpl extends ActivityPersonalHomePageBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sized to the 44 binding slots. Only slot 0, the root, carries an include, placed in slot 15
     * and inflated from the shared error layout resource.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(44);
    /**
     * Maps view ids to the fixed slots 16 to 43 so mapBindings can find those views by id. The
     * slots cast in the constructor below 15 are the tagged views whose tags get cleared there.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Pending-rebind bits, read and written only inside synchronized(this). While any bit is
     * nonzero, hasPendingBindings reports true.
     */
    private long mDirtyFlags;

    static {
        includedLayouts.setIncludes(0, new String[]{"v_network_error_layout"}, new int[]{15}, new int[]{R.layout.v_network_error_layout});
        viewIdMap.put(com.bd.ad.v.game.center.R.id.smart_refresh_layout, 16);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.app_bar_layout, 17);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.cl_root, 18);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.layout_personal_info_shadow, 19);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.layout_personal_info, 20);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.played_game_account, 21);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.played_game_time, 22);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.digg, 23);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.tv_ip_location_content, 24);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.btn_edit_info, 25);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.pb_loading, 26);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.cl_tab_viewpager, 27);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.tv_tab_review, 28);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.tv_tab_post, 29);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.tv_tab_video, 30);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.view_tab_indicator, 31);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.view_pager, 32);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.v_toolbar_bg, 33);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.status_bar_iv, 34);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.iv_title_back, 35);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.v_toolbar_divider, 36);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.cl_tab_top, 37);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.divider, 38);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.tv_tab_review_top, 39);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.tv_tab_post_top, 40);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.tv_tab_video_top, 41);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.view_tab_indicator_top, 42);
        viewIdMap.put(com.bd.ad.v.game.center.R.id.group_tab_top, 43);
    }

    public ActivityPersonalHomePageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 44-entry array indexed by the slot numbers
        // in includedLayouts and viewIdMap, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, includedLayouts, viewIdMap));
    }

    private ActivityPersonalHomePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the count of observed local fields: the included error layout, which
        // onFieldChange receives as localFieldId 0. Each slot is cast to a fixed type, so a layout
        // view of another type makes construction throw ClassCastException.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[17], (TextView) bindings[25], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[18], (View) bindings[37], (Space) bindings[27], (LinearLayout) bindings[23], (View) bindings[38], (Group) bindings[43], (NiceImageView) bindings[13], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[6], (NiceImageView) bindings[3], (ImageView) bindings[35], (ImageView) bindings[2], (VNetworkErrorLayoutBinding) bindings[15], (VShapeConstraintLayout) bindings[20], (ShadowView) bindings[19], (LinearLayout) bindings[11], (ProgressBar) bindings[26], (LinearLayout) bindings[21], (LinearLayout) bindings[22], (VRefreshHeader) bindings[1], (SmartRefreshLayout) bindings[16], (VTitleStatusBarView) bindings[34], (DinBoldTextView) bindings[9], (EllipsizeTextView) bindings[12], (TextView) bindings[24], (VMediumTextView) bindings[10], (DinBoldTextView) bindings[5], (DinBoldTextView) bindings[7], (TextView) bindings[29], (TextView) bindings[40], (TextView) bindings[28], (TextView) bindings[39], (TextView) bindings[30], (TextView) bindings[41], (VMediumTextView) bindings[14], (View) bindings[33], (View) bindings[36], (ViewPager) bindings[32], (View) bindings[31], (View) bindings[42]);
        // All bits are set here until invalidateAll below replaces them with 4, so a query in
        // between still sees pending bindings.
        this.mDirtyFlags = -1;
        // Drops the binding tags that located these views, now that each is held in a field.
        this.rootLayout.setTag(null);
        this.ivToolbarAvatar.setTag(null);
        this.thirdStatLabel.setTag(null);
        this.firstStatLabel.setTag(null);
        this.secondStatLabel.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivTopBackground.setTag(null);
        this.titlesLayout.setTag(null);
        this.refreshHeader.setTag(null);
        this.thirdStatValue.setTag(null);
        this.tvIntro.setTag(null);
        this.tvNickname.setTag(null);
        this.firstStatValue.setTag(null);
        this.secondStatValue.setTag(null);
        this.tvToolbarNickname.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the PatchProxy result reports the call as supported, the method returns without
        // touching any state. The same early exit opens every overridden method in this class.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13552).isSupported) {
            return;
        }
        synchronized (this) {
            // This assigns rather than ORs, because bit 4 alone passes both the mask 6 check for
            // the personalInfo views and the bit 4 check for the static drawables.
            this.mDirtyFlags = 4;
        }
        // Invalidates the included layout as well, so both bindings start their next pass in step.
        this.networkErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13553);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Own flags are read under the same lock the setters use. The child is consulted only when
        // they are all clear.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.networkErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 13550);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Only the personalInfo variable is accepted; any other id returns false. An object of the
        // wrong type throws ClassCastException in the cast below.
        if (BR.personalInfo != variableId) {
            return false;
        }
        setPersonalInfo((PersonalInfo) variable);
        return true;
    }

    @Override
    public void setPersonalInfo(PersonalInfo personalInfo) {
        if (PatchProxy.proxy(new Object[]{personalInfo}, this, changeQuickRedirect, false, 13554).isSupported) {
            return;
        }
        // The field is written before bit 2 is set, so a pass that sees the bit reads the new
        // value. Null is allowed and hides the intro and the stat views.
        this.personalInfo = personalInfo;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies observers of this binding, then schedules executeBindings instead of running it
        // immediately.
        notifyPropertyChanged(BR.personalInfo);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, 13549).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle as this one.
        this.networkErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 13551);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Slot 0, the included error layout, is the only observed field. Any other id reports no
        // change.
        if (localFieldId != 0) {
            return false;
        }
        return onNetworkErrorLayoutChanged((VNetworkErrorLayoutBinding) object, fieldId);
    }

    private boolean onNetworkErrorLayoutChanged(VNetworkErrorLayoutBinding vNetworkErrorLayoutBinding, int fieldId) {
        // Only a whole-object change sets bit 1; any other field id returns false. Bit 1 alone
        // makes executeBindings rerun just the included layout.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Account account;
        GameInfo gameInfo;
        String nickName;
        String intro;
        List<User.TitlesBean> titles;
        String avatar;
        boolean accountMissing;
        int accountVisibility;
        int gameInfoVisibility;
        boolean introEmpty;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13555).isSupported) {
            return;
        }
        synchronized (this) {
            // Snapshot and clear happen in one locked step. A setter called during this pass
            // therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PersonalInfo personalInfo = this.personalInfo;
        // bit 1: included error layout, bit 2: personalInfo, bit 4: full rebind
        if ((dirtyFlags & 6) != 0) {
            // A null personalInfo is treated like one whose account and gameInfo are both null.
            if (personalInfo != null) {
                account = personalInfo.getAccount();
                gameInfo = personalInfo.getGameInfo();
            } else {
                gameInfo = null;
                account = null;
            }
            if (account != null) {
                nickName = account.getNickName();
                intro = account.getIntro();
                titles = account.getTitles();
                avatar = account.getAvatar();
            } else {
                titles = null;
                nickName = null;
                avatar = null;
                intro = null;
            }
            if (account == null) {
                accountMissing = true;
            } else {
                accountMissing = false;
            }
            boolean gameInfoMissing = gameInfo == null;
            if ((dirtyFlags & 6) != 0) {
                if (accountMissing) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if ((dirtyFlags & 6) != 0) {
                if (gameInfoMissing) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            // TextUtils.isEmpty is true for null and for zero-length text, so a missing account
            // also counts as an empty intro.
            boolean isEmpty = TextUtils.isEmpty(intro);
            // 8 is View.GONE and 0 is View.VISIBLE. For example, an account with a null gameInfo
            // gives accountVisibility 0 and gameInfoVisibility 8, so the intro shows while all six
            // stat views are hidden.
            accountVisibility = accountMissing ? 8 : 0;
            gameInfoVisibility = gameInfoMissing ? 8 : 0;
            if ((dirtyFlags & 6) != 0) {
                if (isEmpty) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            introEmpty = isEmpty;
        } else {
            // Only bit 1 was set. These defaults are never applied, because every view update
            // below needs mask 6 or bit 4.
            gameInfoVisibility = 0;
            introEmpty = false;
            avatar = null;
            intro = null;
            titles = null;
            nickName = null;
            accountVisibility = 0;
        }
        // A null or empty intro falls back to the default_introduction string. Outside mask 6 the
        // text is null and is never used.
        String introText = (6 & dirtyFlags) != 0 ? introEmpty ? this.tvIntro.getResources().getString(com.bd.ad.v.game.center.R.string.default_introduction) : intro : null;
        if ((6 & dirtyFlags) != 0) {
            NiceImageView niceImageView = this.ivToolbarAvatar;
            // The same placeholder drawable is passed for both image states, and the large avatar
            // below repeats this pattern.
            Drawable drawableFromResource = getDrawableFromResource(this.ivToolbarAvatar, com.bd.ad.v.game.center.R.drawable.ic_user_placeholder);
            Drawable errorDrawable = getDrawableFromResource(this.ivToolbarAvatar, com.bd.ad.v.game.center.R.drawable.ic_user_placeholder);
            BindingAdapter.loadImageWithOptions(niceImageView, avatar, drawableFromResource, errorDrawable, (String) null, (ImageLoadListener) null);
            this.thirdStatLabel.setVisibility(gameInfoVisibility);
            this.firstStatLabel.setVisibility(gameInfoVisibility);
            this.secondStatLabel.setVisibility(gameInfoVisibility);
            BindingAdapter.loadImageWithOptions(this.ivAvatar, avatar, getDrawableFromResource(this.ivAvatar, com.bd.ad.v.game.center.R.drawable.ic_user_placeholder), getDrawableFromResource(this.ivAvatar, com.bd.ad.v.game.center.R.drawable.ic_user_placeholder), (String) null, (ImageLoadListener) null);
            // A missing account hands bindTitles a null list as is.
            BindingAdapter.bindTitles(this.titlesLayout, titles);
            this.thirdStatValue.setVisibility(gameInfoVisibility);
            this.tvIntro.setVisibility(accountVisibility);
            // The ellipsizing view receives the text through setOriginalText rather than setText.
            this.tvIntro.setOriginalText(introText);
            // Both nickname views get the same value, so a missing account binds null to each.
            TextViewBindingAdapter.setText(this.tvNickname, nickName);
            this.firstStatValue.setVisibility(gameInfoVisibility);
            this.secondStatValue.setVisibility(gameInfoVisibility);
            TextViewBindingAdapter.setText(this.tvToolbarNickname, nickName);
        }
        if ((dirtyFlags & 4) != 0) {
            // These drawables do not depend on personalInfo, so they are set only when bit 4 is
            // present, as in the first pass after construction.
            Drawable topBackground = getDrawableFromResource(this.ivTopBackground, com.bd.ad.v.game.center.R.drawable.personal_home_page_top_bg);
            BindingAdapter.setImageBeanWithDrawable(this.ivTopBackground, (ImageBean) null, topBackground, (String) null, (ImageLoadListener) null);
            this.refreshHeader.setLoadingDrawable(getDrawableFromResource(this.refreshHeader, com.bd.ad.v.game.center.R.drawable.v_process_white_bar_loading_anim));
        }
        // The included layout's bindings run last on every pass, including passes caused only by
        // bit 1.
        executeBindingsOn(this.networkErrorLayout);
    }
}
