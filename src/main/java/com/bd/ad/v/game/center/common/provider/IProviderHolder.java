package com.bd.ad.v.game.center.common.provider;

import android.os.Bundle;
import android.os.RemoteException;

import org.json.JSONException;

/**
 * A generated holder that owns one provider and forwards calls to it.
 */
public interface IProviderHolder {

    IVirtualProviderV2 getRealVirtualProvider();

    Bundle call(String method, Bundle extras) throws RemoteException, JSONException;
}
