/*
 * Forwards floor and reply actions from the post detail screen to a CommunityFloorDetailLayout,
 * mostly only while that layout's panel is visible. showFloorDetail opens the reply panel without
 * checking visibility, and handleBackKey closes the panel on back so the caller can treat the key
 * as consumed. Each method first offers the call to PatchProxy and stops if a patched body handled
 * it.
 */
package com.bd.ad.v.game.center.community.detail.logic;

import android.view.KeyEvent;

import com.bd.ad.v.game.center.community.detail.model.CommunityDetail;
import com.bd.ad.v.game.center.community.detail.model.CommunityReplyItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReviewFloor;
import com.bd.ad.v.game.center.community.detail.views.CommunityFloorDetailLayout;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class CommunityFloorPresenter {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * May be null; every method checks it before use, so a presenter built without a layout does
     * nothing.
     */
    protected CommunityFloorDetailLayout floorLayout;

    public CommunityFloorPresenter(CommunityFloorDetailLayout floorLayout) {
        this.floorLayout = floorLayout;
    }

    public void showFloor(CommunityReviewFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false, 11608).isSupported) {
            return;
        }

        // Unlike the other update methods, a null floor is still passed on to the layout.
        if (floorLayout == null || !floorLayout.isPanelVisible()) {
            return;
        }
        // The floor is passed to the layout's onFloorDeleted, not to a show method.
        floorLayout.onFloorDeleted(floor);
    }

    public void showReply(CommunityReplyItemModel reply) {
        if (PatchProxy.proxy(new Object[]{reply}, this, patchRedirect, false, 11604).isSupported) {
            return;
        }

        // Passes the reply to the layout's removeReply only when the reply is non-null and the
        // panel is visible.
        if (floorLayout != null && reply != null && floorLayout.isPanelVisible()) {
            floorLayout.removeReply(reply);
        }
    }


    public void removeFloor(CommunityReviewFloor floorModel) {
        if (PatchProxy.proxy(new Object[]{floorModel}, this, patchRedirect, false, 11605).isSupported) {
            return;
        }

        // Passes the floor to refreshReplyList, so updates reach the panel only while it is open.
        if (floorLayout != null && floorModel != null && floorLayout.isPanelVisible()) {
            floorLayout.refreshReplyList(floorModel);
        }
    }

    public void removeReply(CommunityReplyItemModel reply) {
        if (PatchProxy.proxy(new Object[]{reply}, this, patchRedirect, false, 11606).isSupported) {
            return;
        }

        if (reply == null) {
            return;
        }
        if (floorLayout != null && floorLayout.isPanelVisible()) {
            floorLayout.refreshReplyItem(reply);
        }
    }

    public void showFloorDetail(CommunityReviewFloor floor, String itemId, CommunityDetail item, String commentId) {
        if (PatchProxy.proxy(new Object[]{floor, itemId, item, commentId}, this, patchRedirect, false, 11607).isSupported) {
            return;
        }

        // Opens the panel regardless of its current visibility; itemId and commentId are passed
        // through as given.
        if (floorLayout != null) {
            floorLayout.openReplyPanel(itemId, item, floor, commentId);
        }

    }

    /**
     * Returns true only when the back key closed a visible panel; a false result means the caller
     * should handle the key itself.
     */
    public boolean handleBackKey(int keyCode) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{keyCode}, this, patchRedirect, false, 11609);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (floorLayout != null && floorLayout.isPanelVisible()) {
                floorLayout.closeReplyPanel();
                return true;
            }
        }
        return false;
    }
}
