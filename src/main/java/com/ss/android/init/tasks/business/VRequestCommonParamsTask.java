/*
 * Sends the common request parameters to the server and stores the returned string as the current
 * user's V_TOKEN. An upload happens when the device id arrives for a logged-in user, after each
 * account or guest login, and after a basic mode switch event. run registers the task with
 * EventBus, LoginManager and VDeviceHelper, and clears the old token before any of these triggers
 * can fire. When launch optimisation is enabled, run does nothing unless the task was built with
 * needRun set to true.
 */
package com.ss.android.init.tasks.business;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.event.AppLogManager;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.device.VDeviceHelper;
import com.bd.ad.v.game.center.common.device.DeviceIdListener;
import com.bd.ad.game.center.common.statistic.LaunchOptFlags;
import com.bd.ad.v.game.center.common.util.VAppUtil;
import com.bd.ad.v.game.center.env.CommonParamsBuilder;
import com.bd.ad.v.game.center.event.AppBasicModeSwitchEvent;
import com.bd.ad.v.game.center.func.login.LoginManager;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.func.login.callback.LoginListener;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.helper.PassportGuestLoginHelper;
import com.bd.ad.v.game.center.logic.adgame.AdGameBase;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lego.init.model.InitTask;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VRequestCommonParamsTask extends InitTask implements LoginListener {
    private static final String TAG = "VRequestCommonParamsTask";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 是否需要主动执行
     */
    private boolean needRun;

    public VRequestCommonParamsTask() {

    }

    public VRequestCommonParamsTask(boolean needRun) {
        this.needRun = needRun;
    }


    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35335).isSupported) {
            return;
        }
        // A needRun instance bypasses the launch-optimisation skip; without needRun, the task only
        // runs when launch optimisation is off.
        if (!needRun && LaunchOptFlags.isLaunchOptEnabled()) {
            return;
        }

        VLog.i(TAG, "VRequestCommonParamsTask 初始化");

        // The isRegistered check avoids registering the same subscriber twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LoginManager.getInstance().addLoginListener(this);

        // The old token is cleared first, so the user carries no V_TOKEN until a new upload
        // succeeds.
        UserInfoUtil.INSTANCE.clearVToken();
        VDeviceHelper.getInstance().addDeviceIdListener(new DeviceIdListener() {
            @Override
            public void onDeviceUpdate(String deviceId, String iid, boolean isNewUser) {
                if (PatchProxy.proxy(new Object[]{deviceId, iid, new Byte(isNewUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 35332).isSupported) {
                    return;
                }

                // The listener removes itself on the first update, so the headers are set and the
                // upload tried at most once per run.
                VDeviceHelper.getInstance().removeDeviceIdListener(this);
                AppLogManager.getInstance().putHeader("device_id", VAppUtil.getDeviceUtil().getDeviceId(), 0);
                AppLogManager.getInstance().putHeader("iid", VAppUtil.getDeviceUtil().getIid(), 0);
                AppLogManager.getInstance().putHeader("ad_game_id", AdGameBase.getAdGameId(), 0);

                // Uploads here only if already logged in. Otherwise the login callbacks below
                // trigger the upload once a login succeeds.
                if (LoginManager.getInstance().isLogin()) {
                    uploadCommonParams();
                }
            }
        });
    }

    @Override
    public void onAccountLoginSuc(User user, int method) {
        if (PatchProxy.proxy(new Object[]{user, new Integer(method)}, this, changeQuickRedirect, false, 35338).isSupported) {
            return;
        }

        uploadCommonParams();
    }

    @Override
    public void onGuestLoginSuc(User user, int method) {
        if (PatchProxy.proxy(new Object[]{user, new Integer(method)}, this, changeQuickRedirect, false, 35337).isSupported) {
            return;
        }

        // For a guest login, parameters are uploaded first, then the guest passport login is tried
        // for the same user.
        uploadCommonParams();
        PassportGuestLoginHelper.tryGuestLogin(user);
    }

    @Subscribe
    public void onAppBasicModeChange(AppBasicModeSwitchEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 35334).isSupported) {
            return;
        }

        // 基础模式切换后，重新上传通用参数
        uploadCommonParams();
    }

    /**
     * 上传 common params 参数，目前只用于获取 v_token
     */
    public void uploadCommonParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35336).isSupported) {
            return;
        }

        // CommonParamsBuilder fills the map, and the API result arrives through the scheduler
        // transform applied by compose.
        HashMap<String, String> params = new HashMap<>();
        CommonParamsBuilder.appendParams(params);
        VHttpUtils.create(API.class)
                .commonParamsReport(params)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<String>>() {
                    @Override
                    public void onSuccess(WrapperResponseModel<String> model) {
                        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 35333).isSupported) {
                            return;
                        }
                        // The token is stored only if a current user exists at response time; with
                        // no user it is dropped. The updated user is written back through
                        // setCurUser.
                        User curUser = UserInfoUtil.INSTANCE.getCurUser();
                        if (curUser != null) {
                            curUser.V_TOKEN = model.getData();
                            UserInfoUtil.INSTANCE.setCurUser(curUser);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {

                    }
                });
    }

    /**
     * Returns the TAG string as the task's name.
     */
    public String getName() {
        return TAG;
    }
}
