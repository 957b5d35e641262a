/*
 * Lets a listener receive a typed event together with its GameCallBack.
 */
package com.bd.ad.mira.virtual.floating;

import com.bd.ad.mira.game.GameCallBack;

public interface FloatEventListener {
    void onCallback(int type, GameCallBack callBack);
}
