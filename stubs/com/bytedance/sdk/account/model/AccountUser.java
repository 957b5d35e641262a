// Stand-in for the account SDK's user record carried by its login responses.
package com.bytedance.sdk.account.model;

public class AccountUser {
    public long userId;
    public String secUserId;
    public String screenName;
    public String avatarUrl;
    public String mobile;
    public boolean isVisitor;
}
