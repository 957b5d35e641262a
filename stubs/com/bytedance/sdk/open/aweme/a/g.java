// Stand-in for the Douyin open SDK's video object: local video paths or URIs.
package com.bytedance.sdk.open.aweme.a;

import java.util.ArrayList;

public class g {
    public ArrayList<String> a;
}
