// Stand-in for the Douyin open SDK's share request and response.
package com.bytedance.sdk.open.aweme.b;

import com.bytedance.sdk.open.aweme.common.model.BaseResp;

import java.util.ArrayList;

public final class b_2 {
    private b_2() {
    }

    public static class a_2 {
        /** Whether to open the publish page. */
        public boolean a;
        /** Hashtags. */
        public ArrayList<String> b;
        /** Media. */
        public com.bytedance.sdk.open.aweme.a.e c;
        /** Anchor. */
        public com.bytedance.sdk.open.aweme.a.a_2 e_3;
        /** State echoed in the response. */
        public String h;
        public String callerLocalEntry;
    }

    public static class b_3 extends BaseResp {
        /** State of the request. */
        public String a;
        /** Sub error code. */
        public int b;
    }
}
