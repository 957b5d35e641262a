// Stand-in for the share SDK's channel item: copies the link, or hands the text to the system share sheet.
package com.bytedance.ug.sdk.share.impl.ui.panel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.api.panel.a_2;

final class ChannelItem implements a_2 {
    private final ShareChannelType type;

    ChannelItem(ShareChannelType type) {
        this.type = type;
    }

    @Override
    public String b() {
        return ShareChannelType.getShareItemTypeName(type);
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public Object e() {
        return type;
    }

    @Override
    public void a(Context context, View view, ShareContent content) {
        String link = content == null ? null : content.getTargetUrl();
        if (type == ShareChannelType.COPY_LINK) {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null && link != null) {
                cm.setPrimaryClip(ClipData.newPlainText("link", link));
            }
            return;
        }
        // Third-party apps are reached through the system share sheet.
        StringBuilder text = new StringBuilder();
        if (content != null && content.getTitle() != null) {
            text.append(content.getTitle());
        }
        if (link != null) {
            text.append(text.length() > 0 ? " " : "").append(link);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(send, null);
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
