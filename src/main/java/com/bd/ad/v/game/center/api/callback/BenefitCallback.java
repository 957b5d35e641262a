/*
 * Reports the result of a benefit request: the GameBenefit on success, or an error code and
 * message.
 */
package com.bd.ad.v.game.center.api.callback;

import com.bd.ad.v.game.center.exchange.model.GameBenefit;

/**
 * 权益信息回调
 */
public interface BenefitCallback {

    void onSuccess(GameBenefit gameBenefit);

    void onFail(int code, String msg);
}
