/*
 * Sends a string to the running game through the SDK view's sendMessage as MessageType.PAY_TYPE
 * and reports the outcome on an optional callback. Each send wraps the text in a PlayerMessage,
 * which is returned at once while the result arrives later. A send fails immediately, with the
 * callback given false, when the owner's view is not an HmcpVideoView or when the SDK's cloud id
 * or user id is empty.
 */
package com.bytedance.xplay.core.hmy;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.xplay.common.report.LogUtil;
import com.bytedance.xplay.common.transfer.PlayerMessage;
import com.bytedance.xplay.common.transfer.Transfer;
import com.bytedance.xplay.common.transfer.TransferMessage;
import com.privilin.bd.hmcp.enums.MessageType;
import com.privilin.bd.hmcp.listeners.OnSendMessageListener;
import com.privilin.bd.hmcp.utils.CountlyUtil;
import com.privilin.bd.hmcp.widgets.HmcpVideoView;

class HmcpTransfer implements Transfer {
    private static final String TAG = "HmcpTransfer";
    private HmcpPlayViewImpl owner;

    public HmcpTransfer(HmcpPlayViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public TransferMessage send(String message) {
        return send(message, null);
    }

    @Override
    public TransferMessage send(String message, final XplayResultCallback callback) {
        View view = owner.getView();
        final PlayerMessage playerMessage = PlayerMessage.create(message);
        playerMessage.setCallback(callback);

        if (view instanceof HmcpVideoView) {
            final HmcpVideoView videoView = (HmcpVideoView) view;
            LogUtil.info(TAG, "sendMessage:" + message + ", " + MessageType.PAY_TYPE);
            if (TextUtils.isEmpty(CountlyUtil.mCloudID) || TextUtils.isEmpty(CountlyUtil.mUID)) {
                LogUtil.warn(TAG, "sendMessage: cid is empty.");
                if (callback != null) {
                    callback.onResult(false, playerMessage.getMessageId());
                }
            } else {
                videoView.sendMessage(message, MessageType.PAY_TYPE, new OnSendMessageListener() {
                    @Override
                    public void result(boolean status, String requestId) {
                        // The callback is read from the message and then cleared, so it fires at
                        // most once even if result is called again.
                        XplayResultCallback playerMessageCallback = playerMessage.getCallback();
                        if (playerMessageCallback != null) {
                            playerMessageCallback.onResult(status, playerMessage.getMessageId());
                            playerMessage.setCallback(null);
                        }
                    }
                });
            }
        } else {
            LogUtil.warn(TAG, "Impl View is not HmcpVideoView");
            if (callback != null) {
                callback.onResult(false, playerMessage.getMessageId());
            }
        }

        return playerMessage;
    }


}
