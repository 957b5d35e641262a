/*
 * Shows a non-cancelable confirmation dialog filled from a GameSummaryBean with the game's name,
 * icon and reservation count. show() stores the bean in fragment arguments under "summery",
 * onCreateView reads it back, and onViewCreated fills the views and attaches two click listeners.
 * Both listeners end in dismissAndNotify, which closes the dialog, posts a GameReserveDialogEvent
 * and finishes a hosting ReserveOnlineRemindActivity. The listener on b first opens the game's
 * detail page.
 */
package com.bd.ad.v.game.center.reservation;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.base.imageloader.ImageLoader;
import com.bd.ad.v.game.center.common.base.BaseDialogFragment;
import com.bd.ad.v.game.center.common.dialog.AppSceneManager;
import com.bd.ad.v.game.center.common.dialog.DialogHost;
import com.bd.ad.v.game.center.databinding.DialogReserveActivityBinding;
import com.bd.ad.v.game.center.event.dialog.GameReserveDialogEvent;
import com.bd.ad.v.game.center.gamedetail.GameDetailStarter;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bd.ad.v.game.center.view.dialog.activity.ReserveOnlineRemindActivity;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.greenrobot.eventbus.EventBus;

public class AdGamePhoneSetSucDialog extends BaseDialogFragment {
    public static ChangeQuickRedirect quickRedirect;

    private GameSummaryBean gameSummary;
    private DialogReserveActivityBinding binding;

    /**
     * Returns true only when the dialog was handed to a fragment manager. It returns false with no
     * scene, no manager, or a manager whose state is saved or destroyed, since a show() commit
     * then would throw.
     */
    public static boolean show(GameSummaryBean summaryBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{summaryBean}, null, quickRedirect, true, 28140);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        AdGamePhoneSetSucDialog dialog = new AdGamePhoneSetSucDialog();
        // Back presses and outside taps cannot close it, so only the two click listeners dismiss
        // it.
        dialog.setCancelable(false);
        DialogHost host = AppSceneManager.instance.getScene();
        if (host != null) {
            FragmentManager fragmentManager = host.getDialogFragmentManager();
            if (fragmentManager != null && !fragmentManager.isStateSaved() && !fragmentManager.isDestroyed()) {
                Bundle bundle = new Bundle();
                // The key "summery" must match the one read in onCreateView, or gameSummary ends
                // up null.
                bundle.putParcelable("summery", summaryBean);
                dialog.setArguments(bundle);
                dialog.show(fragmentManager, "AdGamePhoneSetSucDialog");
                return true;
            }
        }

        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                quickRedirect, false, 28142);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Inflating with a null parent and no attach leaves placing the root to the dialog that
        // hosts the returned view.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_reserve_activity, null, false);
        // gameSummary is read here because populateViews and both listeners use it after this
        // point.
        gameSummary = getArguments().getParcelable("summery");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, quickRedirect, false, 28141).isSupported) {
            return;
        }
        populateViews();

        // The listener on d only dismisses and notifies, with no navigation.
        binding.d.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(View view) {
                ClickAgent.onClick(view);
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 28137).isSupported) {
                    return;
                }
                dismissAndNotify();
            }
        });

        binding.b.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 28138).isSupported) {
                    return;
                }
                // Navigation needs an activity; if the fragment is detached the detail page is
                // skipped but the dialog still dismisses.
                if (AdGamePhoneSetSucDialog.this.getActivity() != null) {
                    GameDetailStarter.startGameDetailById(AdGamePhoneSetSucDialog.this.getActivity(),
                            gameSummary.getId(), gameSummary.getName(), GameShowScene.DIALOG_RESERVE);
                }
                dismissAndNotify();
            }
        });
    }

    private void populateViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28139).isSupported) {
            return;
        }
        // The title reads "setting succeeded" and the hint says the user will be told by SMS and
        // WeChat once the game goes live.
        binding.i.setText("设置成功");
        binding.h.setText("游戏上线后，将通过短信和微信通知你");
        binding.g.setText(gameSummary.getName());
        // With stats, setText plus append builds the count text, for example reserves 1200 gives
        // "1200人已预约" ("1200 people have reserved"); without stats the view is hidden rather than
        // left blank.
        if (gameSummary.getStat() != null) {
            binding.f.setText(String.valueOf(gameSummary.getStat().reserves));
            binding.f.append("人已预约");
        } else {
            binding.f.setVisibility(View.GONE);
        }
        ImageLoader.load(binding.e, gameSummary.getIcon().getUrl());

        // Visibility is fixed here: b is shown, and c and a are hidden.
        binding.b.setVisibility(View.VISIBLE);
        binding.c.setVisibility(View.GONE);
        binding.a.setVisibility(View.GONE);
    }

    private void dismissAndNotify() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28143).isSupported) {
            return;
        }
        // dismissAllowingStateLoss does not throw when state is already saved, as dismiss() would.
        // The event is still posted, and only a ReserveOnlineRemindActivity host is finished;
        // other hosts stay open.
        dismissAllowingStateLoss();
        EventBus.getDefault().post(new GameReserveDialogEvent(true));
        Activity activity = getActivity();
        if (activity instanceof ReserveOnlineRemindActivity) {
            activity.finish();
        }
    }

    @Override
    public int getDialogWidth(int screenWidth) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(screenWidth)}, this, quickRedirect, false, 28144);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // A fixed 300 dp in pixels; screenWidth is ignored.
        return DensityUtils.dpToPx(300f);
    }

    @Override
    public boolean isOverrideDialogWidth() {
        return true;
    }

}
