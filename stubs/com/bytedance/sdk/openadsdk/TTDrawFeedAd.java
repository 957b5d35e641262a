// Stand-in for the ad network SDK's draw (full-screen feed) ad.
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd extends TTFeedAd {
}
