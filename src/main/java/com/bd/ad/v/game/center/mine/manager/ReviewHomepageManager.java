/*
 * Keeps one process-wide record of the review being acted on and of its author, and opens a user's
 * homepage while reporting the visit. Each open method returns early for a null context or a null
 * or empty user id. Otherwise it starts the homepage activity and then sends the enter event with
 * the extras that variant takes. The setters write the shared fields without locking, and reset
 * returns them to null, false or 0.
 */
package com.bd.ad.v.game.center.mine.manager;

import android.content.Context;

import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.mine.PersonalHomepageActivity;
import com.bd.ad.v.game.center.mine.event.MineEventReporter;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ReviewHomepageManager {
    public static ChangeQuickRedirect patchRedirect;
    private static volatile ReviewHomepageManager instance;
    public GameReviewModel.ReviewBean review;
    public String userId;
    private String userName;
    private int position;
    private boolean selected = false;
    private boolean expanded = false;

    /**
     * Double-checked lazy singleton. The volatile field makes the instance written inside the lock
     * visible to threads that read it outside.
     */
    public static ReviewHomepageManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 26524);
        if (result.isSupported) {
            return (ReviewHomepageManager) result.result;
        }
        if (instance == null) {
            synchronized (ReviewHomepageManager.class) {
                if (instance == null) {
                    instance = new ReviewHomepageManager();
                }
            }
        }
        return instance;
    }

    public void openHomepage(Context context, String userId, String userName, String fromPageType) {
        if (PatchProxy.proxy(new Object[]{context, userId, userName, fromPageType}, this, patchRedirect, false, 26521).isSupported) {
            return;
        }
        if (context == null || userId == null || userId.isEmpty()) return;
        PersonalHomepageActivity.startActivity(context, userId, userName, fromPageType);
        MineEventReporter.reportHomepageEnter(fromPageType, userName);
    }

    public void openHomepageWithExtra(Context context, String userId, String userName, String fromPageType, String extra) {
        if (PatchProxy.proxy(new Object[]{context, userId, userName, fromPageType, extra}, this, patchRedirect, false, 26522).isSupported) {
            return;
        }
        if (context == null || userId == null || userId.isEmpty()) return;
        PersonalHomepageActivity.startActivity(context, userId, userName, fromPageType, extra);
        MineEventReporter.reportHomepageEnter(fromPageType, userName, extra);
    }

    /**
     * Same as openHomepageWithExtra, except that fromTab is passed to the report only and never to
     * the activity.
     */
    public void openHomepageTracked(Context context, String userId, String userName, String fromPageType, String fromTab, String extra) {
        if (PatchProxy.proxy(new Object[]{context, userId, userName, fromPageType, fromTab, extra}, this, patchRedirect, false, 26525).isSupported) {
            return;
        }
        if (context == null || userId == null || userId.isEmpty()) return;
        PersonalHomepageActivity.startActivity(context, userId, userName, fromPageType, extra);
        MineEventReporter.reportHomepageEnter(fromPageType, fromTab, userName, extra);
    }

    public void setSelectedReview(boolean selected, GameReviewModel.ReviewBean review) {
        this.selected = selected;
        this.review = review;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * setReview and setUserInfo write the same review and userId fields, so whichever of them ran
     * last decides what is held.
     */
    public void setExpandedReview(String userId, boolean expanded, GameReviewModel.ReviewBean review) {
        this.userId = userId;
        this.review = review;
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }


    public void setReview(String id, GameReviewModel.ReviewBean review) {
        this.userId = id;
        this.review = review;
    }

    public String getUserName() {
        return userName;
    }

    public int getPosition() {
        return position;
    }

    public void setUserInfo(String id, String nickName, int position, GameReviewModel.ReviewBean review) {
        this.userId = id;
        this.userName = nickName;
        this.position = position;
        this.review = review;
    }

    /**
     * Runs each setter in turn. The final setUserInfo call also clears userName and zeroes
     * position, which no other setter touches.
     */
    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26523).isSupported) return;
        setExpandedReview(null, false, null);
        setSelectedReview(false, null);
        setReview(null, null);
        setUserInfo(null, null, 0, null);
    }
}
