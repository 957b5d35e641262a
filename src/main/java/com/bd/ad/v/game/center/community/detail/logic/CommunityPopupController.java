/*
 * Shows a post's operation popup just below a "more" view, aligned to its right edge, and forwards
 * later touch positions to the popup's actions object. The popup and the actions object are built
 * on the first show and reused after that. Each show sets the listener, detail and popup type
 * before calling showAt, because showAt reads all three.
 */
package com.bd.ad.v.game.center.community.detail.logic;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.bd.ad.v.game.center.community.detail.CommunityUtils;
import com.bd.ad.v.game.center.community.detail.logic.actions.CommunityDetailActions;
import com.bd.ad.v.game.center.community.detail.model.CommunityDetail;
import com.bd.ad.v.game.center.community.detail.popup.CommunityOperationPopup;
import com.bd.ad.v.game.center.community.detail.viewmodel.CommunityDetailViewModel;
import com.bytedance.android.standard.tools.ui.ScreenUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class CommunityPopupController {
    public static ChangeQuickRedirect changeQuickRedirect;

    private CommunityOperationPopup popup;
    private CommunityDetailActions itemActions;

    public void show(
            Activity activity,
            CommunityDetailViewModel viewModel,
            View containerView,
            View moreView,
            View anchorView,
            CommunityDetail detail
    ) {
        if (PatchProxy.proxy(new Object[]{
                activity,
                viewModel,
                containerView,
                moreView,
                anchorView,
                detail
        }, this, changeQuickRedirect, false, 11572).isSupported) {
            return;
        }
        // Created once: later calls reuse the same popup and actions object, so the activity and
        // viewModel passed to later calls never reach itemActions.
        if (popup == null) {
            popup = new CommunityOperationPopup(containerView.getContext());
        }
        if (itemActions == null) {
            itemActions = new CommunityDetailActions(activity, viewModel);
        }
        // 计算最合适的坐标
        int screenWidth = ScreenUtils.getScreenWidth(containerView.getContext());
        int[] location = new int[2];
        moreView.getLocationInWindow(location);

        // x is the gap between moreView's right edge and the screen's right edge, used as an
        // offset from the right under Gravity.RIGHT; y is moreView's bottom. Example: screen 1080,
        // view left 960 and width 80 give x = 40; top 200 and height 60 give y = 260.
        int x = screenWidth - location[0] - moreView.getWidth();
        int y = location[1] + moreView.getHeight();

        popup.setOperationListener(itemActions);
        popup.setDetail(detail);
        popup.setPopupType(CommunityUtils.getPopupType(detail));
        popup.showAt(anchorView, Gravity.TOP | Gravity.RIGHT, x, y);
    }

    public void dispatchPosition(int x, int y) {
        if (PatchProxy.proxy(new Object[]{new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, 11571).isSupported) {
            return;
        }
        if (itemActions != null) {
            itemActions.dispatchMenuAction(x, y);
        }
    }

    /**
     * Only tells the actions object to detach its activity, and does nothing if show never ran.
     */
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11570).isSupported) {
            return;
        }
        if (itemActions != null) {
            itemActions.detachActivity();
        }
    }
}
