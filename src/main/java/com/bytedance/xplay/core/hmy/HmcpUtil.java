/*
 * Static helpers over the HmcpManager singleton for refreshing the SDK token and reading the cloud
 * id.
 */
package com.bytedance.xplay.core.hmy;

import com.bytedance.xplay.common.report.EventReporter;
import com.bytedance.xplay.common.report.LogUtil;
import com.bytedance.xplay.core.hmy.model.HmParams;
import com.privilin.bd.hmcp.HmcpManager;
import com.privilin.bd.hmcp.listeners.OnUpdateTokenListener;

class HmcpUtil {
    public static void updateToken2(HmParams hmParams, long expiredTime,
                                    OnUpdateTokenListener listener) {
        // The nonce is derived from the access timestamp; for example, timestamp 1000 gives
        // "rand_1000". The token and timestamp come from HmParams, and the caller supplies the
        // expiry.
        long accessTimestamp = hmParams.getAccessTimestamp();
        String accessNonce = "rand_" + accessTimestamp;
        String accessToken = hmParams.getAccessToken();
        HmcpManager.getInstance().updateToken(accessToken, accessTimestamp, expiredTime,
                accessNonce, new TokenUpdateListenerWrapper(listener));
    }

    public static String getCloudId2() {
        return HmcpManager.getInstance().getCloudId();
    }

    /**
     * Logs and reports each token update outcome, then forwards it to the wrapped listener. A null
     * listener gets only the logging and reporting.
     */
    private static final class TokenUpdateListenerWrapper implements OnUpdateTokenListener {
        //真实监听者
        private OnUpdateTokenListener listener;

        public TokenUpdateListenerWrapper(OnUpdateTokenListener listener) {
            this.listener = listener;
        }

        @Override
        public void success() {
            LogUtil.info("HmcpUtil", "updateToken success");
            EventReporter.reportUpdateTokenResult(System.currentTimeMillis(), "success", "");
            if (listener != null)
                listener.success();
        }

        @Override
        public void fail(String msg) {
            LogUtil.warn("HmcpUtil", "updateToken fail: msg = " + msg);
            EventReporter.reportUpdateTokenResult(System.currentTimeMillis(), "fail", msg);
            if (listener != null)
                listener.fail(msg);
        }

    }

}
