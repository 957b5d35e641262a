/*
 * Copies the invite code from the "code" entry of the params map to the clipboard when a() runs,
 * and shows a toast with the outcome.
 */
package com.bd.ad.v.game.center.share.bdshare.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.common.util.ClipboardUtil;
import com.bd.ad.v.game.center.func.share.bdshare.CustomShareChanelType;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.panel.a_2;

import java.util.Map;

/**
 * Share panel item that copies the invite code (the "code" report param).
 */
public class InviteCodeItem implements a_2 {
    private final Map<String, String> params;

    public InviteCodeItem(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public String b() {
        return "复制邀请码";
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public Object e() {
        return CustomShareChanelType.INVITE_CODE;
    }

    @Override
    public void a(Context context, View view, ShareContent content) {
        // A null map, or a missing or empty code, shows the no-code toast and copies nothing;
        // otherwise the code goes to the clipboard under the label "invite_code".
        String code = params == null ? null : params.get("code");
        if (TextUtils.isEmpty(code)) {
            ToastUtils2.show("暂无邀请码");
            return;
        }
        ClipboardUtil.copyText(context, "invite_code", code);
        ToastUtils2.show("邀请码已复制");
    }
}
