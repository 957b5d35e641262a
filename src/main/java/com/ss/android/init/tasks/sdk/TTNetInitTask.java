package com.ss.android.init.tasks.sdk;

import com.bd.ad.game.center.common.statistic.AppConstant;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.util.NetworkClientImpl;
import com.bd.ad.v.game.center.config.EnvConfig;
import com.bytedance.common.utility.NetworkClient;
import com.bytedance.lego.init.model.InitTask;

/**
 * Network setup before the first request: the default NetworkClient, and in non-release builds
 * the test host when the debug settings pick the test environment.
 */
public class TTNetInitTask extends InitTask {

    @Override
    public void run() {
        VLog.i("#inittask", "TTNet 初始化");
        NetworkClient.setDefault(new NetworkClientImpl());
        if (!AppConstant.IS_RELEASE) {
            VHttpUtils.isHostDebug = EnvConfig.isBoeEnv();
        }
    }
}
