/*
 * Shows the operation menu for a post in one of three button groups (another user's post, the
 * user's own post, or manager tools), chosen by popupType, and turns each button click into a
 * Listener call plus a reported event. Callers set the detail, popup type and listener before
 * showAt. showAt picks the visible group, refreshes the manager labels and permissions for type 3,
 * and shows the window only when a detail is set. onClick sets actionTaken before dismissing, so
 * the dismiss listener reports "back" only when the window closes without any button click.
 */
package com.bd.ad.v.game.center.community.detail.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.community.detail.logic.CommunityEventReporter;
import com.bd.ad.v.game.center.community.detail.model.CommunityDetail;
import com.bd.ad.v.game.center.community.detail.model.CommunityStatBean;
import com.bd.ad.v.game.center.community.detail.model.UserStat;
import com.bd.ad.v.game.center.databinding.LayoutCommunityDetailOperationPopBinding;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 详情页操作弹框（包括更多和管理员）
 */
public class CommunityOperationPopup implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 1 shows the other-user group, 2 the own group and 3 the manager group; 0, the default,
     * changes no group visibility in showAt.
     */
    private int popupType = 0;

    private final LayoutCommunityDetailOperationPopBinding binding;
    private final PopupWindow popupWindow;

    /** 是否有用户点击某个动作，否则点击后退，关闭弹框 */
    private boolean actionTaken = false;

    private Listener listener;

    /**
     * Shared by every click handler and by showAt. When it is null, showAt does not show the
     * window, and copy and the three toggles do nothing.
     */
    private CommunityDetail detail;

    public CommunityOperationPopup(Context context) {
        binding = LayoutCommunityDetailOperationPopBinding.inflate(LayoutInflater.from(context));
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a background set, so the back key or a tap outside
        // can close the window, which then runs the dismiss listener below.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 绑定子按钮的点击事件
        bindClickListeners();

        // Runs on every dismissal, whether from a click, the back key or an outside tap; only
        // closings with no click before them are reported as "back".
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11862).isSupported) {
                    return;
                }
                if (!actionTaken) {
                    CommunityEventReporter.reportMoreClick(detail, "back");
                }
            }
        });
    }

    public void setDetail(CommunityDetail detail) {
        this.detail = detail;
    }

    /**
     * Resetting actionTaken here makes each showing start unclicked; if a caller reshows without
     * calling this, a flag left true by the last click suppresses the "back" report.
     */
    public void setPopupType(int popupType) {
        this.popupType = popupType;
        actionTaken = false;
    }

    public void setOperationListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * This class is the one listener for all sixteen buttons, and onClick tells them apart by view
     * id.
     */
    private void bindClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11864).isSupported) {
            return;
        }
        binding.otherCopy.setOnClickListener(this);
        binding.otherReport.setOnClickListener(this);
        binding.otherShare.setOnClickListener(this);
        binding.userCopy.setOnClickListener(this);
        binding.userDelete.setOnClickListener(this);
        binding.userShare.setOnClickListener(this);
        binding.managerCopy.setOnClickListener(this);
        binding.managerReport.setOnClickListener(this);
        binding.managerBoutique.setOnClickListener(this);
        binding.managerDelete.setOnClickListener(this);
        binding.managerForbidSpeech.setOnClickListener(this);
        binding.managerForbidSpeechDay.setOnClickListener(this);
        binding.managerForbidSpeechThreeDay.setOnClickListener(this);
        binding.managerShare.setOnClickListener(this);
        binding.managerFine.setOnClickListener(this);
        binding.managerSticky.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Click tracking runs before the patch check, so it records the click even when the rest
        // of the method is skipped.
        ClickAgent.onClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11866).isSupported) {
            return;
        }
        // 根据点击不同的控件执行相应的操作，
        if (v.getId() == R.id.other_copy || v.getId() == R.id.user_copy || v.getId() == R.id.manager_copy) {
            copyContent();
            CommunityEventReporter.reportMoreClick(detail, "copy");
        } else if (v.getId() == R.id.other_share || v.getId() == R.id.user_share || v.getId() == R.id.manager_share) {
            if (listener != null) {
                listener.sharePost(detail);
            }
            CommunityEventReporter.reportMoreClick(detail, "share");
        } else if (v.getId() == R.id.other_report || v.getId() == R.id.manager_report) {
            if (listener != null) {
                listener.reportPost(detail);
            }
            CommunityEventReporter.reportMoreClick(detail, "report");
        } else if (v.getId() == R.id.user_delete || v.getId() == R.id.manager_delete) {
            if (listener != null) {
                listener.deletePost(detail);
            }
            CommunityEventReporter.reportMoreClick(detail, "delete");
        } else if (v.getId() == R.id.manager_sticky) {
            toggleSticky();
            CommunityEventReporter.reportMoreClick(detail, "top");
        } else if (v.getId() == R.id.manager_boutique) {
            toggleQuality();
            CommunityEventReporter.reportMoreClick(detail, "quality");
        } else if (v.getId() == R.id.manager_forbid_speech_day) {
            if (listener != null) {
                listener.muteOneDay(detail);
            }
            CommunityEventReporter.reportMoreClick(detail, "mute_1d");
        } else if (v.getId() == R.id.manager_forbid_speech_three_day) {
            if (listener != null) {
                listener.muteThreeDays(detail);
            }
            CommunityEventReporter.reportMoreClick(detail, "mute_3d");
        } else if (v.getId() == R.id.manager_forbid_speech) {
            if (listener != null) {
                listener.muteForever(detail);
            }
            CommunityEventReporter.reportMoreClick(detail, "mute_forever");
        } else if (v.getId() == R.id.manager_fine) {
            toggleFine();
            CommunityEventReporter.reportMoreClick(detail, "boost");
        }
        // Set before dismiss() so onDismiss sees the click and skips the "back" report; a click on
        // any id, even one not matched above, counts as an action.
        actionTaken = true;

        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void copyContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11867).isSupported) {
            return;
        }
        // Unlike the other listener calls in onClick, copy also needs a non-null detail.
        if (listener != null && detail != null) {
            listener.copyPost(detail);
        }
    }

    private void toggleFine() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11870).isSupported) {
            return;
        }
        if (listener == null) {
            return;
        }
        if (detail == null) {
            return;
        }
        CommunityStatBean stat = detail.getStat();
        if (stat == null) {
            return;
        }
        // The current fine flag picks the call: a post already marked fine gets cancelFine,
        // otherwise setFine; a null listener, detail or stat means no call. toggleQuality and
        // toggleSticky follow the same pattern.
        if (stat.isFine()) {
            listener.cancelFine(detail);
        } else {
            listener.setFine(detail);
        }
    }

    private void toggleQuality() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11865).isSupported) {
            return;
        }
        if (listener == null) {
            return;
        }
        if (detail == null) {
            return;
        }
        CommunityStatBean stat = detail.getStat();
        if (stat == null) {
            return;
        }
        if (stat.isQuality()) {
            listener.cancelQuality(detail);
        } else {
            listener.setQuality(detail);
        }
    }

    private void toggleSticky() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11863).isSupported) {
            return;
        }
        if (listener == null) {
            return;
        }
        if (detail == null) {
            return;
        }
        CommunityStatBean stat = detail.getStat();
        if (stat == null) {
            return;
        }
        // Example: when the stat reports sticky, the click sends cancelSticky, and
        // updateManagerState has already switched the button to its cancel string.
        if (stat.isSticky()) {
            listener.cancelSticky(detail);
        } else {
            listener.setSticky(detail);
        }
    }

    /**
     * 根据弹框的类型来显示不同的子视图，并显示弹框
     */
    public void showAt(View anchorView, int gravity, int x, int y) {
        if (PatchProxy.proxy(new Object[]{anchorView, new Integer(gravity), new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, 11871).isSupported) {
            return;
        }
        // Group visibility is decided on every showing because the same window is reused; a type
        // outside 1 to 3 leaves the previous visibilities in place.
        switch (popupType) {
            case 1:
                DensityUtils.showView(binding.otherLayout);
                DensityUtils.hideViews(new View[]{binding.userLayout, binding.managerLayout});
                break;
            case 2:
                binding.userLayout.setVisibility(View.VISIBLE);
                DensityUtils.hideViews(new View[]{binding.otherLayout, binding.managerLayout});
                break;
            case 3:
                // 管理员菜单
                DensityUtils.hideViews(new View[]{binding.otherLayout, binding.userLayout});
                binding.managerLayout.setVisibility(View.VISIBLE);
                // Manager labels and item visibility depend on the detail's current stat and
                // permissions, so they are recomputed each time the manager group is shown.
                updateManagerState();
                break;
        }
        // The visibility work above runs even without a detail, but the window is shown only once
        // a detail has been set.
        if (detail == null) {
            return;
        }
        popupWindow.showAtLocation(anchorView, gravity, x, y);
    }

    private void updateManagerState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11868).isSupported) {
            return;
        }
        if (detail == null) {
            return;
        }
        CommunityStatBean stat = detail.getStat();
        if (stat == null) {
            return;
        }
        // Each label uses its cancel string while the matching flag is set, in step with the
        // toggle methods, which send the cancel call in that same state.
        if (stat.isFine()) {
            binding.managerFine.setText(R.string.manager_fine_cancel);
        } else {
            binding.managerFine.setText(R.string.manager_fine);
        }
        if (stat.isQuality()) {
            binding.managerBoutique.setText(R.string.manager_boutique_cancel);
        } else {
            binding.managerBoutique.setText(R.string.manager_boutique);
        }
        if (stat.isSticky()) {
            binding.managerSticky.setText(R.string.manager_sticky_cancel);
        } else {
            binding.managerSticky.setText(R.string.manager_sticky);
        }

        // 根据权限显示隐藏按钮
        UserStat userStat = detail.getUserStat();
        if (userStat == null) {
            return;
        }
        UserStat.Permission permission = userStat.getPermission();
        if (permission == null) {
            return;
        }

        // Each permission shows or hides an item together with its divider; the permanent-mute
        // item is toggled on its own, without a divider.
        if (permission.isSetQuality()) {
            DensityUtils.showViews(new View[]{binding.managerBoutique, binding.managerBoutiqueDivider});
        } else {
            DensityUtils.hideViews(new View[]{binding.managerBoutique, binding.managerBoutiqueDivider});
        }

        if (permission.isStick()) {
            DensityUtils.showViews(new View[]{binding.managerSticky, binding.managerStickyDivider});
        } else {
            DensityUtils.hideViews(new View[]{binding.managerSticky, binding.managerStickyDivider});
        }

        if (permission.isSetFine()) {
            DensityUtils.showViews(new View[]{binding.managerFine, binding.managerFineDivider});
        } else {
            DensityUtils.hideViews(new View[]{binding.managerFine, binding.managerFineDivider});
        }

        if (permission.isBanOneDay()) {
            DensityUtils.showViews(new View[]{binding.managerForbidSpeechDay, binding.managerForbidSpeechDayDivider});
        } else {
            DensityUtils.hideViews(new View[]{binding.managerForbidSpeechDay, binding.managerForbidSpeechDayDivider});
        }

        if (permission.isBanThreeDay()) {
            DensityUtils.showViews(new View[]{binding.managerForbidSpeechThreeDay, binding.managerForbidSpeechThreeDayDivider});
        } else {
            DensityUtils.hideViews(new View[]{binding.managerForbidSpeechThreeDay, binding.managerForbidSpeechThreeDayDivider});
        }

        if (permission.isBanForever()) {
            DensityUtils.showView(binding.managerForbidSpeech);
        } else {
            DensityUtils.hideViews(new View[]{binding.managerForbidSpeech});
        }

        if (permission.isDelete()) {
            DensityUtils.showViews(new View[]{binding.managerDelete, binding.managerDeleteDivider});
        } else {
            DensityUtils.hideViews(new View[]{binding.managerDelete, binding.managerDeleteDivider});
        }
    }

    /**
     * Implemented by the actions object the caller supplies; each method receives the popup's
     * current detail, which copyPost never gets as null but the other calls can.
     */
    public interface Listener {
        /**
         * 删除主帖
         */
        void deletePost(CommunityDetail content);

        void sharePost(CommunityDetail content);

        void reportPost(CommunityDetail content);

        void setSticky(CommunityDetail content);

        void cancelSticky(CommunityDetail content);

        void cancelQuality(CommunityDetail content);

        void setQuality(CommunityDetail content);

        void muteOneDay(CommunityDetail content);

        void muteThreeDays(CommunityDetail content);

        void muteForever(CommunityDetail content);

        void cancelFine(CommunityDetail content);

        void setFine(CommunityDetail content);

        void copyPost(CommunityDetail content);
    }
}
