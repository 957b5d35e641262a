// Stand-in for the cloud-gaming SDK's user info.
package com.privilin.bd.hmcp.beans;

public class UserInfo {
    public String uId;
    public String uToken;
}
