// Stand-in for the Douyin open SDK's media content of a share.
package com.bytedance.sdk.open.aweme.a;

public class e {
    public g a;
}
