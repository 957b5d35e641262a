/*
 * Adapts the CloudPlayManager singleton to ImplManager. init forwards to the manager with the
 * application context and reports the Result to the callback, destroy shuts the manager down, and
 * createPlayView builds a BytecpPlayView.
 */
package com.bytedance.xplay.core.btd;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.cloudplay.base.CloudPlayManager;
import com.bytedance.cloudplay.base.Result;
import com.bytedance.xplay.common.api.IPlayView;
import com.bytedance.xplay.common.api.InitCallBack;
import com.bytedance.xplay.common.manager.ImplManager;

public class BytecpManagerWrapper implements ImplManager {
    private CloudPlayManager manager;
    private Context context;

    public BytecpManagerWrapper() {
        manager = CloudPlayManager.getInstance();
    }

    @Override
    public void init(Context context, Bundle params, InitCallBack callBack) {
        // Keeps the application context rather than the caller's, and throws if context is null.
        this.context = context.getApplicationContext();
        Result result = manager.init(this.context, params);
        if (result == Result.SUCCESS) {
            if (callBack != null) {
                // Exceptions from the callback are printed and swallowed, so they never leave
                // init.
                try {
                    callBack.success();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (callBack != null) {
                try {
                    // On failure the Result's code and message are passed through as they are.
                    callBack.fail(result.code, result.message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void destroy() {
        manager.destroy();
        context = null;
    }

    @Override
    public IPlayView createPlayView(Context context) {
        // Uses the context passed in, not the stored one, so it does not depend on init having
        // run.
        return new BytecpPlayView(context);
    }

}
