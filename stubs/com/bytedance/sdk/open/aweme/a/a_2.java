// Stand-in for the Douyin open SDK's anchor of a share: business type, anchor id and content.
package com.bytedance.sdk.open.aweme.a;

public class a_2 {
    int businessType;
    String anchorId;
    String content;

    public void a(int businessType) {
        this.businessType = businessType;
    }

    public void a(String anchorId) {
        this.anchorId = anchorId;
    }

    public void b(String content) {
        this.content = content;
    }
}
