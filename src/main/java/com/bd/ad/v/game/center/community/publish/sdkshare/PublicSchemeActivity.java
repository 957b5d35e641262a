/*
 * Acts as an invisible entry point that takes a share request from a game through a URI and hands
 * it to a share channel chosen by the numeric `type` query parameter. onCreate parses and checks
 * the request and picks the channel. It then waits for a device-id callback before continuing.
 * From there it goes through login (the result arrives as an EventBus AccountLoginEvent), through
 * a circle-id request (the result arrives through circleIdLiveData), or straight to deliverResult.
 * Every path ends in finish(), and onDestroy unregisters from EventBus and the device-id listener.
 */
package com.bd.ad.v.game.center.community.publish.sdkshare;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.community.publish.PublishViewModel;
import com.bd.ad.v.game.center.community.publish.sdkshare.strategy.ImageShareChannel;
import com.bd.ad.v.game.center.community.publish.sdkshare.strategy.PostShareChannel;
import com.bd.ad.v.game.center.community.publish.sdkshare.strategy.ShareController;
import com.bd.ad.v.game.center.community.publish.sdkshare.strategy.TransparentShareChannel;
import com.bd.ad.v.game.center.community.publish.sdkshare.strategy.WorkShareChannel;
import com.bd.ad.v.game.center.community.publish.sdkshare.bean.CircleIdResponseBean;
import com.bd.ad.v.game.center.community.publish.view.PublishLoadingDialogFragment;
import com.bd.ad.v.game.center.event.login.AccountLoginEvent;
import com.bd.ad.v.game.center.login.LoginManager;
import com.bd.ad.v.game.center.login.callback.LoginCallback;
import com.bd.ad.v.game.center.common.device.VDeviceHelper;
import com.bd.ad.v.game.center.common.device.DeviceIdListener;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublicSchemeActivity extends BaseActivity {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Shared ViewModel; its circleIdLiveData carries the result of requestCircleId back to the
     * observer set up in observePublishResult.
     */
    private PublishViewModel viewModel;
    /**
     * Created in initShareStrategy; decides whether login and a circle id are needed, and performs
     * the final share.
     */
    private ShareController shareStrategy;
    /**
     * Created lazily by showLoading and reused for any later calls.
     */
    private PublishLoadingDialogFragment loadingDialog;
    /**
     * Comes from the intent extra, not the URI; it can stay null when the type is 4.
     */
    private String gamePkgName;
    /**
     * Stays null when the URI is missing or its type is not an integer, and isParamValid treats
     * null as invalid.
     */
    private Integer publishType;
    /**
     * Kept in a field so onDestroy can detach it if the callback never fires before the activity
     * closes.
     */
    private DeviceIdListener deviceIdListener;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.sdkshare.PublicSchemeActivity", "onCreate",
                true);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 5421).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.sdkshare.PublicSchemeActivity", "onCreate",
                    false);
            
            return;
        }
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate and before setContentView, so the inflated layout picks up
        // the transparent style.
        getTheme().applyStyle(R.style.Theme_Transparent, true);
        setContentView(R.layout.activity_publish_scheme);
        View contentView = findViewById(R.id.scheme_cl);
        viewModel = new ViewModelProvider(getViewModelStore(),
                APIViewModelFactory.getInstance()).get(PublishViewModel.class);
        // Registered before the parameter check; the invalid-parameter path calls finish(), which
        // leads to onDestroy and unregisters it.
        EventBus.getDefault().register(this);
        parseIntent();
        if (!isParamValid()) {
            VLog.e("Publish", "参数异常！");
            finish();
            ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.sdkshare.PublicSchemeActivity", "onCreate",
                    false);
            
            return;
        }
        // Added only after validation. deliverResult passes this same intent to the share
        // controller, so the flag reaches it.
        getIntent().putExtra("from_game_call", true);
        // 根据类型设置内容view背景
        if (publishType == 4) {
            contentView.setBackground(getResources().getDrawable(R.drawable.bg_transparent));
        } else {
            contentView.setBackground(getResources().getDrawable(R.drawable.bg_top_radius_16_white));
        }
        initShareStrategy();
        // Registered before any circle-id request can start, so a quick response still reaches
        // handleResult.
        observePublishResult();
        //等待设备信息更新回调后再往下走
        deviceIdListener = new DeviceIdListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onDeviceUpdate(String currentDeviceId, String newRegion, boolean newDevice) {
                if (PatchProxy.proxy(new Object[]{currentDeviceId, newRegion, new Byte(newDevice ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 5418).isSupported) {
                    return;
                }
                if (shareStrategy.needLogin()) {
                    ensureLogin();
                } else if (shareStrategy.needCircleId()) {
                    initPublish(gamePkgName);
                } else {
                    deliverResult(null);
                }
                // Removes itself after the first update, so the flow runs once even if device
                // updates keep arriving.
                VDeviceHelper.getInstance().removeDeviceIdListener(this);
            }
        };
        VDeviceHelper.getInstance().addDeviceIdListener(deviceIdListener);
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.sdkshare.PublicSchemeActivity", "onCreate",
                false);
        
    }
    
    
    /**
     * If the user is not logged in, it starts login with no callback, and the outcome arrives
     * later through handleLoginCancel. If the user is already logged in, it takes the same
     * circle-id-or-share branch as the device listener.
     */
    private void ensureLogin() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5435).isSupported) {
            return;
        }
        // 检查登录状态
        if (!LoginManager.getInstance().isLogin()) {
            //登陆
            LoginManager.getInstance().login(this, (LoginCallback) null);
        } else {
            // 直接调用
            if (shareStrategy.needCircleId()) {
                initPublish(gamePkgName);
            } else {
                deliverResult(null);
            }
            
        }
    }
    
    /**
     * 监听登录结果事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginCancel(AccountLoginEvent loginEvent) {
        if (PatchProxy.proxy(new Object[]{loginEvent}, this, patchRedirect, false, 5426).isSupported) {
            return;
        }
        if (loginEvent == null) {
            return;
        }
        if (loginEvent.isFail()) {
            ToastUtils2.show("分享失败，请先登录星河帐号");
            finish();
        } else if (loginEvent.isSuccess()) {
            if (shareStrategy.needCircleId()) {
                initPublish(gamePkgName);
            } else {
                deliverResult(null);
            }
        }
    }
    
    //解析参数
    private void parseIntent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5428).isSupported) {
            return;
        }
        Uri uri = getIntent().getData();
        // Without a URI nothing is parsed, publishType stays null, and isParamValid fails.
        if (uri == null) return;
        
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        String type = uri.getQueryParameter("type");
        VLog.d("Publish", "scheme:" + scheme
                + ",host:" + host
                + ",path:" + path
                + ",type:" + type);
        if (!TextUtils.isEmpty(type)) {
            try {
                publishType = Integer.parseInt(type);
            } catch (Exception e) {
                VLog.e("Publish", "解析type异常！type = " + type);
            }
        }
        // Only a non-empty extra overwrites the field, so an empty string leaves gamePkgName null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("gamePkgName"))) {
            gamePkgName = getIntent().getStringExtra("gamePkgName");
        }
    }
    
    /**
     * 校验参数有效性
     */
    private boolean isParamValid() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5431);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (publishType == null) {
            return false;
        }
        // type为4时 gamePkgName不是必须的
        return !TextUtils.isEmpty(gamePkgName) || publishType == 4;
    }
    
    /**
     * 初始化分享策略
     */
    private void initShareStrategy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5436).isSupported) {
            return;
        }
        //初始化分享策略
        shareStrategy = new ShareController();
        if (publishType == 0) {
            shareStrategy.setChannel(new PostShareChannel());
        } else if (publishType == 1) {
            shareStrategy.setChannel(new WorkShareChannel());
        } else if (publishType == 2) {
            shareStrategy.setChannel(new ImageShareChannel());
        } else if (publishType == 4) {
            shareStrategy.setChannel(new TransparentShareChannel());
        }
    }
    
    //初始化发帖功能
    private void initPublish(String pkgName) {
        if (PatchProxy.proxy(new Object[]{pkgName}, this, patchRedirect, false, 5422).isSupported) {
            return;
        }
        showLoading("初始化中");
        viewModel.requestCircleId(pkgName);
    }
    
    /**
     * 监听初始化结果
     */
    private void observePublishResult() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5424).isSupported) {
            return;
        }
        viewModel.circleIdLiveData.observe(this, new Observer<CircleIdResponseBean>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onChanged(CircleIdResponseBean circleIdResponseBean) {
                handleResult(circleIdResponseBean);
            }
            
            //初始化发布 结果
            public void handleResult(CircleIdResponseBean t) {
                if (PatchProxy.proxy(new Object[]{t}, this, patchRedirect, false, 5419).isSupported) {
                    return;
                }
                if (t == null || t.isFailed()) {
                    dismissLoading();
                    ToastUtils2.show("打开失败，请重试");
                    finish();
                } else if (t.isSuccess()) {
                    deliverResult(t);
                }
            }
        });
    }
    
    //分享反馈结果
    private void deliverResult(CircleIdResponseBean circleIdResponseBean) {
        if (PatchProxy.proxy(new Object[]{circleIdResponseBean}, this, patchRedirect, false, 5427).isSupported) {
            return;
        }
        // Passes the intent that now also holds the from_game_call flag, so the controller
        // receives both the original extras and that marker.
        shareStrategy.setData(publishType, getIntent());
        shareStrategy.share(this, circleIdResponseBean);
        finish();
    }
    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, 5432).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    
    /**
     * The text is applied only when non-empty, so an empty argument keeps whatever the dialog
     * showed last. The dialog is shown with an empty fragment tag.
     */
    private void showLoading(String initPublish) {
        if (PatchProxy.proxy(new Object[]{initPublish}, this, patchRedirect, false, 5420).isSupported) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new PublishLoadingDialogFragment();
        }
        if (!TextUtils.isEmpty(initPublish)) {
            loadingDialog.setLoadingText(initPublish);
        }
        loadingDialog.show(getSupportFragmentManager(), "");
    }
    
    
    private void dismissLoading() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5425).isSupported) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
    
    
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5433).isSupported) {
            return;
        }
        super.onDestroy();
        // Unregisters the subscriber that onCreate always registers, even when the request was
        // invalid.
        EventBus.getDefault().unregister(this);
        if (deviceIdListener != null) {
            // Needed when the activity closes before the device callback has fired and removed the
            // listener itself.
            VDeviceHelper.getInstance().removeDeviceIdListener(deviceIdListener);
        }
    }
    
    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.sdkshare.PublicSchemeActivity", "onResume",
                true);
        super.onResume();
        
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.sdkshare.PublicSchemeActivity", "onResume",
                false);
        
    }
    
    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.sdkshare.PublicSchemeActivity", "onStart",
                true);
        super.onStart();
        
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.sdkshare.PublicSchemeActivity", "onStart",
                false);
        
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the entry trace marker is recorded here, unlike onStart and onResume, which record
        // both entry and exit.
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.sdkshare.PublicSchemeActivity",
                "onWindowFocusChanged", true);
        
        super.onWindowFocusChanged(hasFocus);
        
    }
}
