/*
 * Shows a non-cancelable dialog after a game reservation, and an integer action decides its texts
 * and where its main click leads. show() picks a fragment manager, packs its inputs into the
 * fragment arguments and shows the dialog. onCreateView reads the arguments back into fields, and
 * onViewCreated fills the texts, wires two click listeners and reports a show event. Actions 1 and
 * 3 lead to WxReserveSettingActivity, and any other action leads to ReserveOnlineRemindActivity.
 * Every closing path posts a GameReserveDialogEvent on the default EventBus and finishes the host
 * activity when it is a ReserveOnlineRemindActivity.
 */
package com.bd.ad.v.game.center.reservation;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.common.base.BaseDialogFragment;
import com.bd.ad.v.game.center.common.base.VActivityManager;
import com.bd.ad.v.game.center.common.dialog.AppSceneManager;
import com.bd.ad.v.game.center.common.dialog.DialogHost;
import com.bd.ad.v.game.center.databinding.FragmentWxReserveRemindDialogBinding;
import com.bd.ad.v.game.center.event.dialog.GameReserveDialogEvent;
import com.bd.ad.v.game.center.floating.act.FloatBallActivity;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bd.ad.v.game.center.view.dialog.activity.ReserveOnlineRemindActivity;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.greenrobot.eventbus.EventBus;

/**
 * 预约成功后的提醒弹窗
 */
public class GameWxReserveRemindDialog extends BaseDialogFragment {


    public static ChangeQuickRedirect quickRedirect;
    private long gameId;
    /**
     * Defaults to 1, the same fallback used when the argument is missing. Values 1 and 3 share one
     * branch in bindTexts, the click handler and the show report, and every other value takes the
     * other branch.
     */
    private int action = 1;
    private GameSummaryBean summary;
    private String wxName;
    private boolean isBindWx = false;
    private FragmentWxReserveRemindDialogBinding binding;

    /**
     * Returns true only after the dialog is handed to a fragment manager. It returns false without
     * showing anything when there is no scene host, or when the chosen manager is null, has saved
     * its state or is destroyed.
     */
    public static boolean show(long gameId, int act, GameSummaryBean summaryBean, String wxName, boolean isBindeWx) {
        // When PatchProxy reports the call as supported, its result is returned and the body is
        // skipped. The same guard opens every method in this class except isOverrideDialogWidth.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gameId, new Integer(act), summaryBean, wxName, new Byte(isBindeWx ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 28165);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        GameWxReserveRemindDialog dialog = new GameWxReserveRemindDialog();
        // Back presses and outside touches cannot close the dialog, so the click handlers are its
        // only way out.
        dialog.setCancelable(false);
        DialogHost dialogHost = AppSceneManager.instance.getScene();
        if (dialogHost == null)
            return false;

        FragmentManager fragmentManager;
        Activity topActivity = VActivityManager.getTopActivity();
        // When a FloatBallActivity is on top, the dialog attaches to that activity's own fragment
        // manager instead of the scene host's.
        if (topActivity instanceof FloatBallActivity) {
            FloatBallActivity floatBallActivity = (FloatBallActivity) topActivity;
            fragmentManager = floatBallActivity.getSupportFragmentManager();

        } else {
            fragmentManager = dialogHost.getDialogFragmentManager();
        }

        // DialogFragment.show commits a transaction, and a commit after the state is saved throws,
        // so these cases return false instead.
        if (fragmentManager == null
                || fragmentManager.isStateSaved()
                || fragmentManager.isDestroyed()) {
            return false;
        }
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onCreateView, spelling included.
        bundle.putParcelable("summery", summaryBean);
        bundle.putLong("game_id", gameId);
        bundle.putInt("action", act);
        bundle.putString("wx_name", wxName);
        bundle.putBoolean("is_bind_wx", isBindeWx);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "GameReserveSucDialog");
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult  proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, 28169);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wx_reserve_remind_dialog, null, false);
        // Arguments exist only when the dialog is created through show(). Missing keys fall back
        // to game id 0, action 1, an empty WeChat name and not bound.
        gameId = getArguments().getLong("game_id", 0);
        action = getArguments().getInt("action", 1);
        summary = getArguments().getParcelable("summery");
        wxName = getArguments().getString("wx_name", "");
        isBindWx = getArguments().getBoolean("is_bind_wx", false);
        return binding.getRoot();

    }

    @Override
    public int getDialogWidth(int screenWidth) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{screenWidth}, this, quickRedirect, false, 28171);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }

        // The width is a fixed 300 dp, whatever screenWidth is.
        return DensityUtils.dpToPx(300.0F);
    }


    @Override
    public void onViewCreated(View sourceView, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{sourceView, savedInstanceState}, this, quickRedirect, false, 28168).isSupported) {
            return;
        }
        // bindTexts runs before the summary check, so the texts are set even when the dialog
        // closes at once.
        bindTexts();

        // The click handlers and reports below read the summary's id and name, so without a
        // summary the dialog closes and notifies right away.
        if (summary == null) {
            dismissAndNotify();
            return;
        }
        binding.e.setOnClickListener(new View.OnClickListener() {
            // 事件监听-click

            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 28162).isSupported) {
                    return;
                }
                dismiss();
                EventBus.getDefault().post(new GameReserveDialogEvent(true));
                Activity activity = getActivity();
                if (activity instanceof ReserveOnlineRemindActivity) {
                    activity.finish();
                }
                // 跳转微信
                if (action == 1
                        || action == 3) {
                    ReservationEvents.reportReservePopupClick(summary.getId(), summary.getName(), "wechat", false, true, binding.b.getText().toString());
                    WxReserveSettingActivity.start(getActivity(), false, "", "tips");
                } else {
                    //游戏上线提醒
                    if (summary == null || TextUtils.isEmpty(wxName)) {
                        return;
                    }
                    ReservationEvents.reportReservePopupClick(summary.getId(), summary.getName(), "phone", true, false, binding.b.getText().toString());
                    dismiss();
                    // 跳转弹框
                    ReserveOnlineRemindActivity.launch(VApplication.getInstance(), summary);
                }

            }
        });

        binding.a.setOnClickListener(new View.OnClickListener() {
            // 事件监听-click

            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 28163).isSupported) {
                    return;
                }

                // dismiss
                dismissAndNotify();
            }
        });
        // The show report follows the same split as the click: actions 1 and 3 pass false, true,
        // and other actions pass true, false. The text of binding.b is read after bindTexts has
        // run.
        if (action == 1
                || action == 3) {
            ReservationEvents.reportReservePopupShow(summary.getId(), summary.getName(), false, true, binding.b.getText().toString());
        } else {
            ReservationEvents.reportReservePopupShow(summary.getId(), summary.getName(), true, false, binding.b.getText().toString());
        }
    }

    /**
     * Uses dismissAllowingStateLoss, so it does not throw when called after the state is saved.
     * Otherwise it takes the same steps as the main click: it posts the event and finishes a
     * ReserveOnlineRemindActivity host.
     */
    private void dismissAndNotify() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28170).isSupported) {
            return;
        }
        dismissAllowingStateLoss();
        EventBus.getDefault().post(new GameReserveDialogEvent(true));
        Activity activity = getActivity();
        if (activity instanceof ReserveOnlineRemindActivity) {
            activity.finish();
        }
    }


    /**
     * Actions 1 and 3 differ only in the line set on binding.g, and both then fill the coupon
     * text. Any other action sets the SMS-setup texts, hides binding.c and swaps the image of
     * binding.d.
     */
    private void bindTexts() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28164).isSupported) {
            return;
        }

        if (action == 1) {
            binding.g.setText("游戏上线后，摸摸鱼将发送免费短信提醒你");
            bindCouponText();
        } else if (action == 3) {
            binding.g.setText("游戏上线后，摸摸鱼通过消息中心提醒你");
            bindCouponText();
        } else {
            binding.g.setText("游戏上线后，将通过微信通知你");
            binding.h.setText("建议设置免费短信提醒，可快速掌\n握游戏动态");
            binding.f.setText("设置短信提醒");
            binding.c.setVisibility(View.GONE);
            binding.d.setImageResource(R.drawable.bg_wx_reserve_phone_success_no_coupoun);
        }
    }

    private void bindCouponText() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28166).isSupported) {
            return;
        }
        // A count of 0 gets plain text and the no-coupon image. Any other count, negative ones
        // included, goes into an orange font tag: for example 2 gives "免广告券*2". Html.fromHtml then
        // renders it, with <br/> as the line break, and the image of binding.d stays as it was.
        int couponCount = WxReserveManager.getInstance().getWxFreeCouponCount();
        if (couponCount == 0) {
            binding.h.setText("建议开启微信提醒，快速掌握游戏\n动态");
            binding.d.setImageResource(R.drawable.bg_wx_reserve_phone_success_no_coupoun);
        } else {
            String strCount = "<font color=#fa9a00>免广告券*" + couponCount + "</font>";
            binding.h.setText(Html.fromHtml("建议开启微信提醒，快速掌握游戏<br/>动态，立即获取 " + strCount));
        }
    }

    @Override
    public boolean isOverrideDialogWidth() {
        return true;
    }
}
