/*
 * Sends the community page's analytics events. Each public method takes a bean and returns without
 * sending when it is null. Otherwise it builds one EventTracker event, routes it to the app log,
 * the server and the monitor, and calls send(). The community methods all carry community_id,
 * game_id and game_name from a CommunityHeaderBean, and logShow, logDuration and logChangeTab add
 * one or two fields on top. logShow and logDuration read static state from CommunityHomeFragment
 * and CommunityHomeActivity, so that state must be set up before these calls for the extra fields
 * to mean anything.
 */
package com.bd.ad.v.game.center.community.home;

import android.os.SystemClock;

import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean;
import com.bd.ad.v.game.center.community.home.fragments.CommunityHomeFragment;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class CommunityEventLog {
    /**
     * Shared by every method: each first passes its arguments through PatchProxy.proxy with this
     * redirect, and returns early without sending when the result reports isSupported.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Community impression; adds a mode field taken from CommunityHomeFragment's list show mode.
     */
    public static void logShow(CommunityHeaderBean communityHeaderBean) {
        if (PatchProxy.proxy(new Object[]{communityHeaderBean}, null, patchRedirect, true, 12159).isSupported || communityHeaderBean == null) {
            return;
        }
        String mode = null;
        // Only 0 maps to "large" and only 1 maps to "small"; a null value or any other number
        // leaves mode null, and the event is still sent with that null.
        Integer value = CommunityHomeFragment.getListShowMode().getValue();
        if (value != null && value.intValue() == 0) {
            mode = "large";
        } else if (value != null && 1 == value.intValue()) {
            mode = "small";
        }
        EventTracker.create().event("community_show").param("community_id", communityHeaderBean.id).param("game_id", communityHeaderBean.getGameIds()).param("game_name", communityHeaderBean.getGameNames()).param("mode", mode).toAppLog().toServer().toMonitor().send();
    }

    public static void logExit(CommunityHeaderBean communityHeaderBean) {
        if (PatchProxy.proxy(new Object[]{communityHeaderBean}, null, patchRedirect, true, 12158).isSupported || communityHeaderBean == null) {
            return;
        }
        EventTracker.create().event("community_exit").param("community_id", communityHeaderBean.id).param("game_id", communityHeaderBean.getGameIds()).param("game_name", communityHeaderBean.getGameNames()).toAppLog().toServer().toMonitor().send();
    }

    /**
     * Reports the time since CommunityHomeActivity.lastResumeTime, so the figure is only useful
     * once that field has been set from SystemClock.elapsedRealtime, the same clock read here.
     */
    public static void logDuration(CommunityHeaderBean communityHeaderBean) {
        if (PatchProxy.proxy(new Object[]{communityHeaderBean}, null, patchRedirect, true, 12154).isSupported || communityHeaderBean == null) {
            return;
        }
        // Milliseconds are cut to whole seconds by long division: a gap of 65,900 ms reports 65,
        // and anything under 1,000 ms reports 0.
        EventTracker.create().event("community_duration").param("community_id", communityHeaderBean.id).param("game_id", communityHeaderBean.getGameIds()).param("game_name", communityHeaderBean.getGameNames()).param("duration", Long.valueOf((SystemClock.elapsedRealtime() - CommunityHomeActivity.lastResumeTime) / 1000)).toAppLog().toServer().toMonitor().send();
    }

    /**
     * Follow and unfollow send the same three community fields and differ only in the event name;
     * CommunityMenuPopup calls logUnfollow after asking CommunityNavigator to change the follow
     * state.
     */
    public static void logFollow(CommunityHeaderBean communityHeaderBean) {
        if (PatchProxy.proxy(new Object[]{communityHeaderBean}, null, patchRedirect, true, 12163).isSupported || communityHeaderBean == null) {
            return;
        }
        EventTracker.create().event("community_follow").param("community_id", communityHeaderBean.id).param("game_id", communityHeaderBean.getGameIds()).param("game_name", communityHeaderBean.getGameNames()).toAppLog().toServer().toMonitor().send();
    }

    public static void logUnfollow(CommunityHeaderBean communityHeaderBean) {
        if (PatchProxy.proxy(new Object[]{communityHeaderBean}, null, patchRedirect, true, 12161).isSupported || communityHeaderBean == null) {
            return;
        }
        EventTracker.create().event("community_unfollow").param("community_id", communityHeaderBean.id).param("game_id", communityHeaderBean.getGameIds()).param("game_name", communityHeaderBean.getGameNames()).toAppLog().toServer().toMonitor().send();
    }

    public static void logMoreClick(CommunityHeaderBean communityHeaderBean) {
        if (PatchProxy.proxy(new Object[]{communityHeaderBean}, null, patchRedirect, true, 12160).isSupported || communityHeaderBean == null) {
            return;
        }
        EventTracker.create().event("community_more_click").param("community_id", communityHeaderBean.id).param("game_id", communityHeaderBean.getGameIds()).param("game_name", communityHeaderBean.getGameNames()).toAppLog().toServer().toMonitor().send();
    }

    /**
     * Called from CommunityMenuPopup when its my-thread entry is tapped, whether or not the login
     * that may follow succeeds.
     */
    public static void logPersonalListEnter(CommunityHeaderBean communityHeaderBean) {
        if (PatchProxy.proxy(new Object[]{communityHeaderBean}, null, patchRedirect, true, 12156).isSupported || communityHeaderBean == null) {
            return;
        }
        EventTracker.create().event("personal_content_list_enter").param("community_id", communityHeaderBean.id).param("game_id", communityHeaderBean.getGameIds()).param("game_name", communityHeaderBean.getGameNames()).toAppLog().toServer().toMonitor().send();
    }

    public static void logPersonalListShow(CommunityHeaderBean communityHeaderBean) {
        if (PatchProxy.proxy(new Object[]{communityHeaderBean}, null, patchRedirect, true, 12155).isSupported || communityHeaderBean == null) {
            return;
        }
        EventTracker.create().event("personal_content_list_show").param("community_id", communityHeaderBean.id).param("game_id", communityHeaderBean.getGameIds()).param("game_name", communityHeaderBean.getGameNames()).toAppLog().toServer().toMonitor().send();
    }

    /**
     * enterMethod is sent as enter_method and tabName as tab_name. Neither is checked, so null
     * values are passed through.
     */
    public static void logChangeTab(CommunityHeaderBean communityHeaderBean, String enterMethod, String tabName) {
        if (PatchProxy.proxy(new Object[]{communityHeaderBean, enterMethod, tabName}, null, patchRedirect, true, 12162).isSupported || communityHeaderBean == null) {
            return;
        }
        EventTracker.create().event("change_community_tab").param("community_id", communityHeaderBean.id).param("game_id", communityHeaderBean.getGameIds()).param("game_name", communityHeaderBean.getGameNames()).param("enter_method", enterMethod).param("tab_name", tabName).toAppLog().toServer().toMonitor().send();
    }

    /**
     * Works on a game rather than a community: the fields come from GameLogInfo.fillBasicInfo
     * turned into a Bundle, and a null bean is dropped as in the other methods.
     */
    public static void logGameShow(GameSummaryBean gameSummaryBean) {
        if (PatchProxy.proxy(new Object[]{gameSummaryBean}, null, patchRedirect, true, 12157).isSupported || gameSummaryBean == null) {
            return;
        }
        EventTracker.create().event("game_show").params(GameLogInfo.newInstance().fillBasicInfo(gameSummaryBean).toBundle()).toServer().toAppLog().toMonitor().send();
    }
}
