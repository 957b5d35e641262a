// Stand-in for the share SDK's channel kinds.
package com.bytedance.ug.sdk.share.api.panel;

public enum ShareChannelType {
    WX("weixin"),
    WX_TIMELINE("weixin_moments"),
    QQ("qq"),
    QZONE("qzone"),
    COPY_LINK("copy_link"),
    SYSTEM("sys_share");

    private final String itemTypeName;

    ShareChannelType(String itemTypeName) {
        this.itemTypeName = itemTypeName;
    }

    public static String getShareItemTypeName(ShareChannelType type) {
        return type == null ? null : type.itemTypeName;
    }
}
