/*
 * Shows a two-button confirmation dialog for a moderation action and, on the positive button,
 * turns the confirmation into an activity result. Every public method ends in show with a fixed
 * request code and title; the short-named methods such as stick or delete only forward to their
 * dialog counterparts. Post-level actions use codes in the 1001 to 1011 range and review-level
 * ones 11008 to 11012. The result Intent is empty, so the activity's result handler must tell them
 * apart by request code alone.
 */
package com.bd.ad.v.game.center.community.detail.logic.actions;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.view.CommonDialog;

/**
 * Confirmation dialogs of the community manage actions. Each asks the user to confirm one action;
 * a confirmation comes back to the activity's onActivityResult with the action's request code and
 * result code 273, where the page's menu actions carry it out.
 */
public class CommunityActionUtil {
    /** Result code of a confirmed action. */
    private static final int RESULT_CONFIRMED = 273;

    public static void showDeletePostDialog(Activity activity) {
        show(activity, 1001, "确定删除该帖子吗？");
    }

    public static void showSetStickyDialog(Activity activity) {
        show(activity, 1002, "确定置顶吗？");
    }

    public static void stick(Activity activity) {
        showSetStickyDialog(activity);
    }

    public static void showCancelStickyDialog(Activity activity) {
        show(activity, 1003, "确定取消置顶吗？");
    }

    public static void unstick(Activity activity) {
        showCancelStickyDialog(activity);
    }

    public static void showMuteOneDayDialog(Activity activity) {
        show(activity, 1004, "确定禁言该用户1天吗？");
    }

    public static void muteOneDay(Activity activity) {
        showMuteOneDayDialog(activity);
    }

    public static void showMuteForeverDialog(Activity activity) {
        show(activity, 1005, "确定永久禁言该用户吗？");
    }

    public static void muteForever(Activity activity) {
        showMuteForeverDialog(activity);
    }

    public static void showSetQualityDialog(Activity activity) {
        show(activity, 1006, "确定加精吗？");
    }

    public static void showCancelQualityDialog(Activity activity) {
        show(activity, 1007, "确定取消加精吗？");
    }

    public static void showCancelFineDialog(Activity activity) {
        show(activity, 1008, "确定取消优推吗？");
    }

    public static void showSetFineDialog(Activity activity) {
        show(activity, 1009, "确定优推吗？");
    }

    public static void showMuteThreeDaysDialog(Activity activity) {
        show(activity, 1011, "确定禁言该用户3天吗？");
    }

    public static void muteThreeDay(Activity activity) {
        showMuteThreeDaysDialog(activity);
    }

    public static void showDeleteDialog(Activity activity) {
        show(activity, 11008, "确定删除吗？");
    }

    public static void delete(Activity activity) {
        showDeleteDialog(activity);
    }

    public static void showMuteOneDayReviewDialog(Activity activity) {
        show(activity, 11009, "确定禁言该用户1天吗？");
    }

    public static void showMuteForeverReviewDialog(Activity activity) {
        show(activity, 11010, "确定永久禁言该用户吗？");
    }

    public static void showDeleteReviewDialog(Activity activity) {
        show(activity, 11011, "确定删除该评论吗？");
    }

    public static void showMuteThreeDaysReviewDialog(Activity activity) {
        show(activity, 11012, "确定禁言该用户3天吗？");
    }

    private static void show(Activity activity, int requestCode, String title) {
        // A null or finishing activity gets no dialog, so nothing is delivered for that request.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        CommonDialog dialog = new CommonDialog(activity, new CommonDialog.CommonDialogBuilder()
                .setTitle(title)
                .setPositiveText("确定")
                .setNegativeText("取消"));
        dialog.setButtonClickListener(new CommonDialog.ButtonClickListener() {
            @Override
            public void onPositiveClick(View view) {
                // The dialog is dismissed before the result is sent; the negative button only
                // dismisses, so a cancel produces no activity result at all.
                dialog.dismiss();
                deliverConfirmed(activity, requestCode);
            }

            @Override
            public void onNegativeClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private static void deliverConfirmed(Activity activity, int requestCode) {
        // Checked again because the activity may have started finishing while the dialog was open.
        if (activity.isFinishing()) {
            return;
        }
        // createPendingResult yields a one-shot PendingIntent that, when sent, calls this
        // activity's onActivityResult with requestCode and the sent result code. For example,
        // confirming the sticky dialog arrives as onActivityResult(1002, 273, intent).
        // FLAG_IMMUTABLE stops senders from filling in the empty Intent.
        PendingIntent result = activity.createPendingResult(requestCode, new Intent(),
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        try {
            result.send(RESULT_CONFIRMED);
        } catch (PendingIntent.CanceledException e) {
            // A cancelled intent is only logged; the user's confirmation then leads to no result.
            VLog.e("CommunityActionUtil", "confirm result not delivered: " + requestCode, e);
        }
    }
}
