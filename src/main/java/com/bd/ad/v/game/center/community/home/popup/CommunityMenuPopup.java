/*
 * Shows a small drop-down menu for a community header. show builds a new window on each call
 * unless one is already up; in that case the call only closes it, so tapping the anchor toggles
 * the menu. The my-thread entry opens CommunityMineThreadActivity, going through account login
 * first when needed. The follow entry appears only for followed communities and unfollows through
 * CommunityNavigator. Both entries close the menu first and then log through CommunityEventLog.
 */
package com.bd.ad.v.game.center.community.home.popup;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.util.VAppUtil.DisplayUtil;
import com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean;
import com.bd.ad.v.game.center.community.home.CommunityEventLog;
import com.bd.ad.v.game.center.community.mine.CommunityMineThreadActivity;
import com.bd.ad.v.game.center.community.util.follow.CommunityNavigator;
import com.bd.ad.v.game.center.func.login.LoginManager;
import com.bd.ad.v.game.center.func.login.callback.AccountLoginCallback;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class CommunityMenuPopup {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The last window built by show; it is null before the first show and kept after dismissal, so
     * dismiss and isShowing still have something to act on.
     */
    private PopupWindow menuWindow;

    public void show(final Context context, View view, final CommunityHeaderBean communityHeaderBean) {
        if (PatchProxy.proxy(new Object[]{context, view, communityHeaderBean}, this, patchRedirect, false, 12310).isSupported) {
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_community_menu, null);
        contentView.findViewById(R.id.tv_my_thread).setOnClickListener(v -> onMyThreadClick(context, communityHeaderBean, v));
        // Unfollowed communities get no follow entry, only "my threads".
        if (!communityHeaderBean.getIsFocused()) {
            contentView.findViewById(R.id.tv_follow).setVisibility(View.GONE);
        } else {
            contentView.findViewById(R.id.tv_follow).setOnClickListener(v -> onUnfollowClick(communityHeaderBean, v));
        }
        int width = DisplayUtil.dp2px(92.0f);
        // Height follows the row count: 90 dp with both entries, 45 dp when only my-thread is
        // shown.
        int height = DisplayUtil.dp2px(communityHeaderBean.getIsFocused() ? 90.0f : 45.0f);
        int offsetX = DisplayUtil.dp2px(68.0f);
        if (isShowing()) {
            dismiss();
            return;
        }
        this.menuWindow = new PopupWindow(contentView, width, height);
        this.menuWindow.setOutsideTouchable(true);
        if (!isShowing()) {
            // Drops below the anchor, shifted 68 dp to the left, at a fixed 92 dp width.
            this.menuWindow.showAsDropDown(view, -offsetX, 0);
        } else {
            dismiss();
        }
    }

    private void onMyThreadClick(final Context context, final CommunityHeaderBean communityHeaderBean, View view) {
        if (PatchProxy.proxy(new Object[]{context, communityHeaderBean, view}, this, patchRedirect, false, 12308).isSupported) {
            return;
        }
        dismiss();
        if (!LoginManager.getInstance().isAccountLogin()) {
            // The login call needs an Activity, so context must be one whenever the user is not
            // logged in.
            LoginManager.getInstance().accountLogin((Activity) context, new AccountLoginCallback() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onFail(int code, String msg) {
                }

                @Override
                public void onBindOrLoginSuc(User user) {
                    if (PatchProxy.proxy(new Object[]{user}, this, patchRedirect, false, 12306).isSupported) {
                        return;
                    }
                    CommunityMineThreadActivity.start(context, communityHeaderBean);
                }
            });
        } else {
            CommunityMineThreadActivity.start(context, communityHeaderBean);
        }
        // Logged right away, after the activity is started or the login requested, so it also
        // fires when the login later fails.
        CommunityEventLog.logPersonalListEnter(communityHeaderBean);
    }

    private void onUnfollowClick(CommunityHeaderBean communityHeaderBean, View view) {
        if (PatchProxy.proxy(new Object[]{communityHeaderBean, view}, this, patchRedirect, false, 12309).isSupported) {
            return;
        }
        dismiss();
        // The bean's own follow flag is not changed here; the next show still reads getIsFocused
        // as it stands on the bean.
        CommunityNavigator.getInstance().updateFollowState(communityHeaderBean.id, true, false);
        CommunityEventLog.logUnfollow(communityHeaderBean);
    }

    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12311).isSupported) {
            return;
        }
        PopupWindow popupWindow = this.menuWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * False before the first show, then the state of the last window built.
     */
    public boolean isShowing() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12307);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        PopupWindow popupWindow = this.menuWindow;
        if (popupWindow == null) {
            return false;
        }
        return popupWindow.isShowing();
    }
}
