// Stand-in for the mini-game host's user info.
package com.bytedance.minigame.serviceapi.hostimpl.account.model;

public class BdpUserInfo {
    public String avatarUrl;
    public String nickName;
    public String gender;
    public String language;
    public String country;
    public boolean isLogin;
    public String userId;
    public String secUID;
    public String sessionId;
    public String did;
    public String authInfo;
    public boolean isVerified;
    public String phoneNum;

    @Override
    public String toString() {
        return "BdpUserInfo{userId=" + userId + ", nickName=" + nickName + ", isLogin=" + isLogin + ", did=" + did + "}";
    }
}
