// Stand-in for the ad network SDK's rewarded video ad type; the stand-in network never fills one itself.
package com.bytedance.sdk.openadsdk;

public interface TTRewardVideoAd {
}
