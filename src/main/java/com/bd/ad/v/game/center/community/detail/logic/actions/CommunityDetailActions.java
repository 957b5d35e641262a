/*
 * Receives the post operations popup's callbacks and turns them into confirmation dialogs, a
 * report, or a clipboard copy, then routes confirmed menu choices to the view model. Most dialog
 * callbacks store the chosen CommunityDetail in the detail field before showing a dialog, and
 * dispatchMenuAction later reads that stored detail to find the author and the user's role. So the
 * callback that shows a dialog has to run before its matching dispatch, or the dispatch works on
 * an older post or on null. The static toast helpers map result codes to messages and are also
 * called from CommunityDeleteLogic.
 */
package com.bd.ad.v.game.center.community.detail.logic.actions;

import android.app.Activity;
import android.text.TextUtils;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.common.util.ClipboardUtil;
import com.bd.ad.v.game.center.community.detail.CommunityUtils;
import com.bd.ad.v.game.center.community.detail.popup.CommunityOperationPopup;
import com.bd.ad.v.game.center.community.detail.model.CommunityDetail;
import com.bd.ad.v.game.center.community.detail.viewmodel.CommunityDetailViewModel;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;
import com.bd.ad.v.game.center.video.model.ContentBean;

/**
 * 帖子详情相关动作回调
 */
public class CommunityDetailActions implements CommunityOperationPopup.Listener {
    /**
     * Not final so detachActivity can clear it; each callback that needs it checks for null first.
     */
    private Activity activity;
    private final CommunityDetailViewModel viewModel;
    /**
     * The post picked last from the popup; it is kept until another callback replaces it.
     * reportPost, copyPost and sharePost do not change it.
     */
    private CommunityDetail detail;

    public CommunityDetailActions(Activity activity, CommunityDetailViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    /**
     * After this, every callback that checks the activity returns early; sharePost and the static
     * helpers do not use it.
     */
    public void detachActivity() {
        this.activity = null;
    }

    @Override
    public void deletePost(CommunityDetail item) {
        // Both guards run before the detail is stored, so a call on a gone or invalid activity
        // leaves the previous detail in place.
        if (this.activity == null) {
            return;
        }
        if (CommunityUtils.isActivityInvalid(activity)) {
            return;
        }
        // Stored before the dialog appears so that dispatchMenuAction, run after the user
        // confirms, can see which post to act on.
        this.detail = item;
        CommunityActionUtil.showDeletePostDialog(activity);
    }

    @Override
    public void sharePost(CommunityDetail item) {
        ToastUtils2.showToast(R.string.copy_suc);
    }

    @Override
    public void reportPost(CommunityDetail item) {
        if (this.activity == null) {
            return;
        }
        if (CommunityUtils.isActivityInvalid(activity)) {
            return;
        }
        // Reporting goes straight to the helper with the item and needs no stored detail.
        CommunityReportHelper.report(activity, item);
    }

    @Override
    public void setSticky(CommunityDetail item) {
        if (this.activity == null) {
            return;
        }
        if (CommunityUtils.isActivityInvalid(activity)) {
            return;
        }
        this.detail = item;
        CommunityActionUtil.showSetStickyDialog(activity);
    }

    @Override
    public void cancelSticky(CommunityDetail item) {
        if (this.activity == null) {
            return;
        }
        if (CommunityUtils.isActivityInvalid(activity)) {
            return;
        }
        this.detail = item;
        CommunityActionUtil.showCancelStickyDialog(activity);
    }

    @Override
    public void cancelQuality(CommunityDetail item) {
        if (this.activity == null) {
            return;
        }
        if (CommunityUtils.isActivityInvalid(activity)) {
            return;
        }
        this.detail = item;
        CommunityActionUtil.showCancelQualityDialog(activity);
    }

    @Override
    public void setQuality(CommunityDetail item) {
        if (this.activity == null) {
            return;
        }
        if (CommunityUtils.isActivityInvalid(activity)) {
            return;
        }
        this.detail = item;
        CommunityActionUtil.showSetQualityDialog(activity);
    }

    @Override
    public void muteOneDay(CommunityDetail item) {
        if (this.activity == null) {
            return;
        }
        if (CommunityUtils.isActivityInvalid(activity)) {
            return;
        }
        this.detail = item;
        CommunityActionUtil.showMuteOneDayDialog(activity);
    }

    @Override
    public void muteThreeDays(CommunityDetail item) {
        if (this.activity == null) {
            return;
        }
        if (CommunityUtils.isActivityInvalid(activity)) {
            return;
        }
        this.detail = item;
        CommunityActionUtil.showMuteThreeDaysDialog(activity);
    }

    @Override
    public void muteForever(CommunityDetail item) {
        if (this.activity == null) {
            return;
        }
        if (CommunityUtils.isActivityInvalid(activity)) {
            return;
        }
        this.detail = item;
        CommunityActionUtil.showMuteForeverDialog(activity);
    }

    @Override
    public void cancelFine(CommunityDetail item) {
        if (this.activity == null) {
            return;
        }
        if (CommunityUtils.isActivityInvalid(activity)) {
            return;
        }
        this.detail = item;
        CommunityActionUtil.showCancelFineDialog(activity);
    }

    @Override
    public void setFine(CommunityDetail item) {
        if (this.activity == null) {
            return;
        }
        if (CommunityUtils.isActivityInvalid(activity)) {
            return;
        }
        this.detail = item;
        CommunityActionUtil.showSetFineDialog(activity);
    }

    @Override
    public void copyPost(CommunityDetail item) {
        // Only null checks guard this path; the activity validity check used by the dialog
        // callbacks is not applied here.
        if (item == null || this.activity == null) {
            return;
        }
        ContentBean info = item.getContent();
        if (info == null) {
            return;
        }
        String text = info.getContent();
        // The post body text is copied under the clip label DETAIL_TEXT, followed by the shared
        // copy success toast.
        ClipboardUtil.copyText(activity, "DETAIL_TEXT", text);
        ToastUtils2.showToast(R.string.copy_suc);
    }

    /**
     * 对菜单操作进行实际操作内容的转发
     */
    public void dispatchMenuAction(int menuId, int type) {
        // Any type other than 273 is ignored, as is any call made without a view model.
        if (type != 273) {
            return;
        }
        if (viewModel == null) {
            return;
        }
        // Ids 1002, 1003, 1006 and 1007 map to reply ops 1 to 4 in that order, while 1008 maps to
        // op 6 and 1009 to op 5.
        switch (menuId) {
            case 1002:
                viewModel.handleReplyOp(1);
                break;
            case 1003:
                viewModel.handleReplyOp(2);
                break;
            case 1006:
                viewModel.handleReplyOp(3);
                break;
            case 1007:
                viewModel.handleReplyOp(4);
                break;
            case 1001: {
                // The role comes from the stored detail, so this branch depends on an earlier
                // dialog callback having set it. Roles other than 2 and 3 do nothing.
                int role = CommunityUtils.getUserRole(detail);
                if (role == 2) {
                    viewModel.dispatchFloorAction();
                } else if (role == 3) {
                    /// 判断删除操作是否是自己的
                    User user = UserInfoUtil.INSTANCE.getCurUser();
                    // A logged-out user yields an empty id, which can never match because the
                    // author id must be non-empty.
                    String mineId = user != null ? user.openId : "";
                    ReviewReplyModel.ReplyBean.AccountBean author = detail != null ? detail.getAuthor() : null;
                    String targetId = author != null ? author.getSdk_open_id() : "";
                    // Example: current openId "a" and author id "a" leads to dispatchFloorAction,
                    // while author id "b" leads to handleReplyOp(7).
                    if (!TextUtils.isEmpty(targetId) && targetId.equals(mineId)) {
                        viewModel.dispatchFloorAction();
                    } else {
                        viewModel.handleReplyOp(7);
                    }
                }
                break;
            }
            case 1008:
                viewModel.handleReplyOp(6);
                break;
            case 1009:
                viewModel.handleReplyOp(5);
                break;
            case 1004: {
                // Ids 1004, 1005 and 1011 pass 2, 3 and 4 with the author's sdk open id. With no
                // stored detail or no author, the method returns and nothing is dispatched.
                ReviewReplyModel.ReplyBean.AccountBean account = detail != null ?
                        detail.getAuthor() : null;
                if (account == null) {
                    return;
                }
                viewModel.handleReplyAction(2,
                        account.getSdk_open_id());
                break;
            }
            case 1005: {
                ReviewReplyModel.ReplyBean.AccountBean account = detail != null ?
                        detail.getAuthor() : null;
                if (account == null) {
                    return;
                }
                viewModel.handleReplyAction(3,
                        account.getSdk_open_id());
                break;
            }
            case 1011: {
                ReviewReplyModel.ReplyBean.AccountBean account = detail != null ?
                        detail.getAuthor() : null;
                if (account == null) {
                    return;
                }
                viewModel.handleReplyAction(4,
                        account.getSdk_open_id());
                break;
            }
            default:
                break;
        }
    }

    /**
     * Each type from 1 to 7 has its own success message; any other value shows nothing.
     */
    public static void showResultToast(int type) {
        switch (type) {
            case 1:
                // 置顶
                ToastUtils2.showToast(R.string.sticky_suc);
                break;
            case 2:
                // 取消置顶
                ToastUtils2.showToast(R.string.sticky_cancel_suc);
                break;
            case 3:
                // 加精
                ToastUtils2.showToast(R.string.boutique_suc);
                break;
            case 4:
                // 取消加精
                ToastUtils2.showToast(R.string.cancel_boutique_suc);
                break;
            case 5:
                // 优推
                ToastUtils2.showToast(R.string.fine_suc);
                break;
            case 6:
                // 取消优推
                ToastUtils2.showToast(R.string.fine_cancel_suc);
                break;
            case 7:
                // 删除帖子
                ToastUtils2.showToast(R.string.delete_suc);
                break;
        }
    }

    /**
     * Types 2, 4 and 3 map to one-day, three-day and permanent messages; any other value shows
     * nothing.
     */
    public static void showForbidSpeechToast(int type) {
        switch (type) {
            case 2:
                // 禁言一天
                ToastUtils2.showToast(R.string.forbid_speech_day_suc);
                break;
            case 4:
                // 禁言三天
                ToastUtils2.showToast(R.string.forbid_speech_three_day_suc);
                break;
            case 3:
                // 永久禁言
                ToastUtils2.showToast(R.string.forbid_speech_suc);
                break;
        }
    }

    /**
     * Called from CommunityDeleteLogic after a delete request succeeds.
     */
    public static void showDeleteSuccessToast() {
        ToastUtils2.showToast(R.string.delete_suc);
    }

    /**
     * Called from CommunityDeleteLogic when a delete request fails.
     */
    public static void showDeleteFailToast() {
        ToastUtils2.showToast(R.string.delete_fail);
    }
}
