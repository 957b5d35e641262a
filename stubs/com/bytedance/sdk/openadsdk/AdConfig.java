// Stand-in for the ad network SDK's ad config bean, used only as a response type.
package com.bytedance.sdk.openadsdk;

public class AdConfig {
}
