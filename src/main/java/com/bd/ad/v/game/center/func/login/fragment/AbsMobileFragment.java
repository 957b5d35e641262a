/*
 * Base fragment for login pages hosted in MobileActivity. It reads cloud-game arguments and wires
 * up the back and root-view taps. When used as a layout listener, it shifts a subclass-supplied
 * view group above the soft keyboard. After a login call, onUserLoaded leads to fetchAccountInfo,
 * then applyAccountInfo, then onLoginSuccess. That last step either finishes the host activity or,
 * when the host carries a game request, hides the page and runs fetchReceipt to log the game in
 * with a receipt. Failures go through handleLoginFail or handleRequestError, which report to
 * LoginManager, the event logger and the game SDK callback. The loginType cache filled by
 * getLoginState is what isVAccountLogin reads, so that cache must be filled before any V-account
 * branch can be taken.
 */
package com.bd.ad.v.game.center.func.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bd.ad.v.game.center.base.BaseFragment;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.ui.MessageLoadingDialog;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.base.utils.RootViewUtils;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.utils.LoadingDialogFragment;
import com.bd.ad.v.game.center.common.config.DelayConfig;
import com.bd.ad.v.game.center.common.util.VAppUtil;
import com.bd.ad.v.game.center.common.util.ViewUtil;
import com.bd.ad.v.game.center.func.login.LoginManager;
import com.bd.ad.v.game.center.func.login.R;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.func.login.account.AccountInfoRefresher;
import com.bd.ad.v.game.center.login.activity.MobileActivity;
import com.bd.ad.v.game.center.func.login.api.LoginApi;
import com.bd.ad.v.game.center.func.login.gamesdk.api.IAccountCallbackApi;
import com.bd.ad.v.game.center.func.login.LoginEventReporter;
import com.bd.ad.v.game.center.func.login.model.AccountInfoModel;
import com.bd.ad.v.game.center.func.login.model.CloudGameModel;
import com.bd.ad.v.game.center.func.login.model.GameLoginReceiptInfo;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.func.login.FragmentBuilder;
import com.bd.ad.v.game.center.func.login.sdk.UserSessionManager;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.collection.WeakHandler;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Subclasses customise behaviour by overriding the hooks getKeyboardTargetGroup,
 * getKeyboardTargetView, getLoginSource, getLoginType, getEventPrefix, getCloseReason and
 * isBackEnabled, whose defaults return null, an empty string or true.
 */
public abstract class AbsMobileFragment extends BaseFragment implements ViewTreeObserver.OnGlobalLayoutListener, WeakHandler.IHandler{


    //type
    public static final int LOGIN_TYPE_MOBILE = 1;
    /**
     * Login type 3 is treated as a V-account login by isVAccountLogin and becomes 2 in
     * mapLoginType; login type 2 is the one startGameLogin sends down the bind path.
     */
    public static final int LOGIN_TYPE_V = 3;
    /**
     * Argument keys read by onCreate to build cloudGameModel and loginFromType.
     */
    public static final String EXTRA_LOGIN_FROM_TYPE = "login_from_type";
    public static final String EXTRA_CLOUD_GAME_ID = "cloud_game_id";
    public static final String EXTRA_GAME_NAME = "game_name";
    public static final String EXTRA_GAME_TYPE = "game_type";
    public static final String EXTRA_GAME_ID = "game_id";
    public static final String EXTRA_INSTALL_TYPE = "install_type";
    /**
     * Read from the "index" argument, default 0; navigateBack only switches pages when it is
     * greater than 0.
     */
    private int index;
    /**
     * Created in onCreate with this fragment as its IHandler; handleMsg is empty, so posted
     * messages are dropped.
     */
    protected WeakHandler handler;
    protected View backView;
    protected String loginFromType;
    private MessageLoadingDialog loadingDialog;
    /**
     * Stays null when the fragment has no arguments; login result logs pass it only when its cloud
     * game id is non-empty.
     */
    private CloudGameModel cloudGameModel = null;

    /**
     * Set by onUserLoaded; the value "action_type_bind" makes onLoginSuccess clear stored user
     * data.
     */
    protected String actionType;

    /**
     * A non-empty message gets "(code)" appended only for a non-zero code, so "fail" with 5 shows
     * "fail(5)". An empty message falls back to the resource string for the code, and the code
     * suffix is then always added, even "(0)".
     */
    public static void showError(Activity activity, int errCode, String message) {
        if (activity == null) {
            return;
        }
        if (!TextUtils.isEmpty(message)) {
            if (errCode != 0) {
                message += "(" + errCode + ")";
            }
            ToastUtils2.show(message);
        } else {
            ToastUtils2.show(activity.getResources().getString(getErrorStringRes(errCode)) + "(" + errCode + ")");
        }
    }

    /**
     * Any code not listed, including 0, gives the generic unknown-error string.
     */
    public static int getErrorStringRes(int apiErrorCode) {
        switch (apiErrorCode) {
            case -12:
                return R.string.game_sdk_network_error_tips;
            case 13:
                return R.string.ss_error_connect_timeout;
            case 14:
                return R.string.ss_error_network_timeout;
            case 15:
                return R.string.ss_error_network_error;
            case 16:
                return R.string.ss_error_server_error;
            case 17:
                return R.string.ss_error_api_error;
            case 19:
                return R.string.ss_error_service_unavailable;
        }
        return R.string.ss_error_unknown;
    }
    /**
     * This field and httpApi are created in onActivityCreated from the host activity, so they are
     * null before then.
     */
    protected com.bd.ad.v.game.center.func.login.tracker.LoginTracker eventReporter;
    protected com.bd.ad.v.game.center.func.login.http.LoginHttpClient httpApi;
    protected Activity activity;
    protected boolean viewReady;
    protected String pageName;
    /**
     * Phone number that maskMobile writes into the user; if it is null or empty, user.mobile is
     * left unchanged.
     */
    protected String mobile;
    /**
     * Captured in onViewCreated; the receipt flow sets it to GONE, and checkGameLoginOnResume
     * treats GONE as "flow already started".
     */
    private View rootView;
    private boolean isInitialized = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, index stays 0 and cloudGameModel stays null; a missing game id reads
        // as 0 through getLong.
        Bundle bundle = getArguments();
        if (bundle != null) {
            index = bundle.getInt("index", 0);
            loginFromType = bundle.getString(EXTRA_LOGIN_FROM_TYPE);
            cloudGameModel = new CloudGameModel(bundle.getString(EXTRA_CLOUD_GAME_ID), bundle.getString(EXTRA_GAME_NAME));
            cloudGameModel.setGameType(bundle.getString(EXTRA_GAME_TYPE));
            cloudGameModel.setGameId(bundle.getLong(EXTRA_GAME_ID));
            cloudGameModel.setInstallType(bundle.getString(EXTRA_INSTALL_TYPE));
        }
        handler = new WeakHandler(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        View contentView = rootView;
        if (contentView != null) {
            backView = contentView.findViewById(R.id.lg_rl_back);
        }
        if (rootView != null) {
            // Taps on empty page area go to RootViewUtils.onRootClick; any Throwable from it is
            // swallowed so a tap cannot crash the page.
            rootView.setOnClickListener(this::onRootClick);
        }
    }

    private void onRootClick(View view) {
        try {
            RootViewUtils.onRootClick(getContext());
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // backView was looked up in onViewCreated, which runs before this callback, so the
        // listener can be attached here; the boolean from navigateBack is ignored.
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    navigateBack();
                }
            });
        }
        // Cached so that finishActivity can still reach the host through this field; the HTTP
        // client and tracker are built from it.
        activity = getActivity();
        httpApi = new com.bd.ad.v.game.center.func.login.http.LoginHttpClient(activity);
        eventReporter = new com.bd.ad.v.game.center.func.login.tracker.LoginTracker(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Only cleared here, so subclasses can check it before touching views after onDestroyView.
        viewReady = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * @return 返回是否执行返回的逻辑
     */
    public boolean navigateBack() {
        // Returns true whenever index is greater than 0, even when MobileActivity has no class for
        // that index. It returns false at index 0 or when anything throws, and the exception is
        // printed.
        try {
            hideKeyboard(backView);
            if (index > 0) {
                Class<? extends BaseFragment> clazz = MobileActivity.getFragmentClass(index);
                if (clazz != null) {
                    showFragment(FragmentBuilder.of(clazz).build());
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * fragment切换
     */
    public void showFragment(Fragment fragment) {
        // No-op unless the host is MobileActivity; the child-manager loading dialog is dismissed
        // first so it does not outlive this page.
        if (getActivity() != null && getActivity() instanceof MobileActivity) {
            dismissLoading();
            ((MobileActivity) getActivity()).switchFragment(fragment, true);
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View v) {
        // Uses v's window token, so a null view or a detached fragment leaves the keyboard as it
        // is.
        if (getActivity() != null && v != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    public void addFragment(Fragment fragment) {
        // Unlike showFragment, this leaves any loading dialog open, and it only acts when the host
        // is MobileActivity.
        if (getActivity() != null && getActivity() instanceof MobileActivity) {
            ((MobileActivity) getActivity()).addFragment(fragment);
        }
    }

    @Override
    public void onGlobalLayout() {
        // Keyboard height is the root view height minus the bottom of the visible frame; for a
        // root height of 2000 and a visible bottom of 1300, it is 700. Both target getters return
        // null by default, so nothing moves unless a subclass overrides them.
        if (getActivity() == null) return;
        Rect r = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = getActivity().getWindow().getDecorView().getRootView().getHeight();
        int keyboardHeight = screenHeight - r.bottom;
        if (VAppUtil.DisplayUtil.isLandscape(getActivity())) {
            translateGroupWithView(screenHeight, keyboardHeight, getKeyboardTargetGroup(), getKeyboardTargetView());
        } else {
            translateGroup(screenHeight, keyboardHeight, getKeyboardTargetGroup());
        }
    }

    /**
     * 根据实际键盘的弹起，挪动view的位置
     *
     * @param screenHeight   窗口高度
     * @param keyboardHeight 键盘的虚拟高度
     * @param group          挪动的Group
     */
    public void translateGroup(int screenHeight, int keyboardHeight, ViewGroup group) {
        if (group == null) return;
        if (lastKeyboardHeight == keyboardHeight) return;
        lastKeyboardHeight = keyboardHeight;
        if (keyboardHeight > 200) {
            int groupBottomY = screenHeight - group.getBottom();
            if (keyboardHeight > groupBottomY && keyboardHeight < screenHeight / 2.0f) {
                group.setTranslationY(-(keyboardHeight - groupBottomY));
            }
        } else {
            group.setTranslationY(0);
        }
    }

    /**
     * Starts at 0, so a first call with a keyboard height of 0 returns early without resetting the
     * translation.
     */
    private int lastKeyboardHeight;

    /**
     * @param screenHeight   窗口高度
     * @param keyboardHeight 键盘的虚拟高度
     * @param group          挪动的group
     * @param targetView     依赖挪动的view
     */
    public void translateGroupWithView(int screenHeight, int keyboardHeight, ViewGroup group, View targetView) {
        if (group == null || targetView == null) return;
        if (lastKeyboardHeight == keyboardHeight) return;
        lastKeyboardHeight = keyboardHeight;
        if (keyboardHeight > 0) {
            int tranDistance = screenHeight - (group.getBottom() - (group.getHeight() - targetView.getBottom()));
            if (keyboardHeight > tranDistance) {
                float margin = ViewUtil.dp2px(16.0f);
                group.setTranslationY(-(keyboardHeight - tranDistance + margin));
            }
        } else {
            group.setTranslationY(0);
        }
    }

    /**
     * @return 键盘挪动时 依赖的View
     */
    public @Nullable
    View getKeyboardTargetView() {
        // A null target makes translateGroupWithView return at once, so landscape pages do not
        // move by default.
        return null;
    }

    /**
     * @return 需要跟随键盘挪动的view
     */
    public @Nullable
    ViewGroup getKeyboardTargetGroup() {
        // A null group disables both keyboard shifts.
        return null;
    }

    /**
     * Fills in text only when the server message is empty and the code is between 1201 and 1206;
     * any other code returns the empty or null message unchanged.
     */
    String getErrorMessage(int errorCode, String message) {
        if (StringUtils.isEmpty(message)) {
            switch (errorCode) {
                case 1201:
                    message = "验证码为空，请重试";
                    break;
                case 1202:
                    message = "验证码错误";
                    break;
                case 1203:
                    message = "确认验证码正确性，请稍后重试";
                    break;
                case 1204:
                    message = "确认验证码发送场景的正确性，联系值周人员";
                    break;
                case 1205:
                    message = "验证码发送失败,请稍后重试";
                    break;
                case 1206:
                    message = "验证码发送太频繁,请稍后再试";
                    break;
                default:
                    break;
            }
        }
        return message;
    }

    public void showLoading(CharSequence message) {
        // getChildFragmentManager needs the fragment to be attached, so both loading helpers do
        // nothing once it is detached.
        if (isAdded()) {
            LoadingDialogFragment.show(getChildFragmentManager(), message);
        }
    }

    public void dismissLoading() {
        if (isAdded()) {
            LoadingDialogFragment.dismiss(getChildFragmentManager());
        }
    }

    public void dismissMessageDialog() {
        // Called on both login success and failure; it dismisses only a dialog that is currently
        // showing while the activity is not finishing.
        if (!activity.isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The parameter index shadows the field; it is stored under the same "index" key that onCreate
     * reads for back navigation.
     */
    public void openBrowser(String extraUrl, String extraTitle, int index) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", extraUrl);
        bundle.putString("extra_title", extraTitle);
        bundle.putInt("index", index);
        BrowserFragment fragment = new BrowserFragment();
        fragment.setArguments(bundle);
        addFragment(fragment);
    }

    @Override
    public void handleMsg(Message message) {

    }

    public void showErrorMessage(int errorCode, String message) {
        // Goes through getActivity(), so a detached fragment shows no toast.
        showError(getActivity(), errorCode, message);
    }

    /**
     * Does nothing unless both the incoming user and the cached current user exist. For a non-V
     * login, the token and openId are copied into the cached user and saved before the account
     * fetch; fetchAccountInfo still receives the incoming user object.
     */
    public void onUserLoaded(User user, String loginAction) {
        User userInfo = UserInfoUtil.INSTANCE.getCurUser();
        if (user == null || userInfo == null) {
            return;
        }
        if (!isVAccountLogin()) {
            userInfo.token = user.token;
            userInfo.openId = user.openId;
            UserInfoUtil.INSTANCE.setCurUser(userInfo);
        }
        this.actionType = loginAction;
        fetchAccountInfo(user);
    }

    public void fetchAccountInfo(User user) {
        if (user == null) {
            return;
        }
        VLog.d(TAG, "获取 V 账号信息 getUserInfo");
        Observable<AccountInfoModel> accountInfo;
        // The V branch clears the stored V token and posts the user as JSON to switchOldAccount;
        // the other branch asks for the current account. Both branches mark the "login" delay
        // point first.
        if (isVAccountLogin()) {
            UserInfoUtil.INSTANCE.clearVToken();
            DelayConfig.mark("login");
            accountInfo = VHttpUtils.create(LoginApi.class).switchOldAccount(user.toJson());
        } else {
            DelayConfig.mark("login");
            accountInfo = VHttpUtils.create(LoginApi.class).getAccountInfo();
        }
        accountInfo
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<AccountInfoModel>() {
                    @Override
                    public void onSuccess(AccountInfoModel data) {
                        handleAccountInfo(data);
                    }

                    private void handleAccountInfo(AccountInfoModel model) {
                        applyAccountInfo(user, model);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        VLog.d(TAG, "获取 V 账号信息失败 msg = " + msg + " code = " + code);
                        handleLoginFail(code, msg);
                    }
                });

    }

    /**
     * 应用账号信息
     *
     * @param user    用户
     * @param account 账户
     */
    private void applyAccountInfo(User user, AccountInfoModel account) {
        if (account != null && account.getUser() != null) {
            User remoteUser = account.getUser();
            user.convertVInfo(user, remoteUser);
            UserInfoUtil.INSTANCE.setCurUser(user);
            AccountInfoRefresher.getInstance().refresh();
            //跟新注册时间
            UserInfoUtil.INSTANCE.setRegisterDays(user.registerTime);
            VLog.d(TAG, "获取 V 账号信息成功 " + remoteUser.toString());
        }
        maskMobile(user);
        // Saved again after masking so the stored user holds the masked number.
        UserInfoUtil.INSTANCE.setCurUser(user);
        onLoginSuccess(user);
    }

    private void onLoginSuccess(User user) {
        // The cloud game model is attached to the success log only when its cloud game id is
        // non-empty, the same rule handleLoginFail uses.
        if (user != null) {
            if (cloudGameModel == null || cloudGameModel.getCloudGameId() == null || cloudGameModel.getCloudGameId().isEmpty()) {
                com.bd.ad.v.game.center.func.login.eventlog.LoginEventLogger.INSTANCE.logLoginResult("success", getLoginSource(), getLoginType(), null, null);
            } else {
                com.bd.ad.v.game.center.func.login.eventlog.LoginEventLogger.INSTANCE.logLoginResult("success", getLoginSource(), getLoginType(), null, null, cloudGameModel);
            }
        }

        ToastUtils2.show(R.string.u_my_login_suc);
        dismissMessageDialog();

        // The last argument is 2 for a V-account login and 0 otherwise, matching handleLoginFail.
        LoginManager.getInstance().dispatchAccountLoginSuccess(user, isVAccountLogin() ? 2 : 0);

        if ("action_type_bind".equals(actionType)) {
            UserSessionManager.getInstance().clearUserDataFromSd(GlobalApplicationHolder.get());
        }

        // Without a game request the page just closes. With one, hiding rootView both hides the
        // page during the receipt call and stops checkGameLoginOnResume from starting a second
        // fetch.
        if (getGameRequest() == null) {
            finishActivity();
        } else {
            if (rootView != null) {
                rootView.setVisibility(View.GONE);
            }
            fetchReceipt(mapLoginType(getLoginState()));
        }
    }

    /**
     * Maps the activity's login type to the receipt flow type: 1 stays 1, 3 becomes 2, 2 becomes
     * 3, and any other value, including the -1 default, becomes 1. fetchReceipt, ReceiptLoginTips
     * and handleLoginResult all use the mapped value, but startGameLogin checks the unmapped
     * getLoginState().
     */
    private int mapLoginType(int loginType) {
        if (loginType == LOGIN_TYPE_MOBILE) {
            return 1;
        } else if (loginType == LOGIN_TYPE_V) {
            return 2;
        }
        else if (loginType == 2) {
            return 3;
        }
        return 1;

    }

    /**
     * The order is: dismiss the dialog, dispatch the failure, log it, notify the game callback
     * when a request exists, then finish the activity on every path.
     */
    private void handleLoginFail(int code, String msg) {
        dismissMessageDialog();
        LoginManager.getInstance().dispatchAccountLoginFail(code, msg, isVAccountLogin() ? 2 : 0);

        if (cloudGameModel == null || cloudGameModel.getCloudGameId() == null || cloudGameModel.getCloudGameId().isEmpty()) {
            com.bd.ad.v.game.center.func.login.eventlog.LoginEventLogger.INSTANCE.logLoginResult("fail", getLoginSource(), getLoginType(), String.valueOf(code), msg);
        } else {
            com.bd.ad.v.game.center.func.login.eventlog.LoginEventLogger.INSTANCE.logLoginResult("fail", getLoginSource(), getLoginType(), String.valueOf(code), msg, cloudGameModel);
        }

        if (getGameRequest() != null) {
            com.bd.ad.v.game.center.func.login.gamesdk.GameSdkManager.getInstance()
                    .select(com.bd.ad.v.game.center.func.login.gamesdk.GameSdkManager.DEFAULT_TYPE)
                    .getAccountCallback(getGameRequest().j())
                    .onError(code, msg, "");
        }
        finishActivity();
    }

    /**
     * 用户在其他界面完成账号登录后，检查是否需要同步游戏登录
     */
    public void checkGameLoginOnResume() {
        if (getGameRequest() != null) {
            VLog.d(TAG, "checkGameLoginWhenResume,gameRequest!=null");
            User user = UserInfoUtil.INSTANCE.getCurUser();
            if (user == null || !user.isAccountLogin()) {
                VLog.d(TAG, "checkGameLoginWhenResume,user not account login");
                return;
            } else {
                VLog.d(TAG, "用户在其他界面完成了账号登录");
                // GONE means onLoginSuccess or an earlier resume already started fetchReceipt, so
                // returning here avoids a duplicate receipt request.
                if (rootView != null && rootView.getVisibility() == View.GONE) {
                    VLog.d(TAG, "rootView的可见性为gone，return");
                    return;
                }
                VLog.d(TAG, "开始处理摸摸鱼账号同步");
                if (rootView != null) {
                    rootView.setVisibility(View.GONE);
                }
                fetchReceipt(mapLoginType(getLoginState()));
            }

        }
    }

    /**
     * If the activity is gone or already finishing, it returns without setting a result or
     * notifying the game. Otherwise the result code is RESULT_OK even for errors, and the error
     * travels in the extras.
     */
    public void finishWithResult(int errorCode, String errorMessage) {
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) return;

        Intent intent = new Intent();
        putResultExtras(intent, errorCode, errorMessage);
        activity.setResult(Activity.RESULT_OK, intent);
        if (getGameRequest() != null) {
            com.bd.ad.v.game.center.func.login.gamesdk.GameSdkManager.getInstance()
                    .select(com.bd.ad.v.game.center.func.login.gamesdk.GameSdkManager.DEFAULT_TYPE)
                    .getAccountCallback(getGameRequest().j())
                    .onError(errorCode, errorMessage, "");
        }
        finishActivity();
    }

    private void putResultExtras(Intent intent, int errorCode, String errorMessage) {
        // Extras read by whoever started the activity; result_code is always "visitor_bind".
        intent.putExtra("error_code", errorCode);
        intent.putExtra("error_msg", errorMessage);
        intent.putExtra("result_code", "visitor_bind");
    }

    private static final String TAG = "AbsMobileFragment";

    public void finishActivity() {
        // Prefers the activity cached in onActivityCreated and falls back to getActivity(); when
        // neither is usable, or the activity is already finishing, it only logs a warning.
        Activity finishActivity = activity;
        if (finishActivity == null) {
            finishActivity = getActivity();
        }
        if (finishActivity != null && !finishActivity.isFinishing()) {
            finishActivity.finish();
        } else {
            VLog.w(TAG, "activityFinish fail: " + finishActivity);
        }
    }

    /**
     * -1 means the value has not yet been read from MobileActivity; isVAccountLogin reads this
     * field directly.
     */
    private int loginType = -1;

    public int getLoginState() {
        // Caches the first MobileActivity value. If that value is itself -1, it is read again on
        // every call. A host that is not MobileActivity yields 1 without caching, so
        // isVAccountLogin stays false.
        if (loginType != -1) {
            return loginType;
        }
        Activity hostActivity = getActivity();
        if (hostActivity instanceof MobileActivity) {
            this.loginType = ((MobileActivity) hostActivity).getLoginType();
            return this.loginType;
        }
        return LOGIN_TYPE_MOBILE;
    }

    public com.ss.union.game.sdk.vcenter.a.a_2 getGameRequest() {
        // Read from the host on every call; it is null when the host is not MobileActivity. A
        // non-null value switches the success path to receipt login.
        Activity hostActivity = getActivity();
        if (hostActivity instanceof MobileActivity) {
            return ((MobileActivity) hostActivity).gameRequest;
        }
        return null;
    }

    /**
     * Reads the cached loginType field directly, so this is true only after getLoginState() has
     * cached 3 or 1001 from MobileActivity. While the field is still -1 it returns false.
     */
    public boolean isVAccountLogin() {
        return loginType == LOGIN_TYPE_V || loginType == 1001;
    }

    public void maskMobile(User user) {
        // An 11-character number without '*' keeps its first 3 and last 4 characters, so
        // "12345678901" becomes "123****8901". Anything already masked or of another length is
        // copied as it is. The field itself is overwritten too.
        if (TextUtils.isEmpty(mobile)) return;
        if (!mobile.contains("*") && mobile.length() == 11) {
            mobile = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
        }
        user.mobile = mobile;
    }

    public boolean isActivityFlagSet() {
        // Reports true when the host is not MobileActivity, and setActivityFlag then does nothing.
        Activity hostActivity = getActivity();
        if (hostActivity instanceof MobileActivity) {
            return  ((MobileActivity) hostActivity).activityFlag;
        }
        return true;
    }

    public void setActivityFlag(boolean flag) {
        Activity hostActivity = getActivity();
        if (hostActivity instanceof MobileActivity) {
            ((MobileActivity) hostActivity).activityFlag = flag;
        }
    }

    public boolean isBackEnabled() {
        return true;
    }

    public String getLoginSource(){
        // Passed to logLoginResult as the source; the base returns null, and so does getLoginType.
        return null;
    }

    public String getLoginType(){
        return null;
    }

    /** The popup type of the game login events; without one the reporter sends none. */
    public String getEventPrefix() {
        return null;
    }

    /** Whether the page asks the user to tick the agreement box before logging in. */
    public boolean isPrivacyCheckEnabled() {
        // Builds a fresh LoginSettings on each call; missing settings, a missing
        // "sdk_key_accountSDK" object or a missing flag all give false.
        org.json.JSONObject settings = new com.bd.ad.v.game.center.func.login.settings.LoginSettings().getLoginSettings();
        org.json.JSONObject sdk = settings == null ? null : settings.optJSONObject("sdk_key_accountSDK");
        return sdk != null && sdk.optBoolean("need_granted_privacy");
    }

    public boolean isPrivacyAgreed() {
        // False until setPrivacyAgreed is called; nothing in this class sets it.
        return privacyAgreed;
    }

    public void setPrivacyAgreed(boolean agreed) {
        privacyAgreed = agreed;
    }

    private boolean privacyAgreed;

    /** Shows the soft keyboard for the given input. */
    public void showKeyboard(View v) {
        if (getActivity() != null && v != null) {
            // showSoftInput acts on the focused view, so focus is requested before it.
            v.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    public void showSuccessToast(String message) {
        // Both toast helpers differ only in the icon passed to showSimpleToast.
        showSimpleToast(R.drawable.ic_right_circle, message);
    }

    public void showErrorToast(String message) {
        showSimpleToast(R.drawable.ic_error_circle, message);
    }

    /**
     * 简单的图文toast
     *
     * @param iconDrawId 图片资源id
     * @param msg        文字
     */
    public void showSimpleToast(int iconDrawId, String msg) {
        // Inflated with the application context and no parent, so it needs no host activity.
        View toastView = LayoutInflater.from(GlobalApplicationHolder.get())
                .inflate(R.layout.toast_simple_image_text, null, false);
        ImageView iconImageView = toastView.findViewById(R.id.simple_toast_iv);
        iconImageView.setImageResource(iconDrawId);
        TextView textView = toastView.findViewById(R.id.simple_toast_tv);
        textView.setText(msg);
        ToastUtils2.show(toastView);
    }

    /**
     * type is the value from mapLoginType and chooses the loading, success and failure texts.
     * bindUntilEvent(DESTROY) drops the callbacks once the fragment is destroyed. The method
     * expects a non-null game request; onLoginSuccess and checkGameLoginOnResume only call it
     * after checking for one.
     */
    public void fetchReceipt(int type) {
        showLoading(ReceiptLoginTips.of(type).loadingText());

        final com.ss.union.game.sdk.vcenter.a.a_2 gameRequest = getGameRequest();
        VHttpUtils.create(LoginApi.class).fetchGameReceipt(gameRequest.j(), gameRequest.k())
                .compose(SchedulerTransforms.observableTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<WrapperResponseModel<GameLoginReceiptInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WrapperResponseModel<GameLoginReceiptInfo> model) {
                        // A success response without data or receipt is treated as an error with
                        // code -1, as is a transport error.
                        if (model.isSuccess()) {
                            GameLoginReceiptInfo info = model.getData();
                            if (info == null || info.receipt == null) {
                                handleRequestError(-1, "请求成功，receipt = null");
                                return;
                            }
                            startGameLogin(info.receipt);
                        } else {
                            handleRequestError(model.getCode(), model.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleRequestError(-1, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    private void startGameLogin(String receipt) {
                        // The openId passed to the builder is always empty; the lambda keeps the
                        // mapped type for handleLoginResult.
                        String openId = "";
                        com.ss.union.game.sdk.vcenter.a.b_2 gameInfo = new com.ss.union.game.sdk.vcenter.a.b_2.a_2()
                                .b(receipt)
                                .a(openId)

                                .a();
                        com.bd.ad.v.game.center.func.login.gamesdk.api.GameLoginApi.LoginResultListener callback = (success, errorCode, errorMsg) -> {
                            handleLoginResult(type, success, errorCode, errorMsg);
                        };
                        IAccountCallbackApi callbackApi = com.bd.ad.v.game.center.func.login.gamesdk.GameSdkManager.getInstance()
                                .select(com.bd.ad.v.game.center.func.login.gamesdk.GameSdkManager.DEFAULT_TYPE)
                                .getAccountCallback(gameRequest.j());
                        if (getLoginState() == 2) {
                            callbackApi.bindWithReceipt(gameInfo, callback);
                        } else {
                            callbackApi.loginWithReceipt(gameInfo, callback);
                        }
                    }

                    private void handleLoginResult(int type, boolean success, int errorCode, String errorMsg) {
                        dismissLoading();
                        // Type 1 is reported as "phone" or "douyin" depending on the cached user's
                        // isPhoneCloudLogin. Types 4 and 2 are reported as "auto" and "switch",
                        // and type 3 is not reported.
                        if (type == 1) {
                            if(UserInfoUtil.INSTANCE.getCurUser().isPhoneCloudLogin()){
                                LoginEventReporter.reportLoginResult(getGameRequest(), "phone", success, errorCode, errorMsg);
                            }else{
                                LoginEventReporter.reportLoginResult(getGameRequest(), "douyin", success, errorCode, errorMsg);
                            }
                        } else if (type == 4) {
                            LoginEventReporter.reportLoginResult(getGameRequest(), "auto", success, errorCode, errorMsg);
                        } else if (type == 2) {
                            LoginEventReporter.reportLoginResult(getGameRequest(), "switch", success, errorCode, errorMsg);
                        }
                        if (success) {
                            showSuccessToast(ReceiptLoginTips.of(type).successText());
                        } else {
                            // For the mapped bind type 3, code 20002 gets a dedicated message that
                            // an account with a game role already exists.
                            if (type == 3 && errorCode == 20002) {
                                showErrorToast("绑定失败\n当前账号已存在游戏角色");
                            } else {
                                showErrorToast(ReceiptLoginTips.of(type).failText());
                            }
                        }
                        // The activity finishes whether the game login succeeded or not.
                        finishActivity();
                    }

                    private void handleRequestError(int errorCode, String errorMsg) {
                        VLog.d(TAG, "请求失败: code=" + errorCode + ",msg=" + errorMsg);
                        dismissLoading();
                        showErrorToast(ReceiptLoginTips.of(type).failText());
                        // Only when the request's i() is true are the game callback told and the
                        // activity closed; otherwise the error toast shows and the page stays
                        // open.
                        if (gameRequest.i()) {
                            VLog.d(TAG, "回调游戏失败");
                            com.bd.ad.v.game.center.func.login.gamesdk.GameSdkManager.getInstance()
                                    .select(com.bd.ad.v.game.center.func.login.gamesdk.GameSdkManager.DEFAULT_TYPE)
                                    .getAccountCallback(gameRequest.j())
                                    .onError(errorCode, errorMsg, "");
                            finishActivity();
                        } else {
                            VLog.d(TAG, "账号强不一致，不允许关闭");
                        }
                    }
                });
    }

    public void cancelLogin() {
        // The base getCloseReason returns an empty string, so the close click is reported only
        // when a subclass supplies a reason.
        if (!TextUtils.isEmpty(getCloseReason())) {
            LoginEventReporter.reportLoginClick(getGameRequest(), "close", getCloseReason());
        }
        // Cancellation uses code -301 in both branches; without a game request it goes to
        // LoginManager with flag 0, otherwise to the game account callback. The activity always
        // finishes afterwards.
        if (getGameRequest() == null) {
            LoginManager.getInstance().dispatchAccountLoginFail(-301, "取消", 0);
        } else {
            String requestId = getGameRequest().j();
            com.bd.ad.v.game.center.func.login.gamesdk.GameSdkManager.getInstance()
                    .select(com.bd.ad.v.game.center.func.login.gamesdk.GameSdkManager.DEFAULT_TYPE)
                    .getAccountCallback(requestId)
                    .onError(-301, "取消", "");

        }
        finishActivity();
    }

    public String getCloseReason() {
        return "";
    }
}
