package com.bd.ad.v.game.center.reservation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.ui.MessageLoadingDialog;
import com.bd.ad.v.game.center.databinding.ActivityWxreservesettingBinding;

/**
 * Settings page for WeChat reservation reminders: binds or unbinds the WeChat account that
 * receives them. The observers and the click listener beside this class reach its state through
 * the static accessors.
 */
public class WxReserveSettingActivity extends BaseActivity {
    private static final String EXTRA_RESERVED = "reserved";
    private static final String EXTRA_NICKNAME = "wx_nickname";
    private static final String EXTRA_SOURCE = "source";

    MessageLoadingDialog authDlg;
    private ActivityWxreservesettingBinding binding;
    private WxReserveViewModel viewModel;
    private String source;
    private String wxNickname;
    private boolean bound;

    /** Opens the page showing the given bind state; source names the entry for the events. */
    public static void start(Context context, boolean reserved, String nickname, String source) {
        Intent intent = new Intent(context, WxReserveSettingActivity.class);
        intent.putExtra(EXTRA_RESERVED, reserved);
        intent.putExtra(EXTRA_NICKNAME, nickname);
        intent.putExtra(EXTRA_SOURCE, source);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, boolean reserved, String nickname, String source) {
        start(context, reserved, nickname, source);
    }

    /** Asks the server for the reservation state; the answer opens this page. */
    static void requestReserveStatus(Activity activity) {
        VHttpUtils.create(API.class).getGameReserveAlert()
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new WxNotifyObserver(activity));
    }

    static ActivityWxreservesettingBinding getBinding(WxReserveSettingActivity activity) {
        return activity.binding;
    }

    static WxReserveViewModel getViewModel(WxReserveSettingActivity activity) {
        return activity.viewModel;
    }

    static String getSource(WxReserveSettingActivity activity) {
        return activity.source;
    }

    static String getWxNickname(WxReserveSettingActivity activity) {
        return activity.wxNickname;
    }

    static void setWxNickname(WxReserveSettingActivity activity, String nickname) {
        activity.wxNickname = nickname;
        activity.binding.tvWxNickname.setText(nickname);
    }

    static void setBindState(WxReserveSettingActivity activity, boolean bound) {
        activity.bound = bound;
    }

    static void showBoundView(WxReserveSettingActivity activity) {
        activity.binding.btnBindWx.setVisibility(View.GONE);
        activity.binding.btnUnbindWx.setVisibility(View.VISIBLE);
        activity.binding.tvWxNickname.setVisibility(View.VISIBLE);
    }

    static void showUnboundView(WxReserveSettingActivity activity) {
        activity.binding.btnBindWx.setVisibility(View.VISIBLE);
        activity.binding.btnUnbindWx.setVisibility(View.GONE);
        activity.binding.tvWxNickname.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wxreservesetting);
        viewModel = new ViewModelProvider(this).get(WxReserveViewModel.class);
        authDlg = new MessageLoadingDialog(this);

        Intent intent = getIntent();
        source = intent.getStringExtra(EXTRA_SOURCE);
        bound = intent.getBooleanExtra(EXTRA_RESERVED, false);
        wxNickname = intent.getStringExtra(EXTRA_NICKNAME);

        WxReserveClickListener clickListener = new WxReserveClickListener(this);
        binding.ivCloseTips.setOnClickListener(clickListener);
        binding.btnBindWx.setOnClickListener(clickListener);
        binding.btnUnbindWx.setOnClickListener(clickListener);
        binding.btnCopyName.setOnClickListener(clickListener);
        binding.titleBar.ivBack.setOnClickListener(clickListener);

        viewModel.bindResult.observe(this, new WxBindObserver(this));
        viewModel.unbindResult.observe(this, new WxUnbindObserver(this));

        if (bound) {
            setWxNickname(this, wxNickname);
            showBoundView(this);
        } else {
            showUnboundView(this);
        }
    }
}
