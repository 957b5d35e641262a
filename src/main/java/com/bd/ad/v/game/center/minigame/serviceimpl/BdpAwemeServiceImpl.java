/*
 * Host-side implementation of the mini-game Aweme service that offers none of its features. Both
 * capability queries return false, and joinChatGroup also returns false. showInvitePanel answers
 * through its callback with the error text "host not support". Every other request returns without
 * calling the listener or callback it receives.
 */
package com.bd.ad.v.game.center.minigame.serviceimpl;

import android.app.Activity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.minigame.serviceapi.hostimpl.aweme.AuthTickerRequestResult;
import com.bytedance.minigame.serviceapi.hostimpl.aweme.BdpAwemeService;
import com.bytedance.minigame.serviceapi.hostimpl.aweme.FollowAwemeCallback;
import com.bytedance.minigame.serviceapi.hostimpl.aweme.FollowDesignateAwemeUserCallback;
import com.bytedance.minigame.serviceapi.hostimpl.aweme.FollowStatusListener;
import com.bytedance.minigame.serviceapi.hostimpl.aweme.GetAwemeOfficialAccountInfoListener;
import com.bytedance.minigame.serviceapi.hostimpl.aweme.JoinChatGroupCallback;
import com.bytedance.minigame.serviceapi.hostimpl.aweme.OnInvitePanelCallback;
import com.bytedance.minigame.serviceapi.hostimpl.aweme.OnProfileCardOpenCallback;
import com.bytedance.minigame.serviceapi.hostimpl.aweme.OpenAwemeUserProfileCallback;
import com.bytedance.minigame.serviceapi.hostimpl.aweme.RequestAuthCodeListener;
import com.bytedance.minigame.serviceapi.hostimpl.aweme.RequestAuthInfoListener;
import com.bytedance.minigame.serviceapi.hostimpl.aweme.RequestAuthTicketListener;

import java.util.HashMap;
import java.util.List;

public class BdpAwemeServiceImpl implements BdpAwemeService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isAwemeTeenMode() {
        // This is a fixed answer that consults no account state.
        return false;
    }

    @Override
    public boolean isSupportAwemeAuthAbility() {
        // This is false regardless of appId or account, which matches requestAuthTicket,
        // requestAuthCode and requestAuthScopeInfo having empty bodies.
        return false;
    }

    /**
     * The body is empty, so followStatusListener is never called and none of the numeric or string
     * arguments are read.
     */
    @Override
    public void followAwemeAccountWithOutJump(String appId, String userId, int i, int i1, int i2, String s2, int i3, String s3, FollowStatusListener followStatusListener) {

    }

    @Override
    public void requestAuthTicket(String appId, List<String> scopes, RequestAuthTicketListener requestAuthTicketListener) {

    }

    @Override
    public void requestAuthCode(String appId, List<String> scopes, String ticket, RequestAuthCodeListener requestAuthCodeListener) {

    }

    @Override
    public void requestAuthScopeInfo(String appId, AuthTickerRequestResult authTickerRequestResult, RequestAuthInfoListener requestAuthInfoListener) {

    }

    @Override
    public void checkFollowAwemeState(String appId, String userId, FollowAwemeCallback followAwemeCallback) {

    }

    @Override
    public void followDesignateAwemeUser(Activity activity, String userId, FollowDesignateAwemeUserCallback followDesignateAwemeUserCallback) {

    }

    @Override
    public void openCardProfilePanel(Activity activity, String userId, OnProfileCardOpenCallback onProfileCardOpenCallback) {

    }

    @Override
    public boolean joinChatGroup(Activity activity, String groupId, boolean b, JoinChatGroupCallback joinChatGroupCallback) {
        // Returns false without touching joinChatGroupCallback or the group id.
        return false;
    }

    @Override
    public void showInvitePanel(Activity activity, HashMap<String, String> hashMap, HashMap<String, String> hashMap1, OnInvitePanelCallback onInvitePanelCallback) {
        // When PatchProxy reports the call as supported, the method returns at once and the error
        // below is not sent.
        if (PatchProxy.proxy(new Object[]{activity, hashMap, hashMap1, onInvitePanelCallback}, this, changeQuickRedirect, false, 27159).isSupported) {
            return;
        }
        // A null callback is tolerated, and the activity and both maps are ignored either way.
        if (onInvitePanelCallback != null) {
            onInvitePanelCallback.onError("host not support");
        }
    }

    @Override
    public void getAwemeOfficialAccountInfo(String appId, String userId, GetAwemeOfficialAccountInfoListener getAwemeOfficialAccountInfoListener) {

    }

    /**
     * The body is empty, so openAwemeUserProfileCallback is never invoked.
     */
    @Override
    public void openAwemeUserProfile(Activity activity, String enterFrom, String secId, boolean isShare, boolean isTeenMode, OpenAwemeUserProfileCallback openAwemeUserProfileCallback) {
    }
}
