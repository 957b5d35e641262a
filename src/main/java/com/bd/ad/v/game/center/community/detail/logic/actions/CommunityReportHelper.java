/*
 * Reports a post, floor or reply through a tracker event named community_report, followed by a
 * toast. Each overload picks the item id and thread id from its argument. send then checks the
 * activity and fires one event.
 */
package com.bd.ad.v.game.center.community.detail.logic.actions;

import android.app.Activity;

import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.community.detail.model.CommunityDetail;
import com.bd.ad.v.game.center.community.detail.model.CommunityItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReviewFloor;

/**
 * Reports a community post, floor or reply as objectionable: sends the report with the item's id
 * and its thread, and confirms it to the user. Nothing is sent without a live activity.
 */
public class CommunityReportHelper {

    public static void report(Activity activity, CommunityDetail detail) {
        if (detail == null) {
            return;
        }
        // A whole post reports its own id as both the item id and the thread id.
        send(activity, "thread", detail.getId(), detail.getId());
    }

    public static void report(Activity activity, CommunityDetail detail, CommunityReviewFloor floor) {
        CommunityItemModel post = floor == null ? null : floor.getPostForThread();
        if (post == null) {
            return;
        }
        // A floor is reported by its post's id; a null detail sends a null thread_id rather than
        // skipping the report.
        send(activity, "comment", post.getId(), detail == null ? null : detail.getId());
    }

    public static void report(Activity activity, CommunityDetail detail, CommunityItemModel reply) {
        if (reply == null) {
            return;
        }
        send(activity, "reply", reply.getId(), detail == null ? null : detail.getId());
    }

    private static void send(Activity activity, String type, String id, String threadId) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The toast follows this call without waiting for any result from it.
        EventTracker.create().event("community_report")
                .put("item_type", type)
                .put("item_id", id)
                .put("thread_id", threadId)
                .send();
        ToastUtils2.show("已举报");
    }
}
