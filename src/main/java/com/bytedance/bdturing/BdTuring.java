package com.bytedance.bdturing;

import android.app.Activity;

import com.bytedance.bdturing.verify.VerifyDialogManager;
import com.bytedance.bdturing.verify.request.BaseRequest;

/**
 * Entry of the verification module: holds the config that requests read and write.
 */
public class BdTuring {
    private static final BdTuring INSTANCE = new BdTuring();

    /** Failure code when no handler takes the request or no activity can host it. */
    public static final int CODE_UNSUPPORTED = 997;

    private volatile BdTuringConfig config;
    private final VerifyDialogManager dialogManager = new VerifyDialogManager();

    public static BdTuring getInstance() {
        return INSTANCE;
    }

    public BdTuring init(BdTuringConfig config) {
        this.config = config;
        return this;
    }

    /** The config given to init, or null before it. */
    public BdTuringConfig getConfig() {
        return config;
    }

    /** Shows the request's verification dialog on the activity; the callback gets the result. */
    public void showVerifyDialog(Activity activity, BaseRequest request, BdTuringCallback callback) {
        request.setActivity(activity);
        if (activity == null || !dialogManager.isSupportedType(request.getType())) {
            BdTuringLog.log("BdTuring", "no handler for request type " + request.getType());
            callback.onFail(CODE_UNSUPPORTED, null);
            return;
        }
        dialogManager.show(request, callback);
    }
}
