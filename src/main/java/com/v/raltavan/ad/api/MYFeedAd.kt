/*
 * A feed ad combines bidding data with native-ad rendering and interaction.
 */
package com.v.raltavan.ad.api

interface MYFeedAd : MYBaseBidding, MYNativeAd
