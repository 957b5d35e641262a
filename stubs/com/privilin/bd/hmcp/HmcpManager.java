// Stand-in for the cloud-gaming SDK's manager: checks the init parameters and keeps the session token; no cloud server exists.
package com.privilin.bd.hmcp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import com.privilin.bd.hmcp.beans.ResolutionInfo;
import com.privilin.bd.hmcp.listeners.OnInitCallBackListener;
import com.privilin.bd.hmcp.listeners.OnUpdateTokenListener;
import com.privilin.bd.hmcp.utils.CountlyUtil;
import java.util.ArrayList;
import java.util.List;

public class HmcpManager {
    public static final String ACCESS_KEY_ID = "accessKeyId";
    public static final String CHANNEL_ID = "channelId";
    public static final String ACCESS_TIMESTAMP = "accessTimestamp";
    public static final String ACCESS_RAND = "accessRand";
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String ACCESS_EXPIRY_INTERVAL = "accessExpiryInterval";
    private static final HmcpManager INSTANCE = new HmcpManager();
    private Bundle params;
    private Context context;
    private final List<ResolutionInfo> resolutions = new ArrayList<>();

    public static HmcpManager getInstance() { return INSTANCE; }

    public synchronized void init(Bundle initParams, Context context, OnInitCallBackListener listener) {
        if (initParams == null || TextUtils.isEmpty(initParams.getString(ACCESS_KEY_ID))
                || TextUtils.isEmpty(initParams.getString(ACCESS_TOKEN))) {
            if (listener != null) listener.fail("{\"errorCode\":-1,\"errorMsg\":\"missing access key or token\"}");
            return;
        }
        this.params = initParams;
        this.context = context;
        resolutions.clear();
        resolutions.add(new ResolutionInfo("1", "SD", "1280x720", "2000000", 30, false));
        resolutions.add(new ResolutionInfo("2", "HD", "1920x1080", "4000000", 30, true));
        if (listener != null) listener.success();
    }

    public synchronized List<ResolutionInfo> getResolutionDatas() { return new ArrayList<>(resolutions); }

    public synchronized void updateToken(String token, long timestamp, long expiredTime, String nonce, OnUpdateTokenListener listener) {
        if (params == null) {
            if (listener != null) listener.fail("not initialized");
            return;
        }
        params.putString(ACCESS_TOKEN, token);
        params.putLong(ACCESS_TIMESTAMP, timestamp);
        params.putString(ACCESS_RAND, nonce);
        params.putLong(ACCESS_EXPIRY_INTERVAL, expiredTime);
        if (listener != null) listener.success();
    }

    public String getCloudId() { return CountlyUtil.mCloudID; }
}
