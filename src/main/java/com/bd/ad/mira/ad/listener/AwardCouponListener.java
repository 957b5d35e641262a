package com.bd.ad.mira.ad.listener;

import com.bd.ad.mira.ad.model.AwardAdCoupon;

/**
 * Told when the overlay shows an ad-free coupon.
 */
public interface AwardCouponListener {

    void onShow(AwardAdCoupon awardAdCoupon);
}
