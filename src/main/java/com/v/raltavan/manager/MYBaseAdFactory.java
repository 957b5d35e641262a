/*
 * Supplies ad objects for the provider contract, returning a new MYBaseAdImpl on every call.
 */
package com.v.raltavan.manager;

import com.v.raltavan.ad.MYBaseAdImpl;
import com.v.raltavan.ad.api.MYBaseAd;

public class MYBaseAdFactory implements AdProvider {
    @Override
    public MYBaseAd getAd() {
        return new MYBaseAdImpl();
    }

}
