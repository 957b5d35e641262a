/*
 * Turns a shared invitation text into a queued help dialog. findInvitationCode pulls the code out
 * with a regex. handleShareText fetches the invitation detail for that code and enqueues a
 * GameLimitFreeHelpDialogHelper with AppDialogManager, while failures are only logged. There is
 * one process-wide instance with no state of its own.
 */
package com.bd.ad.v.game.center.share.limitfree;

import android.text.TextUtils;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.dialog.AppDialogManager;
import com.bd.ad.v.game.center.home.model.bean.InvitationShareDetailBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Takes a shared invitation text: finds its invitation code, loads the invitation and queues the
 * "help your friend" dialog for it.
 */
public class ShareLimitFreeManager {
    private static final String TAG = "ShareLimitFreeManager";
    /**
     * Captures the value after the first invitation_code=, made of letters, digits, underscores
     * and hyphens, and stops at any other character; for example, in
     * ...?invitation_code=Ab_1-x&from=qq the group is Ab_1-x.
     */
    private static final Pattern CODE = Pattern.compile("invitation_code=([A-Za-z0-9_-]+)");
    private static final ShareLimitFreeManager INSTANCE = new ShareLimitFreeManager();

    public static ShareLimitFreeManager getInstance() {
        return INSTANCE;
    }

    /** The invitation code in the text, or null when it holds none. */
    static String findInvitationCode(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Matcher matcher = CODE.matcher(text);
        // find searches anywhere in the text, so the code may sit inside a longer message or URL;
        // only the first match counts.
        return matcher.find() ? matcher.group(1) : null;
    }

    public void handleShareText(String text) {
        // handleShareText is public and checks the text itself rather than relying on the caller
        // having checked it.
        String code = findInvitationCode(text);
        if (code == null) {
            VLog.i(TAG, "no invitation code in share text");
            return;
        }
        VHttpUtils.create(API.class).getInvitationShareDetail(code)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<InvitationShareDetailBean>>() {
                    @Override
                    public void onSuccess(WrapperResponseModel<InvitationShareDetailBean> model) {
                        InvitationShareDetailBean detail = model.getData();
                        // A response without detail queues nothing.
                        if (detail != null) {
                            AppDialogManager.instance.enqueue(new GameLimitFreeHelpDialogHelper(detail));
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        VLog.e(TAG, "invitation detail failed: code=" + code + ", msg=" + msg);
                    }
                });
    }
}
