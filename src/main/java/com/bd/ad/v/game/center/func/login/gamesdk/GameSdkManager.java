package com.bd.ad.v.game.center.func.login.gamesdk;

import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.func.login.gamesdk.api.GameLoginApi;
import com.bd.ad.v.game.center.func.login.gamesdk.api.IAccountCallbackApi;
import com.bd.ad.v.game.center.gamesdk.SdkIPCBridgeService;
import com.ss.union.game.sdk.vcenter.a.b_2;
import com.ss.union.game.sdk.vcenter.model.cmd.UniversalCmd;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends account answers to games through the SDK bridge service, as commands of their own invoke
 * types. Login and bind wait for the game's response off the main thread and report it on the
 * main thread.
 */
public class GameSdkManager {
    /** The union game SDK, the only SDK type. */
    public static final int DEFAULT_TYPE = 0;

    static final int INVOKE_ACCOUNT_ERROR = 2001;
    static final int INVOKE_LOGIN_WITH_RECEIPT = 2002;
    static final int INVOKE_BIND_WITH_RECEIPT = 2003;
    static final int INVOKE_GUEST_LOGIN = 2004;

    private static final GameSdkManager INSTANCE = new GameSdkManager();

    private final GameLoginApi defaultApi = AccountCallback::new;

    public static GameSdkManager getInstance() {
        return INSTANCE;
    }

    /** Every type answers through the union game SDK bridge. */
    public GameLoginApi select(int type) {
        return defaultApi;
    }

    static UniversalCmd.Request request(int invokeType, JSONObject params) {
        return new UniversalCmd.Request.RequestBuilder().setInvokeType(invokeType).setParams(params).build();
    }

    private static class AccountCallback implements IAccountCallbackApi {
        private final String gamePn;

        AccountCallback(String gamePn) {
            this.gamePn = gamePn;
        }

        @Override
        public void onError(int code, String message, String extra) {
            JSONObject params = new JSONObject();
            try {
                params.put("code", code).put("message", message).put("extra", extra);
            } catch (JSONException ignored) {
                // Plain keys; nothing is left out.
            }
            SdkIPCBridgeService.dispatchRequest(gamePn, request(INVOKE_ACCOUNT_ERROR, params), null);
        }

        @Override
        public void loginWithReceipt(b_2 info, GameLoginApi.LoginResultListener listener) {
            send(INVOKE_LOGIN_WITH_RECEIPT, info, listener);
        }

        @Override
        public void bindWithReceipt(b_2 info, GameLoginApi.LoginResultListener listener) {
            send(INVOKE_BIND_WITH_RECEIPT, info, listener);
        }

        private void send(int invokeType, b_2 info, GameLoginApi.LoginResultListener listener) {
            JSONObject params = new JSONObject();
            try {
                params.put("receipt", info.getReceipt()).put("open_id", info.getOpenId());
            } catch (JSONException ignored) {
                // Plain keys; nothing is left out.
            }
            UniversalCmd.Request request = request(invokeType, params);
            VThreadExecutor.obtainIOExecutor("GameSdkManager.send").execute(() -> {
                UniversalCmd.Response response = SdkIPCBridgeService.sendRequest(gamePn, request, null);
                MainThreadHandler.getHandler().post(() ->
                        listener.onResult(response.isSuccess(), response.code, response.message));
            });
        }
    }
}
