// Stand-in for the mini-game host's short-video account service, implemented by the app.
package com.bytedance.minigame.serviceapi.hostimpl.aweme;

import android.app.Activity;
import java.util.HashMap;
import java.util.List;

public interface BdpAwemeService {
    boolean isAwemeTeenMode();
    boolean isSupportAwemeAuthAbility();
    void followAwemeAccountWithOutJump(String appId, String userId, int a, int b, int c, String d, int e, String f, FollowStatusListener listener);
    void requestAuthTicket(String appId, List<String> scopes, RequestAuthTicketListener listener);
    void requestAuthCode(String appId, List<String> scopes, String ticket, RequestAuthCodeListener listener);
    void requestAuthScopeInfo(String appId, AuthTickerRequestResult ticket, RequestAuthInfoListener listener);
    void checkFollowAwemeState(String appId, String userId, FollowAwemeCallback callback);
    void followDesignateAwemeUser(Activity activity, String userId, FollowDesignateAwemeUserCallback callback);
    void openCardProfilePanel(Activity activity, String userId, OnProfileCardOpenCallback callback);
    boolean joinChatGroup(Activity activity, String groupId, boolean b, JoinChatGroupCallback callback);
    void showInvitePanel(Activity activity, HashMap<String, String> a, HashMap<String, String> b, OnInvitePanelCallback callback);
    void getAwemeOfficialAccountInfo(String appId, String userId, GetAwemeOfficialAccountInfoListener listener);
    void openAwemeUserProfile(Activity activity, String enterFrom, String secId, boolean isShare, boolean isTeenMode, OpenAwemeUserProfileCallback callback);
}
