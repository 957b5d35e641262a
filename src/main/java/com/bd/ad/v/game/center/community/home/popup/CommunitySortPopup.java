/*
 * Drop-down for choosing the thread sort order. Each of its three entries closes the window and
 * passes a code to the SortTypeListener: 2 for new reply, 1 for new thread and 3 for hot thread.
 * The PopupWindow is built on the first showAt and then reused. showAt toggles it, opening it when
 * closed and closing it when open. ClickUtil is called both in showAt and when the window is
 * dismissed, so a dismissal and the next tap on the anchor go through the same click check, and
 * the optional dismiss listener is told after that check.
 */
package com.bd.ad.v.game.center.community.home.popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.util.ClickUtil;
import com.bd.ad.v.game.center.community.util.ThreadTypeUtil;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class CommunitySortPopup {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Optional; it is told of each dismissal, including outside touches, after the ClickUtil call.
     */
    private PopupWindow.OnDismissListener dismissListener;
    private PopupWindow sortWindow;
    private SortTypeListener sortListener;

    /**
     * Receives 1, 2 or 3 from the menu entries; nothing is sent when no listener is set.
     */
    public interface SortTypeListener {
        void onSortTypeChoose(int sortType);
    }

    public CommunitySortPopup(SortTypeListener sortTypeListener) {
        setSortTypeListener(sortTypeListener);
    }

    public CommunitySortPopup(SortTypeListener sortTypeListener, PopupWindow.OnDismissListener onDismissListener) {
        setSortTypeListener(sortTypeListener);
        setDismissListener(onDismissListener);
    }

    public void setSortTypeListener(SortTypeListener sortTypeListener) {
        this.sortListener = sortTypeListener;
    }

    public void setDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    public void show(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 12314).isSupported) {
            return;
        }
        // Anchored directly below the view with no offset.
        showAt(view, 0, 0);
    }

    public void showAt(View view, int xOffset, int yOffset) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(xOffset), new Integer(yOffset)}, this, patchRedirect, false, 12313).isSupported) {
            return;
        }
        View contentView;
        Context context = view.getContext();
        // a click right after the popup was dismissed is ignored
        if (!ClickUtil.tryClick()) {
            ClickUtil.reset();
            return;
        }
        // Thread type 3 takes the layout popup_community_sort_menu2 and every other type the
        // default one; both must hold the three entry ids wired below.
        if (ThreadTypeUtil.getThreadType() == 3) {
            contentView = View.inflate(context, R.layout.popup_community_sort_menu2, null);
        } else {
            contentView = View.inflate(context, R.layout.popup_community_sort_menu, null);
        }
        contentView.findViewById(R.id.tv_new_reply).setOnClickListener(v -> onNewReplyClick(v));
        contentView.findViewById(R.id.tv_new_thread).setOnClickListener(v -> onNewThreadClick(v));
        contentView.findViewById(R.id.tv_hot_thread).setOnClickListener(v -> onHotThreadClick(v));
        // Built once with wrap-content size (-2) on both sides; outside touches close it, and
        // every close runs onPopupDismiss.
        if (this.sortWindow == null) {
            this.sortWindow = new PopupWindow(contentView, -2, -2);
            this.sortWindow.setOutsideTouchable(true);
            this.sortWindow.setOnDismissListener(() -> onPopupDismiss());
        }
        // A call while the window is open closes it instead of reopening it.
        if (!isShowing()) {
            this.sortWindow.showAsDropDown(view, xOffset, yOffset);
        } else {
            dismiss();
        }
    }

    private void onNewReplyClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 12317).isSupported) {
            return;
        }
        dismiss();
        SortTypeListener sortTypeListener = this.sortListener;
        if (sortTypeListener != null) {
            // dismiss comes before notifying, so onPopupDismiss and the dismiss listener run ahead
            // of onSortTypeChoose.
            sortTypeListener.onSortTypeChoose(2);
        }
    }

    private void onNewThreadClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 12319).isSupported) {
            return;
        }
        dismiss();
        SortTypeListener sortTypeListener = this.sortListener;
        if (sortTypeListener != null) {
            sortTypeListener.onSortTypeChoose(1);
        }
    }

    private void onHotThreadClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 12316).isSupported) {
            return;
        }
        dismiss();
        SortTypeListener sortTypeListener = this.sortListener;
        if (sortTypeListener != null) {
            sortTypeListener.onSortTypeChoose(3);
        }
    }

    private void onPopupDismiss() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12315).isSupported) {
            return;
        }
        // This tryClick call at dismissal is what the next showAt checks against, which is how a
        // tap shortly after closing gets turned away.
        ClickUtil.tryClick();
        PopupWindow.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12318).isSupported) {
            return;
        }
        PopupWindow popupWindow = this.sortWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12312);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        PopupWindow popupWindow = this.sortWindow;
        // False until the first showAt builds the window.
        if (popupWindow == null) {
            return false;
        }
        return popupWindow.isShowing();
    }
}
