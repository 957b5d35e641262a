package com.bytedance.xplay.openplatform;

import com.bytedance.xplay.base.ApiUrls;
import com.bytedance.xplay.base.GameSession;
import com.bytedance.xplay.base.XplayView;
import com.bytedance.xplay.common.a.OpenPlatformCallbacks;
import com.bytedance.xplay.common.api.AbsNetClient;
import com.bytedance.xplay.common.api.CallBack;
import com.bytedance.xplay.common.api.IJsonConverter;
import com.bytedance.xplay.common.api.INetClient;
import com.bytedance.xplay.common.api.IPlayEventListener;
import com.bytedance.xplay.common.manager.ConverterManager;
import com.bytedance.xplay.common.manager.NetworkConfig;
import com.bytedance.xplay.common.model.XplayEvent;
import com.bytedance.xplay.common.report.LogUtil;
import com.bytedance.xplay.common.transfer.Transfer;
import com.bytedance.xplay.queue.UserToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The open platform of a play view: fetches the user's profile from the server and hands it to
 * the view when a game starts playing. Works between start and release.
 */
public class OpenPlatform implements IPlayEventListener {
    private static final String TAG = "OpenPlatform";
    /** Platform name under which the client key of an app is kept. */
    public static final String PLATFORM = "android";

    private final XplayView.PlayViewAccess viewAccess;
    private boolean started;

    public OpenPlatform(XplayView.PlayViewAccess viewAccess) {
        this.viewAccess = viewAccess;
    }

    public void start() {
        started = true;
    }

    public void release() {
        started = false;
    }

    @Override
    public void onPlayEvent(XplayEvent event) {
        // A game that starts playing gets the user's current profile.
        if (started && event != null && event.code == XplayEvent.PLAY) {
            viewAccess.updateUserInfo2(null);
        }
    }

    /** Asks the server for the user's profile; the callback gets code 2100 on any failure. */
    public void requestUserProfile(final CallBack<UserProfile> callBack) {
        AbsNetClient net = NetworkConfig.getInstance().getNetClient();
        final IJsonConverter converter = ConverterManager.getInstance().getJsonConverter();
        if (!started || net == null || converter == null) {
            callBack.onResult(new CallBack.Result<>(2100, "open platform not ready", null));
            return;
        }
        XplayView view = viewAccess.getPlayView();
        UserToken token = view.getUserToken();
        GameSession session = view.getStartParams();
        Map<String, Object> params = new HashMap<>(token.getReportParams());
        if (session != null) {
            params.put("game_id", session.getGameId());
        }
        net.postJsonAsync(ApiUrls.getUrl("/open/user/profile"), params, new INetClient.CallBack<String>() {
            @Override
            public void onResponse(INetClient.Response<String> response) {
                if (!AbsNetClient.isResponseValid(response)) {
                    String message = response == null ? "response is null" : response.message;
                    callBack.onResult(new CallBack.Result<>(2100, message, null));
                    return;
                }
                try {
                    UserProfile profile = converter.fromJson(response.data, UserProfile.class);
                    callBack.onResult(new CallBack.Result<>(0, "", profile));
                } catch (Exception e) {
                    LogUtil.warn(TAG, "parse user profile fail: " + e.getMessage());
                    callBack.onResult(new CallBack.Result<>(2100, e.getMessage(), null));
                }
            }
        });
    }

    /**
     * Tells the cloud game the result of its open-platform request (such as an ad), as a JSON
     * message over the view's transfer; dropped while no game is playing.
     */
    public void sendCustomMessage(AdInfo adInfo, OpenResult result, int code, String msg) {
        Transfer transfer = viewAccess.getPlayView().getTransfer();
        if (!started || transfer == null || adInfo == null) {
            LogUtil.warn(TAG, "custom message dropped: " + result);
            return;
        }
        try {
            JSONObject message = new JSONObject();
            message.put("result", result == null ? OpenResult.FAIL.name() : result.name());
            message.put("code", code);
            message.put("msg", msg);
            message.put("ad_from", adInfo.getAdFrom());
            message.put("creator_id", adInfo.getCreatorId());
            message.put("gid", adInfo.getGid());
            message.put("extra", new JSONObject(adInfo.getExtra()));
            transfer.send(message.toString());
        } catch (JSONException e) {
            LogUtil.warn(TAG, "build custom message fail: " + e.getMessage());
        }
    }

    /**
     * Sends a raw JSON message to the cloud game; the callback learns whether it went out. Without
     * a playing game it is told false at once.
     */
    public void sendMessage(String message, final OpenPlatformCallbacks.SendCallback callback) {
        Transfer transfer = viewAccess.getPlayView().getTransfer();
        if (!started || transfer == null) {
            LogUtil.warn(TAG, "message dropped: " + message);
            if (callback != null) {
                callback.onResult(false, "open platform not ready");
            }
            return;
        }
        transfer.send(message, new Transfer.XplayResultCallback() {
            @Override
            public void onResult(boolean success, String messageId) {
                if (callback != null) {
                    callback.onResult(success, messageId);
                }
            }
        });
    }
}
