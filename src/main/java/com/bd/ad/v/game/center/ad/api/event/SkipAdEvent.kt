package com.bd.ad.v.game.center.ad.api.event

/**
 * Posted on the event bus when an ad was skipped with a coupon, so coupon counts are refreshed.
 */
class SkipAdEvent
