/*
 * Reports the result of placing an exchange order: the ExchangeOrder on success, or an error code
 * and message.
 */
package com.bd.ad.v.game.center.api.callback;

import com.bd.ad.v.game.center.exchange.model.ExchangeOrder;

/**
 * 兑换下单回调
 */
public interface ExchangeCallback {

    void onSuccess(ExchangeOrder order);

    void onFail(int code, String msg);
}
