/*
 * Builds and shows the long-press menu dialog for a reply or for a review floor, then keeps that
 * menu's actions object so later touch positions can be forwarded to it. Both show methods read
 * the item's text and stop if it is empty. They then pick a role of 1, 2 or 3, attach a fresh
 * ReviewMenuActions as the dialog's listener, and let applyPermissions decide which mute and
 * delete items appear. dispatchPosition has an effect only after a show method has got this far.
 */
package com.bd.ad.v.game.center.community.detail.logic;

import android.app.Activity;
import android.text.TextUtils;

import com.bd.ad.v.game.center.community.detail.CommunityUtils;
import com.bd.ad.v.game.center.community.detail.logic.actions.ReviewMenuActions;
import com.bd.ad.v.game.center.community.detail.model.CommunityDetail;
import com.bd.ad.v.game.center.community.detail.model.CommunityItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReplyItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReviewFloor;
import com.bd.ad.v.game.center.community.detail.model.UserStat;
import com.bd.ad.v.game.center.community.detail.viewmodel.CommunityDetailViewModel;
import com.bd.ad.v.game.center.video.model.ContentBean;
import com.bd.ad.v.game.center.view.dialog.CommunityMenuDialog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 显示列表弹框管理
 */
public class CommunityDialogHelper {
    /**
     * Read by PatchProxy.proxy at the top of each method; when the proxy reports the call as
     * supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Replaced on every show call that reaches dialog creation, so dispatchPosition reaches the
     * actions of the most recent dialog; it stays null until the first one.
     */
    private ReviewMenuActions replyActions;

    public void showReplyDialog(Activity activity, CommunityDetail detail, CommunityDetailViewModel viewModel, CommunityReplyItemModel replyItem) {
        if (PatchProxy.proxy(new Object[]{activity, detail, viewModel, replyItem}, this, changeQuickRedirect, false, 11568).isSupported) {
            return;
        }
        // A null, finishing or destroyed activity means no dialog is shown and replyActions keeps
        // its previous value.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (replyItem == null) {
            return;
        }
        String content = null;
        ContentBean contentBean = replyItem.getContent();
        if (contentBean != null) {
            content = contentBean.getContent();
        }

        // A null content bean, null text and an empty string all end here, before any dialog or
        // actions object is made.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        int roleType;
        // Ownership is tested first, so a self-reply whose popup type is 3 still gets role 2, with
        // every mute and delete item hidden. Any other reply with popup type 3 gets role 3, and
        // everything else gets role 1.
        if (CommunityUtils.isSelfReply(replyItem)) {
            roleType = 2;
        } else if (CommunityUtils.getPopupType(detail) == 3) {
            roleType = 3;
        } else {
            roleType = 1;
        }
        CommunityMenuDialog dialog = new CommunityMenuDialog(activity, roleType);
        // In the reply case the floor argument is null and the reply item is passed;
        // showFloorDialog does the reverse.
        replyActions = new ReviewMenuActions(activity, detail, null, replyItem, viewModel);
        dialog.setMenuListener(replyActions);
        applyPermissions(dialog, detail, roleType);
        dialog.show();
        dialog.bindContent(CommunityUtils.getAuthorName(replyItem.getAuthor()), content);
    }

    public void showFloorDialog(Activity activity, CommunityDetail detail, CommunityDetailViewModel viewModel, CommunityReviewFloor floor) {
        if (PatchProxy.proxy(new Object[]{activity, detail, viewModel, floor}, this, changeQuickRedirect, false, 11566).isSupported) {
            return;
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        if (floor == null) {
            return;
        }
        // The floor's thread post supplies the author name and text shown in the dialog, so a
        // floor without one gets no dialog.
        CommunityItemModel replyItem = floor.getPostForThread();
        if (replyItem == null) {
            return;
        }
        String content = null;
        ContentBean contentBean = replyItem.getContent();
        if (contentBean != null) {
            content = contentBean.getContent();
        }

        if (TextUtils.isEmpty(content)) {
            return;
        }
        int type;
        // Same role order as in showReplyDialog, but ownership is judged on the whole floor rather
        // than on a reply.
        if (CommunityUtils.isSelfFloor(floor)) {
            type = 2;
        } else if (CommunityUtils.getPopupType(detail) == 3) {
            type = 3;
        } else {
            type = 1;
        }
        CommunityMenuDialog dialog = new CommunityMenuDialog(activity, type);
        replyActions = new ReviewMenuActions(activity, detail, floor, null, viewModel);
        dialog.setMenuListener(replyActions);
        applyPermissions(dialog, detail, type);
        dialog.show();
        dialog.bindContent(CommunityUtils.getAuthorName(replyItem.getAuthor()), content);
    }

    public void dispatchPosition(int posX, int posY) {
        if (PatchProxy.proxy(new Object[]{new Integer(posX), new Integer(posY)}, this, changeQuickRedirect, false, 11567).isSupported) {
            return;
        }
        if (replyActions != null) {
            replyActions.dispatchMenuAction(posX, posY);
        }
    }

    private void applyPermissions(CommunityMenuDialog dialog, CommunityDetail detail, int roleType) {
        if (PatchProxy.proxy(new Object[]{dialog, detail, new Integer(roleType)}, this, changeQuickRedirect, false, 11565).isSupported) {
            return;
        }
        // Only role 3 can reveal the three mute items and delete; roles 1 and 2 hide all four, and
        // detail is read only on the role-3 path. A missing user stat or permission also hides all
        // four.
        if (roleType != 3) {
            applyMenuVisibility(dialog, false, false, false, false);
            return;
        }
        UserStat userStat = detail.getUserStat();
        if (userStat == null) {
            applyMenuVisibility(dialog, false, false, false, false);
            return;
        }
        UserStat.Permission permissionBean = userStat.getPermission();
        if (permissionBean == null) {
            applyMenuVisibility(dialog, false, false, false, false);
            return;
        }

        // Argument order matches applyMenuVisibility: three-day mute, one-day mute, permanent
        // mute, delete.
        applyMenuVisibility(dialog, permissionBean.isBanThreeDay(), permissionBean.isBanOneDay(), permissionBean.isBanForever(), permissionBean.isDelete());
    }

    private void applyMenuVisibility(CommunityMenuDialog dialog, boolean allowThreeDayMute, boolean allowOneDayMute, boolean allowPermanentMute, boolean allowDelete) {
        if (PatchProxy.proxy(new Object[]{dialog, new Byte(allowThreeDayMute ? (byte) 1 : (byte) 0), new Byte(allowOneDayMute ? (byte) 1 : (byte) 0), new Byte(allowPermanentMute ? (byte) 1 : (byte) 0), new Byte(allowDelete ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11569).isSupported) {
            return;
        }
        dialog.setThreeDayMuteVisible(allowThreeDayMute);
        dialog.setOneDayMuteVisible(allowOneDayMute);
        dialog.setForeverMuteVisible(allowPermanentMute);
        dialog.setDeleteVisible(allowDelete);
    }
}
