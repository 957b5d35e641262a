package com.bd.ad.mira.adskip;

import android.os.IInterface;

/**
 * Binder of the game side that AdSkipService may answer an ad-skip event through.
 */
public interface ISkipEventListener extends IInterface {
}
