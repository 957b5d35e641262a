/*
 * Shows a non-cancelable dialog that asks the user to set up WeChat reminders and shows the
 * current free-coupon count. show() puts the summary and the bind flag into the fragment
 * arguments. onViewCreated reads them back, fills the count and the HTML text, wires two click
 * listeners and reports a show event. One click opens WxReserveSettingActivity with source
 * "popup_2". The other may show a reservation toast. Both report the same count string, post a
 * GameReserveDialogEvent and finish a ReserveOnlineRemindActivity host.
 */
package com.bd.ad.v.game.center.reservation;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.common.base.BaseDialogFragment;
import com.bd.ad.v.game.center.common.dialog.AppSceneManager;
import com.bd.ad.v.game.center.common.dialog.DialogHost;
import com.bd.ad.v.game.center.databinding.FragmentReserveRetainDialogBinding;
import com.bd.ad.v.game.center.event.dialog.GameReserveDialogEvent;
import com.bd.ad.v.game.center.helper.GameReserveHelper;
import com.bd.ad.v.game.center.logic.adgame.AdGameBase;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bd.ad.v.game.center.view.dialog.activity.ReserveOnlineRemindActivity;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.greenrobot.eventbus.EventBus;

public class GameWxReserveRetainDialog extends BaseDialogFragment {

    public static ChangeQuickRedirect quickRedirect;
    private GameSummaryBean summary;
    private boolean isBindWx;
    /**
     * Holds the coupon count as a string, so the shown text and every report carry the same value:
     * a count of 3 becomes "3". It stays empty until onViewCreated runs.
     */
    private String couponCount = "";

    /**
     * Returns false without showing anything when there is no scene host, or when its manager is
     * null, has saved its state or is destroyed, since committing after a state save throws. It
     * always uses the scene host's manager and shares the tag "GameReserveSucDialog" with the
     * remind dialog.
     */
    public static boolean show(GameSummaryBean summaryBean, boolean isBindeWx) {
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // body. The same guard opens every method here except isOverrideDialogWidth.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{summaryBean, new Byte(isBindeWx ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 28174);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        GameWxReserveRetainDialog dialog = new GameWxReserveRetainDialog();
        dialog.setCancelable(false);
        DialogHost dialogHost = AppSceneManager.instance.getScene();
        if (dialogHost == null)
            return false;

        FragmentManager fragmentManager = dialogHost.getDialogFragmentManager();
        if (fragmentManager == null
                || fragmentManager.isStateSaved()
                || fragmentManager.isDestroyed()) {
            return false;
        }

        Bundle bundle = new Bundle();
        // These keys must match the ones read in onViewCreated.
        bundle.putParcelable("summery_bean", summaryBean);
        bundle.putBoolean("is_bind_wx", isBindeWx);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "GameReserveSucDialog");
        return true;
    }

    @Override
    public int getDialogWidth(int screenWidth) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{screenWidth}, this, quickRedirect, false, 28177);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }

        // The width is a fixed 300 dp, whatever screenWidth is.
        return DensityUtils.dpToPx(300.0F);
    }

    private FragmentReserveRetainDialogBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, 28176);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Only inflates the view here; the arguments are read in onViewCreated.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reserve_retain_dialog, null, false);
        return binding.getRoot();

    }

    @Override
    public boolean isOverrideDialogWidth() {
        return true;
    }

    @Override
    public void onViewCreated(View sourceView, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{sourceView, savedInstanceState}, this, quickRedirect, false, 28175).isSupported) {
            return;
        }

        // Arguments exist only when the dialog is created through show(); a missing flag counts as
        // not bound.
        isBindWx = getArguments().getBoolean("is_bind_wx", false);
        summary = getArguments().getParcelable("summery_bean");
        // A missing summary closes the dialog quietly, with no event posted and no activity
        // finished, unlike the click paths.
        if (summary == null) {
            dismissAllowingStateLoss();
            return;
        }
        // The count is read once here, so later changes in WxReserveManager are not reflected
        // while the dialog is open.
        couponCount = WxReserveManager.getInstance().getWxFreeCouponCount() + "";
        binding.c.setText(couponCount);

        binding.d.setOnClickListener(new View.OnClickListener() {
            // 事件监听-click

            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 28172).isSupported) {
                    return;
                }

                // Reports "on", closes the dialog and notifies, finishes a
                // ReserveOnlineRemindActivity host, then opens the settings screen with source
                // "popup_2".
                ReservationEvents.reportReserveSetPopupClick(summary.getId(), summary.getName(), couponCount, "on");
                dismiss();
                EventBus.getDefault().post(new GameReserveDialogEvent(true));
                Activity activity = getActivity();
                if (activity instanceof ReserveOnlineRemindActivity) {
                    activity.finish();
                }
                WxReserveSettingActivity.start(getActivity(), false, "", "popup_2");
            }
        });

        // dismiss
        binding.e.setOnClickListener(new View.OnClickListener() {
            // 事件监听-click

            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 28173).isSupported) {
                    return;
                }

                // The toast appears only when AdGameBase says the game is not reserved. A bound
                // user gets the short text, and an unbound user gets the text that also mentions
                // the message center.
                if (!VApplication.getLogic(AdGameBase.class).isReserved(summary.getId())) {
                    GameReserveHelper.showReserveToast(isBindWx ? "预约成功" : "预约成功\n上线后通过消息中心通知你");
                }
                // Reports "close" with the same count string, then takes the same closing steps as
                // the other click.
                ReservationEvents.reportReserveSetPopupClick(summary.getId(), summary.getName(), couponCount, "close");
                dismiss();
                EventBus.getDefault().post(new GameReserveDialogEvent(true));
                Activity activity = getActivity();
                if (activity instanceof ReserveOnlineRemindActivity) {
                    activity.finish();
                }
            }
        });

        // The show report is sent only after both listeners are wired and the count is set.
        ReservationEvents.reportReserveSetPopupShow(summary.getId(), summary.getName(), couponCount);
        //现在设置微信提醒\n 可获得免广告券哦~
        binding.a.setText(Html.fromHtml("现在设置微信提醒<br/>可获得<font color=#fa9a00>免广告券</font>哦~"));

    }

}
