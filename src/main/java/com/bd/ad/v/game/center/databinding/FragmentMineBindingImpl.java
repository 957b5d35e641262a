/*
 * Binds the mine screen's layout to a MineViewModel and a host Activity. The constructor maps the
 * 39 inflated views by slot, creates four click dispatchers and marks everything dirty. Setters
 * and observed fields record their changes as bits in dirtyFlags and request a rebind; the
 * observed fields are the view model, its user and net-error LiveData, and three included
 * sub-bindings. executeBindings snapshots and clears those bits under the lock, runs only the
 * blocks whose mask matches, and then rebinds the included layouts. Each overridden method first
 * offers the call to the PatchProxy hook and skips its own body when the hook reports it as
 * supported.
 */
package com.bd.ad.v.game.center.databinding;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.base.imageloader.ImageLoadListener;
import com.bd.ad.v.game.center.base.ui.R;
import com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding;
import com.bd.ad.v.game.center.generated.callback.ClickDispatcher;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.mine.viewModel.MineViewModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class FragmentMineBindingImpl extends FragmentMineBinding implements ClickDispatcher.ClickCallback {
    /**
     * Redirect consulted by PatchProxy.proxy at the top of each overridden method. When a call is
     * reported as supported, the method returns the proxy's result instead of running its body.
     */
    public static ChangeQuickRedirect patchRedirect;

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray sparseIds;

    static {
        // Describes layouts included inside this one, sized to the 39 view slots that mapBindings
        // fills. The root (slot 0) holds the network-error layout at slot 17. The ConstraintLayout
        // in slot 3 holds the talent-star and mission-module layouts at slots 15 and 16.
        INCLUDES = new ViewDataBinding.IncludedLayouts(39);
        INCLUDES.setIncludes(0
                , new String[]{"v_network_error_layout"}
                , new int[]{17}
                , new int[]{R.layout.v_network_error_layout});
        INCLUDES.setIncludes(3
                , new String[]{"include_mine_talent_star", "include_mine_mission_module"}
                , new int[]{15, 16}
                , new int[]{com.bd.ad.v.game.center.R.layout.include_mine_talent_star,
                        com.bd.ad.v.game.center.R.layout.include_mine_mission_module});
        // Maps the ids of views that carry no binding expression to slots 14 and 18 to 38, so that
        // mapBindings can place them in the array handed to the constructor.
        sparseIds = new SparseIntArray();
        sparseIds.put(com.bd.ad.v.game.center.R.id.loading_dialog, 14);
        sparseIds.put(com.bd.ad.v.game.center.R.id.app_bar_layout, 18);
        sparseIds.put(com.bd.ad.v.game.center.R.id.top_status_bar_view, 19);
        sparseIds.put(com.bd.ad.v.game.center.R.id.viewMissionTopBg, 20);
        sparseIds.put(com.bd.ad.v.game.center.R.id.tv_mine_coin, 21);
        sparseIds.put(com.bd.ad.v.game.center.R.id.tv_mine_coin_hint, 22);
        sparseIds.put(com.bd.ad.v.game.center.R.id.tv_no_advertising_coupons, 23);
        sparseIds.put(com.bd.ad.v.game.center.R.id.tv_no_advertising_coupons_hint, 24);
        sparseIds.put(com.bd.ad.v.game.center.R.id.ll_game_circle, 25);
        sparseIds.put(com.bd.ad.v.game.center.R.id.tv_game_circle, 26);
        sparseIds.put(com.bd.ad.v.game.center.R.id.rv_game_circle, 27);
        sparseIds.put(com.bd.ad.v.game.center.R.id.game_circle_mask_left, 28);
        sparseIds.put(com.bd.ad.v.game.center.R.id.game_circle_mask_right, 29);
        sparseIds.put(com.bd.ad.v.game.center.R.id.circle_banner, 30);
        sparseIds.put(com.bd.ad.v.game.center.R.id.rv_game_list, 31);
        sparseIds.put(com.bd.ad.v.game.center.R.id.tv_bind_game, 32);
        sparseIds.put(com.bd.ad.v.game.center.R.id.v_top_bg, 33);
        sparseIds.put(com.bd.ad.v.game.center.R.id.status_bar_view, 34);
        sparseIds.put(com.bd.ad.v.game.center.R.id.iv_mine_setting, 35);
        sparseIds.put(com.bd.ad.v.game.center.R.id.red_point, 36);
        sparseIds.put(com.bd.ad.v.game.center.R.id.iv_mine_share, 37);
        sparseIds.put(com.bd.ad.v.game.center.R.id.view_red_dot, 38);
    }

    /**
     * Pending-change bits: 0x1, 0x2 and 0x4 for the network-error, mission-module and talent-star
     * includes; 0x8 for the user LiveData; 0x10 for the net-error LiveData; 0x20 for the view
     * model; 0x40 for the activity; 0x80 for a full rebind. Access is guarded by synchronizing on
     * this. The initial -1 is replaced by 0x80 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    /**
     * ClickDispatchers that call back onClick with ids 2, 1, 4 and 3 respectively. They are
     * attached to views only during a full rebind.
     */
    private final View.OnClickListener clickListenerTwo;
    private final View.OnClickListener clickListenerOne;
    private final View.OnClickListener clickListenerFour;
    private final View.OnClickListener clickListenerThree;

    /**
     * The refresh listener applied last time. executeBindings passes it to
     * BindingAdapter.setRefreshListener as the old value, then overwrites it.
     */
    private OnRefreshListener refreshListener;

    /**
     * mapBindings walks the inflated view tree and returns the 39-slot array of views and included
     * bindings, which the private constructor casts into the superclass fields.
     */
    public FragmentMineBindingImpl(DataBindingComponent deviceId, View view) {
        this(deviceId, view, mapBindings(deviceId, view, 39, INCLUDES, sparseIds));
    }

    private FragmentMineBindingImpl(DataBindingComponent deviceId, View view, Object[] url) {
        // The value 6 is the number of observable local fields; ids 0 to 5 are the ones
        // onFieldChange dispatches on.
        super(deviceId, view, 6
                , (com.google.android.material.appbar.AppBarLayout) url[18]
                , (com.bd.ad.v.game.center.view.BannerView) url[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) url[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) url[3]
                , (android.view.View) url[28]
                , (android.view.View) url[29]
                , (com.bd.ad.v.game.center.databinding.IncludeMineMissionModuleBinding) url[16]
                , (com.bd.ad.v.game.center.databinding.IncludeMineTalentStarBinding) url[15]
                , (android.widget.ImageView) url[13]
                , (android.widget.ImageView) url[35]
                , (android.widget.ImageView) url[37]
                , (com.bd.ad.v.game.center.base.ui.NiceImageView) url[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) url[25]
                , (android.widget.LinearLayout) url[7]
                , (android.view.View) url[14]
                , (com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding) url[17]
                , (android.view.View) url[36]
                , (com.bd.ad.v.game.center.home.views.VRefreshHeader) url[2]
                , (androidx.recyclerview.widget.RecyclerView) url[27]
                , (androidx.recyclerview.widget.RecyclerView) url[31]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) url[1]
                , (com.bd.ad.v.game.center.base.ui.VTitleStatusBarView) url[34]
                , (com.bd.ad.v.game.center.base.ui.VTitleStatusBarView) url[19]
                , (com.bd.ad.v.game.center.common.view.DinTextView) url[8]
                , (android.widget.TextView) url[9]
                , (android.widget.Button) url[32]
                , (com.bd.ad.v.game.center.common.view.VMediumTextView12) url[26]
                , (com.bd.ad.v.game.center.common.view.VMediumTextView) url[11]
                , (android.widget.ImageView) url[12]
                , (android.widget.TextView) url[10]
                , (com.bd.ad.v.game.center.common.view.DinTextView) url[21]
                , (android.widget.TextView) url[22]
                , (com.bd.ad.v.game.center.common.view.DinTextView) url[23]
                , (android.widget.TextView) url[24]
                , (com.bd.ad.v.game.center.common.view.VMediumTextView12) url[6]
                , (com.bd.ad.v.game.center.common.view.VMediumTextView12) url[5]
                , (android.view.View) url[33]
                , (android.view.View) url[20]
                , (com.bd.ad.v.game.center.downloadcenter.view.RedDotView) url[38]);
        // Clears the tags that mapBindings used to locate these views; setRootTag then links the
        // root view to this binding.
        clRoot.setTag(null);
        clHeader.setTag(null);
        ivDownloadCenter.setTag(null);
        ivAvatar.setTag(null);
        llTitles.setTag(null);
        refreshHeader.setTag(null);
        refreshLayout.setTag(null);
        tvAccountNumber.setTag(null);
        tvAccountLabel.setTag(null);
        tvHomepage.setTag(null);
        ivHomepage.setTag(null);
        tvLogin.setTag(null);
        tvNickName.setTag(null);
        tvNickNameLabel.setTag(null);
        setRootTag(view);

        // Each dispatcher carries the id that onClick switches on: 1 for login, 2 and 3 for the
        // homepage, 4 for the download center.
        clickListenerTwo = new ClickDispatcher(this, 2);
        clickListenerOne = new ClickDispatcher(this, 1);
        clickListenerFour = new ClickDispatcher(this, 4);
        clickListenerThree = new ClickDispatcher(this, 3);

        // Ensures the first executeBindings attaches the listeners and drawable and reads all
        // data.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14159)
                .isSupported) {
            return;
        }
        synchronized (this) {
            // Assigning 0x80 replaces any other bits. Every mask tested in executeBindings
            // contains 0x80, so all of its blocks run on the next pass.
            dirtyFlags = 128L;
        }
        // Included bindings keep their own dirty state, so each one is invalidated separately.
        includeTalentStar.invalidateAll();
        includeMissionModule.invalidateAll();
        networkErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14160);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Work is pending if this binding has any bits set, or if any of the three includes still
        // has bindings to run.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeTalentStar.hasPendingBindings()) {
            return true;
        }
        if (includeMissionModule.hasPendingBindings()) {
            return true;
        }
        if (networkErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int deviceUrl, Object url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{deviceUrl, url}, this, patchRedirect, false, 14157);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Routes a variable by its BR id to setActivity or setViewModel and returns true. Any
        // other id is ignored and false is returned.
        boolean i = true;
        if (BR.activity == deviceUrl) {
            setActivity((android.app.Activity) url);
        } else if (BR.viewModel == deviceUrl) {
            setViewModel((com.bd.ad.v.game.center.mine.viewModel.MineViewModel) url);
        } else {
            i = false;
        }
        return i;
    }

    @Override
    public void setActivity(android.app.Activity Activity) {
        if (PatchProxy.proxy(new Object[]{Activity}, this, patchRedirect, false, 14155).isSupported) {
            return;
        }
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0x40 only forwards the activity to the two included layouts in executeBindings;
            // onClick reads mActivity directly at click time.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.bd.ad.v.game.center.mine.viewModel.MineViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, patchRedirect, false, 14161).isSupported) {
            return;
        }
        // Registers the new view model as observed local field 5, replacing the previous one, so
        // its property changes reach onViewModelChanged.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 reruns every block that depends on the view model: user data, net error,
            // refresh listener and the includes' view models.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner Url) {
        if (PatchProxy.proxy(new Object[]{Url}, this, patchRedirect, false, 14154).isSupported) {
            return;
        }
        super.setLifecycleOwner(Url);
        // Includes are given the same lifecycle owner so that their LiveData bindings follow it
        // too.
        includeTalentStar.setLifecycleOwner(Url);
        includeMissionModule.setLifecycleOwner(Url);
        networkErrorLayout.setLifecycleOwner(Url);
    }

    @Override
    public boolean onFieldChange(int deviceAdId, Object adIdState, int toInvalidateFlag) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{deviceAdId, adIdState, toInvalidateFlag}, this, patchRedirect, false, 14158);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Dispatches by local field id: 0 to 2 are the included bindings, 3 and 4 are the LiveData
        // registered in executeBindings, and 5 is the view model. Unknown ids report no change.
        switch (deviceAdId) {
            case 0:
                return onNetworkErrorChanged((com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding) adIdState, toInvalidateFlag);
            case 1:
                return onMissionModuleChanged((com.bd.ad.v.game.center.databinding.IncludeMineMissionModuleBinding) adIdState, toInvalidateFlag);
            case 2:
                return onTalentStarChanged((com.bd.ad.v.game.center.databinding.IncludeMineTalentStarBinding) adIdState, toInvalidateFlag);
            case 3:
                return onUserChanged((androidx.lifecycle.MutableLiveData<com.bd.ad.v.game.center.func.login.model.User>) adIdState, toInvalidateFlag);
            case 4:
                return onNetErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) adIdState, toInvalidateFlag);
            case 5:
                return onViewModelChanged((com.bd.ad.v.game.center.mine.viewModel.MineViewModel) adIdState, toInvalidateFlag);
        }
        return false;
    }

    private boolean onNetworkErrorChanged(VNetworkErrorLayoutBinding NetworkError, int Field) {
        // An include change only sets its bit, which makes hasPendingBindings report work. The
        // include's own views are refreshed by executeBindingsOn at the end of executeBindings.
        if (Field == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onMissionModuleChanged(IncludeMineMissionModuleBinding MissionModule, int Field) {
        if (Field == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onTalentStarChanged(IncludeMineTalentStarBinding TalentStar, int Field) {
        if (Field == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onUserChanged(androidx.lifecycle.MutableLiveData<com.bd.ad.v.game.center.func.login.model.User> User, int Field) {
        // A new user value sets 0x8. That alone passes only the 0xb8 and 0xa8 tests, so just the
        // avatar, titles, account and nick-name views are rebound.
        if (Field == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onNetErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NetError, int Field) {
        // 0x10 alone passes only the 0xb8 and 0xb0 tests, so only the error layout's visibility is
        // recomputed.
        if (Field == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(com.bd.ad.v.game.center.mine.viewModel.MineViewModel ViewModel, int Field) {
        // A change of the whole object rebinds everything tied to the view model. A change of only
        // its user property sets 0x8, so just the user-derived views refresh.
        if (Field == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        } else if (Field == BR.user) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14162).isSupported) {
            return;
        }
        long dirtyFlag;
        // Snapshotting and clearing under the lock means any change that arrives during binding
        // sets fresh bits and gets another pass, rather than being lost.
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Activity activity = this.mActivity;
        String url = null;
        String str1 = null;
        List<User.TitlesBean> list = null;
        boolean flag = false;
        MineViewModel model = this.mViewModel;
        MutableLiveData<Boolean> adIdValue = null;
        int accountVisibility = 0;
        int adIdStateVisibility = 0;
        MutableLiveData<User> adIdState = null;

        User userValue = null;

        OnRefreshListener refreshListener = null;

        boolean shark = false;
        int errorVisibility = 0;

        // 0xb8 is the user, net-error, view-model and full-rebind bits. When only the activity bit
        // 0x40 is set, nothing is read from the view model.
        if ((dirtyFlag & 0xb8L) != 0) {


            if ((dirtyFlag & 0xa8L) != 0) {

                if (model != null) {
                    // read viewModel.user
                    adIdState = model.userInfo;
                }

                // Re-registering slot 3 on every pass keeps observation on the current LiveData,
                // so later updates reach onUserChanged; a null value stops observing.
                updateLiveDataRegistration(3, adIdState);


                if (adIdState != null) {
                    // read viewModel.user.getValue()
                    userValue = adIdState.getValue();
                }


                // With no user (a null view model, LiveData or value), the avatar, titles and nick
                // name stay null and the not-logged-in state applies.
                if (userValue != null) {
                    // read viewModel.user.getValue().avatar
                    str1 = userValue.avatar;
                    // read viewModel.user.getValue().titles
                    list = userValue.titles;
                    // read viewModel.user.getValue().nickName
                    url = userValue.nickName;
                    // read viewModel.user.getValue().isAccountLogin()
                    shark = userValue.isAccountLogin();
                }


                if ((dirtyFlag & 0xa8L) != 0) {
                    if (shark) {
                        dirtyFlag |= 0x200L;
                    } else {
                        dirtyFlag |= 0x100L;
                    }
                }
                boolean nickNameIsEmpty = TextUtils.isEmpty(url);
                // Example: isAccountLogin returning true shows both account views; false, or no
                // user, sets them to GONE.
                accountVisibility = (shark) ? View.VISIBLE : View.GONE;


                if ((dirtyFlag & 0xa8L) != 0) {
                    if (nickNameIsEmpty) {
                        dirtyFlag |= 0x800L;
                    } else {
                        dirtyFlag |= 0x400L;
                    }
                }

                // A null or empty nick name hides its label; a name such as "abc" shows it.
                adIdStateVisibility = (nickNameIsEmpty) ? View.GONE : View.VISIBLE;

            }
            if ((dirtyFlag & 0xb0L) != 0) {
                if (model != null) {
                    // read viewModel.isNetError()
                    adIdValue = model.isNetError();
                }

                // Slot 4 observes the current net-error LiveData, so that later updates reach
                // onNetErrorChanged.
                updateLiveDataRegistration(4, adIdValue);


                // safeUnbox turns a null Boolean into false, so a LiveData with no value keeps the
                // error layout hidden.
                if (adIdValue != null) {
                    // read viewModel.isNetError().getValue()
                    flag = ViewDataBinding.safeUnbox(adIdValue.getValue());
                }


                if ((dirtyFlag & 0xb0L) != 0) {
                    if (flag) {
                        dirtyFlag |= 0x2000L;
                    } else {
                        dirtyFlag |= 0x1000L;
                    }
                }

                errorVisibility = (flag) ? View.VISIBLE : View.GONE;
            }
            // The listener is read only on a view-model change or a full rebind. A null model
            // yields a null listener.
            if ((dirtyFlag & 0xa0L) != 0) {

                if (model != null) {
                    // read viewModel.refreshListener
                    refreshListener = model.getRefreshListener();
                }
            }
        }
        // 0xc0 is the activity bit or a full rebind; both includes receive the activity directly.
        if ((dirtyFlag & 0xc0L) != 0) {
            this.includeMissionModule.setActivity(activity);

            this.includeTalentStar.setActivity(activity);
        }
        if ((dirtyFlag & 0xa0L) != 0) {
            this.includeMissionModule.setViewModel(model);

            this.includeTalentStar.setViewModel(model);
            // Passes the previously applied listener (the field) and the new one (the local) so
            // the adapter can swap them. The field is updated only at the end of this method.
            com.bd.ad.v.game.center.utils.BindingAdapter.setRefreshListener(refreshLayout, this.refreshListener, refreshListener);
        }
        // One-time setup, done only on a full rebind: the click dispatchers and the refresh
        // header's loading drawable.
        if ((dirtyFlag & 0x80L) != 0) {

            this.ivDownloadCenter.setOnClickListener(this.clickListenerFour);


            this.refreshHeader.setLoadingDrawable(getDrawableFromResource(this.refreshHeader, com.bd.ad.v.game.center.R.drawable.v_process_white_bar_loading_anim));


            this.tvHomepage.setOnClickListener(this.clickListenerTwo);


            this.ivHomepage.setOnClickListener(this.clickListenerThree);


            this.tvLogin.setOnClickListener(this.clickListenerOne);
        }

        if ((dirtyFlag & 0xa8L) != 0) {

            // Loads the avatar URL with no placeholder, no error drawable, no extra option string
            // and no load listener.
            com.bd.ad.v.game.center.utils.BindingAdapter.loadImageWithOptions(this.ivAvatar, str1, (Drawable) null, (Drawable) null, (String) null, (ImageLoadListener) null);
            com.bd.ad.v.game.center.utils.BindingAdapter.setTitleIcons(llTitles, list);
            this.tvAccountNumber.setVisibility(accountVisibility);
            this.tvAccountLabel.setVisibility(accountVisibility);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvNickName, url);
            this.tvNickNameLabel.setVisibility(adIdStateVisibility);

        }

        if ((dirtyFlag & 0xb0L) != 0) {

            // The visibility is applied to the included layout's root view.
            this.networkErrorLayout.getRoot().setVisibility(errorVisibility);
        }

        if ((dirtyFlag & 0xa0L) != 0) {

            // Stored after the adapter call so that the next rebind passes this listener as the
            // old value.
            this.refreshListener = refreshListener;
        }
        // The includes are executed on every pass, whatever bits were set, so their own pending
        // changes are applied.
        executeBindingsOn(includeTalentStar);
        executeBindingsOn(includeMissionModule);
        executeBindingsOn(networkErrorLayout);
    }

    // click callbacks
    @Override
    public final void onClick(int arg0, android.view.View arg1) {
        if (PatchProxy.proxy(new Object[]{arg0, arg1}, this, patchRedirect, false, 14156).isSupported) {
            return;
        }
        // Each case reads mViewModel and mActivity at click time and does nothing if the view
        // model is null. A null activity is passed on unchanged.
        switch (arg0) {
            // Ids 2 and 3 (the homepage text and icon) lead to the same homepage action.
            case 2: { // callback of 2
                {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel
                    com.bd.ad.v.game.center.mine.viewModel.MineViewModel viewModel = mViewModel;
                    // activity
                    android.app.Activity activity = mActivity;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        viewModel.openHomepage(activity);
                    }
                }
                break;
            }
            case 3: { // callback of 3
                {
                    // activity
                    android.app.Activity activity = mActivity;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel
                    com.bd.ad.v.game.center.mine.viewModel.MineViewModel viewModel = mViewModel;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModel.openHomepage(activity);
                    }
                }
                break;
            }
            // Id 1 belongs to the login text view.
            case 1: { // callback of 1
                {
                    // activity
                    android.app.Activity activity = mActivity;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel
                    com.bd.ad.v.game.center.mine.viewModel.MineViewModel viewModel = mViewModel;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModel.login(activity);
                    }
                }
                break;
            }
            // Id 4 belongs to the download-center icon.
            case 4: { // callback of 4
                {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel
                    com.bd.ad.v.game.center.mine.viewModel.MineViewModel viewModel = mViewModel;
                    // activity
                    android.app.Activity activity = mActivity;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        viewModel.openDownloadCenter(activity);
                    }
                }
                break;
            }
        }
    }
}
