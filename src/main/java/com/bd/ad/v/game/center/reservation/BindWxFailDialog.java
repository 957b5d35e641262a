/*
 * Shows a non-cancelable dialog built from the fragment_wx_bind_fail layout, with two clickable
 * views. show() attaches it to the current scene's fragment manager when one can still commit, and
 * otherwise does nothing. onViewCreated registers the dialog itself as the listener for b and c,
 * and onClick branches on the clicked view's id. b closes the dialog, posts GameReserveDialogEvent
 * and finishes a hosting ReserveOnlineRemindActivity, while c opens the route from
 * WxReserveManager and leaves the dialog open.
 */
package com.bd.ad.v.game.center.reservation;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.common.base.BaseDialogFragment;
import com.bd.ad.v.game.center.common.dialog.AppSceneManager;
import com.bd.ad.v.game.center.common.dialog.DialogHost;
import com.bd.ad.v.game.center.databinding.FragmentWxBindFailBinding;
import com.bd.ad.v.game.center.event.dialog.GameReserveDialogEvent;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bd.ad.v.game.center.view.dialog.activity.ReserveOnlineRemindActivity;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.greenrobot.eventbus.EventBus;

public class BindWxFailDialog extends BaseDialogFragment implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;

    private FragmentWxBindFailBinding binding;

    /**
     * Returns nothing, so callers cannot tell whether the dialog appeared; it is skipped when
     * there is no scene or manager, or the manager's state is saved or destroyed.
     */
    public static void show() {
        if (PatchProxy.proxy(new Object[0], null, quickRedirect, true, 28150).isSupported) {
            return;
        }
        BindWxFailDialog dialog = new BindWxFailDialog();
        // Not cancelable, so pressing b is the only dismissal path shown here.
        dialog.setCancelable(false);
        DialogHost host = AppSceneManager.instance.getScene();
        if (host != null) {
            FragmentManager fragmentManager = host.getDialogFragmentManager();
            if (fragmentManager != null && !fragmentManager.isStateSaved() && !fragmentManager.isDestroyed()) {
                dialog.show(fragmentManager, "BindWxFailDialog");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, 28148);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Inflated with a null parent and no attach; the dialog places the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wx_bind_fail, null, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, quickRedirect, false, 28147).isSupported) {
            return;
        }
        // One listener serves both views, which is why onClick compares ids against the binding.
        binding.b.setOnClickListener(this);
        binding.c.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ClickAgent.onClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 28146).isSupported) {
            return;
        }
        // dismissAllowingStateLoss avoids the exception dismiss() would raise after state is
        // saved; the host is finished only when it is a ReserveOnlineRemindActivity.
        if (v.getId() == binding.b.getId()) {
            dismissAllowingStateLoss();
            EventBus.getDefault().post(new GameReserveDialogEvent(true));
            Activity activity = getActivity();
            if (activity instanceof ReserveOnlineRemindActivity) {
                activity.finish();
            }
        }
        if (v.getId() == binding.c.getId()) {
            // This branch does not dismiss, so after following the route the user comes back to
            // the same dialog.
            String errorTipsRouter = WxReserveManager.getInstance().getErrorTipsRouter();
            // Router.open needs a live activity; when the fragment is detached the click does
            // nothing.
            if (getActivity() != null) {
                // Falls back to a fixed community thread when no route is configured
                Router.open(getActivity(), TextUtils.isEmpty(errorTipsRouter) ? "vgame://community/detail?circle_id=2&thread_id=7088607189413315079" : errorTipsRouter);
            }
        }
    }

    @Override
    public int getDialogWidth(int screenWidth) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(screenWidth)}, this, quickRedirect, false, 28149);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // A fixed 300 dp converted to pixels, whatever screenWidth is.
        return DensityUtils.dpToPx(300f);
    }

    @Override
    public boolean isOverrideDialogWidth() {
        return true;
    }
}
