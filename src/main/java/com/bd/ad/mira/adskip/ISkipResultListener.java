package com.bd.ad.mira.adskip;

import android.os.IInterface;

/**
 * Binder of the game side that AdSkipService may answer an ad-skip result through.
 */
public interface ISkipResultListener extends IInterface {
}
