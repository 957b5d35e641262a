/*
 * Settings screen that binds each row of ActivitySettingBinding to a handler: profile editing,
 * reserve-reminder phone, logout, multiple accounts, about pages, feedback, update check, storage
 * cleanup and real-name certification. onCreate builds two view models, hides rows according to
 * login state and server settings, starts the async mobile-alert request and registers with
 * EventBus. Child screens are started for results with request codes 1 (profile edit) and 291
 * (reminder phone), and onActivityResult handles those results. Certification display is worked
 * out from the cached User, an ISetting switch and RealNameInfoViewModel, and it is refreshed
 * again on login events. The realInfoViewEnabled flag is shared across these paths.
 */
package com.bd.ad.v.game.center.mine.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.AppContext;
import com.bd.ad.v.game.center.addiction.act.verify.RealNameVerifyDialog;
import com.bd.ad.v.game.center.addiction.report.AntiAddictionTracker;
import com.bd.ad.v.game.center.addiction.dialog.activity.RealNameCertificationActivity;
import com.bd.ad.v.game.center.addiction.model.RealNameInfo;
import com.bd.ad.v.game.center.addiction.viewmodel.RealNameInfoViewModel;
import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.applog.AppLogReporter;
import com.bd.ad.v.game.center.applog.AppLogger;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.databinding.ActivitySettingBinding;
import com.bytedance.debugtools.manager.ADDebugManager;
import com.bd.ad.v.game.center.event.login.AccountLoginEvent;
import com.bd.ad.v.game.center.event.login.GuestLoginEvent;
import com.bd.ad.v.game.center.network.ApiClient;
import com.bd.ad.v.game.center.network.ResponseCallback;
import com.bd.ad.v.game.center.network.RxSchedulers;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.login.LoginManager;
import com.bd.ad.v.game.center.login.PhoneMasker;
import com.bd.ad.v.game.center.login.callback.LoginCallback;
import com.bd.ad.v.game.center.mine.AboutActivity;
import com.bd.ad.v.game.center.mine.AboutForPrivacyActivity;
import com.bd.ad.v.game.center.mine.bean.SettingModel;
import com.bd.ad.v.game.center.mine.multiaccounts.MultiAccountManagerActivity;
import com.bd.ad.v.game.center.model.MobileAlterBean;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.settings.EditRealCertificateSettingBean;
import com.bd.ad.v.game.center.settings.ISetting;
import com.bd.ad.v.game.center.user.edit.ModifyUserInfoActivity;
import com.bd.ad.v.game.center.base.utils.NetworkUtils2;
import com.bd.ad.v.game.center.utils.ToastUtils;
import com.bd.ad.v.game.center.common.util.ClipboardUtil;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bd.ad.v.game.center.utils.UrlParamUtils;
import com.bd.ad.v.game.center.update.AppUpdateManager;
import com.bd.ad.v.game.center.constants.AppConstants;
import com.bd.ad.v.game.center.constants.UrlConstants;
import com.bd.ad.v.game.center.common.dialog.DialogQueue;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.router.Router;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {

    private SettingViewModel viewModel;

    private ActivitySettingBinding binding;

    private final String appId = "YOUR_APP_ID";

    /**
     * Appended as the final query value to the group-join URL in joinQQGroup.
     */
    private String qqGroupKey = "YOUR_QQ_GROUP_KEY";

    // 是否可查看实名信息
    private boolean realInfoViewEnabled = false;

    /**
     * Last reminder-phone bean received, either from the server or from
     * ReserveRemindPhoneActivity. It stays null until one arrives, and it is passed back to that
     * activity on the next open.
     */
    private MobileAlterBean mobileAlert;
    private RealNameInfoViewModel realNameViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setTitle("设置");
        // Both view models come from the same factory and store, so they survive configuration
        // changes together with this activity.
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(SettingViewModel.class);
        realNameViewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(RealNameInfoViewModel.class);

        binding.versionText.setText("当前版本: V" + ClipboardUtil.getVersionName(this));
        // Only the initial state hides the divider. refreshLoginEntry in onResume toggles the
        // button alone, so after a later login the button can reappear while its divider stays
        // hidden.
        if (!LoginManager.getInstance().isLogin()) {
            binding.logoutButton.setVisibility(View.GONE);
            binding.logoutDivider.setVisibility(View.GONE);
        }

        SettingModel model = AppContext.getInstance().getSettingModel();
        // The setting model or its data may be missing, and in that case the edit-profile row
        // stays hidden. It is shown only when data exists and editUserInfoEnabled is true.
        SettingModel.DataBean bean = model == null ? null : model.getData();
        if (bean != null && bean.editUserInfoEnabled) {
            binding.editUserInfoItem.setVisibility(View.VISIBLE);
            binding.editUserInfoDivider.setVisibility(View.VISIBLE);
        } else {
            binding.editUserInfoItem.setVisibility(View.GONE);
            binding.editUserInfoDivider.setVisibility(View.GONE);
        }

        binding.editUserInfoItem.setOnClickListener(this::onEditInfoClick);
        // checkEditable reports its answer through this LiveData, so the click only starts the
        // check and showEditStatus decides what happens next.
        viewModel.getReviewingState().observe(this, this::showEditStatus);
        binding.reserveRemindItem.setOnClickListener(this::onReserveRemindClick);
        binding.logoutButton.setOnClickListener(this::onLogoutClick);
        binding.multiAccountItem.setOnClickListener(this::onMultiAccountClick);
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);
        binding.hiddenAboutEntry.setOnClickListener(this::onAboutClick);
        AppLogReporter.reportSettingShow();
        // Runs asynchronously. Until it succeeds, the reminder text keeps its layout default and
        // mobileAlert stays null.
        loadMobileAlert();
        binding.aboutItem.setText("关于" + getString(R.string.app_name));
        binding.aboutItem.setOnClickListener(this::onPrivacyClick);
        // Registers with EventBus, and onDestroy unregisters, so this runs exactly once per
        // instance.
        setupCertification();
        AppLogger.create().event("infrequent_clean_entrance_show").report();
        binding.webEntryItem.setOnClickListener(this::onWebClick);
    }

    /**
     * A logged-in user with network triggers the editability check. Without network the user only
     * gets a toast, and a logged-out user is sent to login with no callback.
     */
    private void onEditInfoClick(View v) {
        if (LoginManager.getInstance().isLogin()) {
            if (NetworkUtils2.isNetworkAvailable(v.getContext())) {
                viewModel.checkEditable();
            } else {
                //网络未连接
                ToastUtils.show(SettingActivity.this, "当前无网络");
            }
        } else {
            LoginManager.getInstance().login(SettingActivity.this, (LoginCallback) null);
        }
    }

    /**
     * A null value is ignored. Values are acted on only while RESUMED, so a result that arrives
     * while the screen is merely started is dropped. true means the profile is under review; false
     * opens the editor with request code 1, whose result is forwarded in onActivityResult.
     */
    private void showEditStatus(Boolean yes) {
        if (yes == null) {
            return;
        }
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            if (yes) {
                ToastUtils.show(SettingActivity.this, "资料审核中，请稍候");
            } else {
                //可以编辑进入编辑状态
                startActivityForResult(new Intent(this, ModifyUserInfoActivity
                        .class), 1);
            }
        }
    }

    private void onReserveRemindClick(View v) {
        // mobileAlert may still be null if the request has not returned yet. The result comes back
        // under code 291.
        Intent intent = new Intent(this, ReserveRemindPhoneActivity.class);
        intent.putExtra("MobileAlert", mobileAlert);
        startActivityForResult(intent, 291);
    }

    private void onLogoutClick(View v) {
        // Network is checked before the confirmation dialog is shown, so offline users never reach
        // logout.
        if (!NetworkUtils2.isNetworkAvailable(VApplication.getContext())) {
            ToastUtils2.show("当前网络状况不佳");
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage("确认退出账号吗?")
                .setPositiveButton("确定", this::onLogoutConfirmed)
                .setNegativeButton("取消", null)
                .show();
    }

    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        // Logs out, then closes settings through the back action instead of refreshing this
        // screen.
        LoginManager.getInstance().logout(true);
        //关闭设置
        onBackPressed();
    }

    private void onMultiAccountClick(View v) {
        startActivity(new Intent(this, MultiAccountManagerActivity.class));
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * The hidden entry opens AboutActivity only when isRapidClick reports five taps within about
     * one second.
     */
    private void onAboutClick(View v) {
        // 一秒内连续点击五次才进入
        if (isRapidClick()) {
            startActivity(new Intent(SettingActivity.this, AboutActivity.class));
        }
    }

    private void onPrivacyClick(View v) {
        // currentActivity is inherited from BaseActivity and used as the launch context.
        startActivity(new Intent(currentActivity, AboutForPrivacyActivity.class));
    }

    private void onWebClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("url", UrlConstants.SETTING_WEB_URL);
        Router.openWithBundle(currentActivity, "//base/web", bundle);
    }

    /**
     * Ring of the last five tap times in uptime milliseconds. It starts as all zeros, so the first
     * four taps never match once the device has been up for more than a second.
     */
    private long[] clickTimes = new long[5];

    /**
     * Example: taps at 10000, 10200, 10400, 10600 and 10800 leave [10000..10800], and 10000 >=
     * 10800-1000 gives true. The array is not cleared on a match, so a sixth quick tap can match
     * again. The clock is read twice, so the bound uses a slightly later time.
     */
    private boolean isRapidClick() {
        // 复制从index1开始的数组内容到index0开始的地方，例如：原始数组是[0,1,2,3,4]，复制后是[1,2,3,4,4]，从而丢弃第一个元素
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        // 在数组最后一位记录当前的时间
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        // 如果数组第一位(5次点击前的时间) 大于等于 当前 - 1秒钟，则认为是快速点击
        return clickTimes[0] >= SystemClock.uptimeMillis() - 1000;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Update work is paused and resumed with this screen's visibility.
        AppUpdateManager.getInstance().pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        AppUpdateManager.getInstance().resume();
        // Re-checks login on every resume, so returning from login or account screens updates the
        // logout button.
        refreshLoginEntry();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void loadMobileAlert() {
        // Failures are only logged, and the row keeps its previous text.
        ApiClient.getService().getMobileAlert()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseCallback<WrapperResponseModel<MobileAlterBean>>() {

                    @Override
                    public void onSuccess(WrapperResponseModel<MobileAlterBean> response) {
                        onMobileAlertLoaded(response);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        VLog.e("SettingActivity", "getMobileAlert onFail code:" + code + ",msg:" + msg);
                    }
                });
    }

    private void onMobileAlertLoaded(WrapperResponseModel<MobileAlterBean> response) {
        MobileAlterBean data = response.getData();
        showMobileAlert(data);
    }

    /**
     * Stores the bean before showing it, so the next reminder edit starts from what is shown. An
     * sms_alert of 1 shows the phone decrypted with the bean's iv; any other value shows the
     * not-enabled text.
     */
    private void showMobileAlert(MobileAlterBean data) {
        mobileAlert = data;
        if (data.getSms_alert() == 1) {
            binding.reserveRemindText.setText(PhoneMasker.decrypt(data.getMobile(), data.getIv()));
        } else {
            binding.reserveRemindText.setText("未开启");
        }
    }

    private void checkUpdate() {
        // runOnUiThread runs the toast at once when already on the main thread and posts it
        // otherwise.
        runOnUiThread(SettingActivity::showLatestVersionToast);
    }

    private static void showLatestVersionToast() {
        ToastUtils2.show("当前已经是最新版本了");
    }

    /**
     * Hands checkUpdate to AppUpdateManager as its callback, which only shows the already-latest
     * toast, and reports the click. Like the other public View-taking methods here, no listener is
     * set for it in this class.
     */
    public void checkUpdateClick(View view) {
        AppUpdateManager.getInstance().check(this, this::checkUpdate);
        AppLogReporter.report("me_update_check");
    }

    public void questionFeedback(View view) {
        String url = buildFeedbackUrl();
        VLog.d("questionUrl", url);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", "问题反馈");
        bundle.putString("from", "app_set");
        bundle.putString("game_id", "0");
        bundle.putString("game_name", "平台反馈");
        bundle.putString("pkg_name", "feedback_platform");
        Router.openWithBundle(currentActivity, "//base/feedbackweb", bundle);
        AppLogReporter.reportFeedbackClick();

    }

    /**
     * All values are fixed placeholders, so the path is always
     * /v/front/appFeedback?game_id=0&game_name=0&game_version_code=0&game_version_name=0 before
     * UrlParamUtils.buildUrl adds its parts.
     */
    private String buildFeedbackUrl() {
        int gameId = 0;
        String gameName = "0";
        String versionCode = "0";
        String versionName = "0";
        return UrlParamUtils.buildUrl(String.format("/v/front/appFeedback?game_id=%s&game_name=%s&game_version_code=%s&game_version_name=%s",
                gameId, gameName, versionCode, versionName));
    }

    public void openDebugSetting(View view) {
        // Does nothing unless AppConstants.isDebug is set.
        if (AppConstants.isDebug) {
            ADDebugManager.getInstance().show(SettingActivity.this);
        }
    }

    public void joinQQGroup(View view) {
        // The group key is concatenated onto the already-encoded URL without further encoding.
        ClipboardUtil.handleUrl(this, "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + qqGroupKey);
    }

    public void clearSpace(View view) {
        Router.open(currentActivity, "//clear/clear");
        // Click event that pairs with the show event reported in onCreate.
        AppLogger.create().event("infrequent_clean_entrance_click").report();
    }

    @Override
    public String getPageName() {
        return GameShowScene.SET_PAGE.getValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 forwards the profile editor's result code to whoever started settings, with no
        // data. Code 291 updates the reminder row only on RESULT_OK with a non-null MobileAlert
        // extra. Any other request code is ignored.
        switch (requestCode) {
            case 1:
                setResult(resultCode);
                break;
            case 291:
                //保存成功，更新对应字段
                if (resultCode == Activity.RESULT_OK && data != null) {
                    MobileAlterBean mobileAlarmBean = data.getParcelableExtra("MobileAlert");
                    if (mobileAlarmBean != null) {
                        showMobileAlert(mobileAlarmBean);
                        ToastUtils2.show("保存成功");
                    }
                }
                break;
        }
    }

    private void refreshLoginEntry() {
        if (!LoginManager.getInstance().isLogin()) {
            binding.logoutButton.setVisibility(View.GONE);
        } else {
            binding.logoutButton.setVisibility(View.VISIBLE);
        }
    }

    private void setupCertification() {
        // Registers before the first refresh, so login events that arrive while this screen exists
        // re-run refreshCertifiedState.
        EventBus.getDefault().register(this);
        refreshCertifiedState();
        binding.certifiedItem.setOnClickListener(this::onCertifiedClick);
        // Logs the flag after refreshCertifiedState has set it for the cached user.
        VLog.i("SettingActivity", "setCertifiedInfo -> isEnableViewRealInfo:" + realInfoViewEnabled);
        if (realNameViewModel != null) {
            // LiveData delivers its latest value to a newly added observer, so a value already set
            // by the load started in refreshCertifiedState is still shown.
            realNameViewModel.getRealNameInfo().observe(this, this::showCertifiedInfo);
        }
    }

    private void onCertifiedClick(View v) {
        // isFastClick debounces repeated taps. A missing user or an empty authorization makes the
        // tap do nothing.
        if (!DensityUtils.isFastClick()) {
            User user = AppContext.getInstance().getUser();
            VLog.i("SettingActivity", "setCertifiedInfo -> user -> " + user);
            if (user == null || TextUtils.isEmpty(user.authorization)) {
                VLog.i("SettingActivity", "setCertifiedInfo -> user is null");
                return;
            }
            if (user.identify) {
                //已实名
                if (realInfoViewEnabled) {
                    //查看实名信息
                    AntiAddictionTracker.reportRealNameInfoClick();
                    RealNameCertificationActivity.launch(SettingActivity.this, false);
                }
            } else {
                //实名认证
                RealNameVerifyDialog certificationForeignViewModel = new RealNameVerifyDialog(this, false, "set", "", 3);
                // Unidentified users get the verification dialog through DialogQueue rather than
                // by showing it directly.
                DialogQueue.enqueue(certificationForeignViewModel);
            }
        }
    }

    private void showCertifiedInfo(RealNameInfo info) {
        // With info, the label becomes the certified text followed by the name in parentheses, and
        // a show event is reported. realInfoViewEnabled is left as it was.
        if (info != null) {
            binding.certifiedText.setText(getResources().getString(R.string.certified) + "(" + info
                    .getIdentifyName() + ")");
            AntiAddictionTracker.reportRealNameInfoShow();

        } else {

            User user = AppContext.getInstance().getUser();
            VLog.i("SettingActivity", "user -> " + user);
            // Without info, the label falls back to the cached user's identify flag, the same as
            // refreshCertifiedState.
            if (user != null && user.identify) {
                showCertifiedStyle();
            } else {
                realInfoViewEnabled = false;
                showNotCertifiedStyle();
            }
        }
    }

    /**
     * realInfoViewEnabled is set only inside the style methods, so real-name info is loaded only
     * when the user is identified and the server switch is on.
     */
    private void refreshCertifiedState() {
        User user = AppContext.getInstance().getUser();
        VLog.i("SettingActivity", "setUserCertifiedBtn -> user -> " + user);
        if (user != null && user.identify) {
            showCertifiedStyle();
        } else {
            realInfoViewEnabled = false;
            showNotCertifiedStyle();
        }
        if (realInfoViewEnabled) {
            if (realNameViewModel != null) {
                realNameViewModel.loadRealNameInfo(false);
            }
        }
    }


    /**
     * 显示已实名布局样式
     */
    private void showCertifiedStyle() {
        binding.certifiedText.setText(R.string.certified);

        EditRealCertificateSettingBean editRealCertificateSettings = com.bytedance.news.common.settings.f.a(ISetting.class).getEditRealCertificateSettings();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.certifiedText.getLayoutParams();
        // Viewing is enabled only for a non-null settings bean whose switch is exactly "on". That
        // case gets a 50dp end margin and an arrow; any other case gets 18dp and no drawable.
        if (editRealCertificateSettings != null && "on".equals(editRealCertificateSettings.getRealInfoUiSwitch())) {
            // 可以查看实名信息
            layoutParams.setMarginEnd(DensityUtils.dp2px(50.0F));
            binding.certifiedText.setLayoutParams(layoutParams);
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_right);
            if (drawable != null) {
                // setCompoundDrawables uses the drawable's current bounds, so they are set to its
                // intrinsic size first or the arrow would not show.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            binding.certifiedItem.setCompoundDrawables(null, null, drawable, null);
            realInfoViewEnabled = true;
        } else {
            realInfoViewEnabled = false;
            layoutParams.setMarginEnd(DensityUtils.dp2px(18.0F));
            binding.certifiedText.setLayoutParams(layoutParams);
            binding.certifiedItem.setCompoundDrawables(null, null, null, null);
        }

        // The certified text color is applied in both branches.
        binding.certifiedText.setTextColor(ContextCompat.getColor(this, R.color.v_hex_802b2318));
    }


    private void showNotCertifiedStyle() {
        // The unverified row always shows the arrow and the 50dp margin, since tapping it opens
        // verification.
        binding.certifiedText.setText(R.string.no_certified);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.certifiedText.getLayoutParams();
        layoutParams.setMarginEnd(DensityUtils.dp2px(50.0F));
        binding.certifiedText.setLayoutParams(layoutParams);

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_right);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        binding.certifiedItem.setCompoundDrawables(null, null, drawable, null);

        binding.certifiedText.setTextColor(ContextCompat.getColor(this, R.color.v_hex_fa9a00));
    }

    /**
     * Runs on the main thread because it updates views. The state is refreshed whether the login
     * succeeded or not.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountLoginEvent(AccountLoginEvent event) {
        if (event == null) {
            return;
        }
        VLog.i("SettingActivity", "on account login event. isSuc:" + event.isSuccess());
        refreshCertifiedState();
    }

    /**
     * Handled the same way as an account login: a refresh on the main thread that ignores the
     * success flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuestLoginEvent(GuestLoginEvent event) {
        if (event == null) {
            return;
        }
        VLog.i("SettingActivity", "on guest login event. isSuc:" + event.isSuccess());
        refreshCertifiedState();
    }
}
