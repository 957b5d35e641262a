/*
 * Handles the menu opened on one floor or one reply of a post. A menu click logs an analytics tap,
 * then copies text, opens a report, or shows a delete or mute confirmation dialog, and
 * dispatchMenuAction later routes the confirmed choice to the view model. The target is chosen by
 * which of reviewFloor and replyItem is non-null. All fields are fixed when the object is built.
 * When both are set, the floor takes priority for copying, author lookup and dispatch, while
 * reporting and tracking handle each one that is present.
 */
package com.bd.ad.v.game.center.community.detail.logic.actions;

import android.app.Activity;
import android.text.TextUtils;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.common.util.ClipboardUtil;
import com.bd.ad.v.game.center.community.detail.CommunityUtils;
import com.bd.ad.v.game.center.community.detail.logic.CommunityEventReporter;
import com.bd.ad.v.game.center.community.detail.model.CommunityDetail;
import com.bd.ad.v.game.center.community.detail.model.CommunityItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReplyItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReviewFloor;
import com.bd.ad.v.game.center.community.detail.viewmodel.CommunityDetailViewModel;
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;
import com.bd.ad.v.game.center.video.model.ContentBean;
import com.bd.ad.v.game.center.view.dialog.CommunityMenuDialog;

/**
 * 楼层或者回复弹出菜单回调
 */
public class ReviewMenuActions implements CommunityMenuDialog.MenuListener {

    /**
     * Final fields fix one target per instance; a different floor or reply needs a new instance.
     */
    private final Activity activity;
    private final CommunityDetail detail;
    private final CommunityReviewFloor reviewFloor;
    private final CommunityReplyItemModel replyItem;
    private final CommunityDetailViewModel viewModel;

    public ReviewMenuActions(Activity activity,
                             CommunityDetail detail,
                             CommunityReviewFloor floor,
                             CommunityReplyItemModel replyItem,
                             CommunityDetailViewModel viewModel) {
        this.activity = activity;
        this.detail = detail;
        this.reviewFloor = floor;
        this.replyItem = replyItem;
        this.viewModel = viewModel;
    }

    /**
     * Returns an empty string when there is no floor or the floor has no thread post, so tracking
     * still runs.
     */
    private String getPostId() {
        if (reviewFloor == null) {
            return "";
        }
        CommunityItemModel model = reviewFloor.getPostForThread();
        return model != null ? model.getId() : "";
    }

    private String getReplyId() {
        if (replyItem == null) {
            return "";
        }
        return replyItem.getId();
    }

    @Override
    public void onMenuItemClick(int menuId) {
        // A null activity skips everything, tracking included.
        if (activity == null) {
            return;
        }
        switch (menuId) {
            case 1:
                copyReviewText();
                trackMenuAction("copy");
                break;
            case 2: {
                // The tap is logged before the activity check, so it is recorded even when the
                // report cannot open.
                trackMenuAction("report");
                if (CommunityUtils.isActivityInvalid(activity)) {
                    return;
                }
                if (reviewFloor != null) {
                    CommunityReportHelper.report(activity, detail, reviewFloor);
                }
                if (replyItem != null) {
                    CommunityReportHelper.report(activity, detail, replyItem);
                }
                break;
            }
            case 3: {
                trackMenuAction("delete");
                if (CommunityUtils.isActivityInvalid(activity)) {
                    return;
                }
                // Order matters: a manageable floor is tried first, then a manageable reply, then
                // role 3 on the post, and each of the first two shows the review delete dialog. If
                // none of these applies, only the tap is logged.
                if (CommunityUtils.canManageFloor(reviewFloor)) {
                    CommunityActionUtil.showDeleteReviewDialog(activity);
                } else if (CommunityUtils.canManageReply(replyItem)) {
                    CommunityActionUtil.showDeleteReviewDialog(activity);
                } else {
                    int role = CommunityUtils.getUserRole(detail);
                    if (role == 3) {
                        CommunityActionUtil.showDeleteDialog(activity);
                    }
                }
                break;
            }
            // Menu ids 5, 6 and 4 show the one-day, three-day and permanent mute dialogs, so the
            // case order does not follow the numbers.
            case 5:
                trackMenuAction("mute_1d");
                if (CommunityUtils.isActivityInvalid(activity)) {
                    return;
                }
                CommunityActionUtil.showMuteOneDayReviewDialog(activity);
                break;
            case 6:
                trackMenuAction("mute_3d");
                if (CommunityUtils.isActivityInvalid(activity)) {
                    return;
                }
                CommunityActionUtil.showMuteThreeDaysReviewDialog(activity);
                break;
            case 4:
                trackMenuAction("mute_forever");
                if (CommunityUtils.isActivityInvalid(activity)) {
                    return;
                }
                CommunityActionUtil.showMuteForeverReviewDialog(activity);
                break;
            // Id -1 is logged as "back" and has no other effect.
            case -1:
                trackMenuAction("back");
                break;
        }
    }

    private void trackMenuAction(String action) {
        // The floor and reply checks are independent, so an instance holding both logs two taps.
        // Floors are logged as content_detailpage and comment, replies as content_list and reply.
        if (reviewFloor != null) {
            String postId = getPostId();
            CommunityEventReporter.reportCommentTap(detail, postId, action,
                    "content_detailpage", "comment");
        }
        if (replyItem != null) {
            String replayId = getReplyId();
            CommunityEventReporter.reportCommentTap(detail, replayId, action,
                    "content_list", "reply");
        }
    }

    private void copyReviewText() {
        ContentBean info;
        // The floor's post content is preferred; otherwise the reply content is used.
        if (reviewFloor == null) {
            info = replyItem != null ? replyItem.getContent() : null;
        } else {
            CommunityItemModel post = reviewFloor.getPostForThread();
            info = post != null ? post.getContent() : null;
        }
        // Missing or empty content still copies an empty string under REVIEW_TEXT and shows the
        // copy toast.
        String text = "";
        if (info != null) {
            text = info.getContent();
            if (TextUtils.isEmpty(text)) {
                text = "";
            }
        }
        ClipboardUtil.copyText(activity, "REVIEW_TEXT", text);
        ToastUtils2.showToast(R.string.copy_suc);
    }

    /**
     * 对菜单操作进行实际操作内容的转发
     */
    public void dispatchMenuAction(int menuId, int type) {
        // Same gate as the post menu: only type 273 with a view model is handled.
        if (type != 273) {
            return;
        }
        if (viewModel == null) {
            return;
        }
        switch (menuId) {
            case 11008:
                if (reviewFloor != null) {
                    // Only role 3 proceeds. A manageable floor goes to onFloorAction and any other
                    // floor to onFloorReply; replies follow the same split with onReplyAction and
                    // onReplyItemAction.
                    int role = CommunityUtils.getUserRole(detail);
                    if (role == 3) {
                        if (CommunityUtils.canManageFloor(reviewFloor)) {
                            viewModel.onFloorAction(reviewFloor);
                        } else {
                            viewModel.onFloorReply(reviewFloor);
                        }
                    }
                } else if (replyItem != null) {
                    int role = CommunityUtils.getUserRole(detail);
                    if (role == 3) {
                        if (CommunityUtils.canManageReply(replyItem)) {
                            viewModel.onReplyAction(replyItem);
                        } else {
                            viewModel.onReplyItemAction(replyItem);
                        }
                    }
                }
                break;
            case 11011:
                // Unlike 11008 there is no role check, and targets that cannot be managed are
                // ignored.
                if (reviewFloor != null) {
                    if (CommunityUtils.canManageFloor(reviewFloor)) {
                        viewModel.onFloorAction(reviewFloor);
                    }
                } else if (replyItem != null) {
                    if (CommunityUtils.canManageReply(replyItem)) {
                        viewModel.onReplyAction(replyItem);
                    }
                }
                break;
            case 11009: {
                // Ids 11009, 11010 and 11012 pass 2, 3 and 4 with the author's sdk open id, the
                // same codes the post menu sends for 1004, 1005 and 1011. They are skipped when no
                // author is found.
                ReviewReplyModel.ReplyBean.AccountBean info = getAuthorAccount();
                if (info != null) {
                    viewModel.handleReplyAction(2,
                            info.getSdk_open_id());
                }
                break;
            }
            case 11010: {
                ReviewReplyModel.ReplyBean.AccountBean info = getAuthorAccount();
                if (info != null) {
                    viewModel.handleReplyAction(3,
                            info.getSdk_open_id());
                }
                break;
            }
            case 11012: {
                ReviewReplyModel.ReplyBean.AccountBean info = getAuthorAccount();
                if (info != null) {
                    viewModel.handleReplyAction(4,
                            info.getSdk_open_id());
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Takes the author of the floor's thread post when a floor is set, otherwise the reply's
     * author. Returns null when no view model is present or no author is found.
     */
    private ReviewReplyModel.ReplyBean.AccountBean getAuthorAccount() {
        if (viewModel == null) {
            return null;
        }
        ReviewReplyModel.ReplyBean.AccountBean account = null;
        if (reviewFloor == null) {
            if (replyItem != null) {
                account = replyItem.getAuthor();
            }
        } else {
            CommunityItemModel model = reviewFloor.getPostForThread();
            if (model != null) {
                account = model.getAuthor();
            }
        }
        return account;
    }
}
