package com.bytedance.xplay.base;

import com.bytedance.xplay.openplatform.UserProfile;
import com.bytedance.xplay.queue.UserToken;

import java.util.Map;

/**
 * The user of a session: the profile fetched from the open platform (null until fetched), the
 * user token and the session itself.
 */
public class SessionInfo {
    private final UserProfile profile;
    private final UserToken userToken;
    private final GameSession session;

    public SessionInfo(UserProfile profile, UserToken userToken, GameSession session) {
        this.profile = profile;
        this.userToken = userToken;
        this.session = session;
    }

    /** True until a profile was fetched. */
    public boolean needsUserUpdate() {
        return profile == null;
    }

    /** Whether trial time is left, from the profile or else from the session. */
    public boolean isTrialAvailable() {
        if (profile != null) {
            return profile.isTimeUnlimited() || profile.getRemainTrialTime() > 0;
        }
        return session != null && session.getRemainTime() > 0;
    }

    /** Whether the session was entered from an ad. */
    public boolean isFromAd() {
        Map<String, ?> extra = session == null ? null : session.getAppExtra();
        return extra != null && "ad".equals(extra.get("enter_from"));
    }
}
