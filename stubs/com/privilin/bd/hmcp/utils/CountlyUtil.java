// Stand-in for the cloud-gaming SDK's session ids: the cloud id and user id of the current session.
package com.privilin.bd.hmcp.utils;

public class CountlyUtil {
    public static String mCloudID;
    public static String mUID;
}
