/*
 * Shows a centered share popup with a QR code, a button that copies the share text, the app
 * version, and links to the permission and privacy pages. onCreateView inflates the binding, then
 * runs setupDialog, loadSettings and loadQrCode in that order. The window and listeners need the
 * binding, and the QR step needs the encoder and share settings that loadSettings creates.
 * onDestroy releases that encoder.
 */
package com.bd.ad.v.game.center.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.AppLogger;
import com.bd.ad.v.game.center.databinding.DialogShareBinding;
import com.bd.ad.v.game.center.misc.GameShareUtil;
import com.bd.ad.v.game.center.mine.qrcode.QrCodeEncoder;
import com.bd.ad.v.game.center.settings.ISetting;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.base.router.Router;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.article.baseapp.app.slideback.ActivityStack;
import com.bytedance.common.utility.k;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.settings.f;

public class ShareDialogFragment extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreateView and used by setupDialog, the share listener and the QR callback, so none
     * of these can run before inflation.
     */
    private DialogShareBinding binding;
    private QrCodeEncoder qrEncoder;
    private ShareSettingsBean shareSettings;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 13463);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated with a null parent and no attach, because the returned root view is placed in
        // the dialog's window.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_share, null, false);
        setupDialog();
        loadSettings();
        loadQrCode();
        return binding.getRoot();
    }

    private void setupDialog() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 13456).isSupported) {
            return;
        }
        // Removing the title has to happen before the dialog's content is set, and DialogFragment
        // sets it only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window and the decor view are both made transparent so only the layout's own
        // background shows. The attributes below stretch the dialog to full width, wrap its height
        // and center it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setBackgroundColor(Color.parseColor("#00000000"));
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(lp);
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // ClickAgent runs before the hotfix check, so the click is still reported when a
                // patch takes over the handler.
                ClickAgent.onClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false,
                        13453).isSupported) {
                    return;
                }
                dismiss();
            }
        });
        binding.tvShare.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false,
                        13454).isSupported) {
                    return;
                }
                ClipboardManager myClipboard = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                ClipData myClip;
                // Read at click time from the settings that loadSettings fetched when this view
                // was created.
                String text = shareSettings.getShare_text();

                myClip = ClipData.newPlainText("mmy_share", text);
                myClipboard.setPrimaryClip(myClip);
                ToastUtils2.show("复制成功！");
                // After the copy and the toast, an invite_popup_click event with action url is
                // logged with common and user params.
                AppLogger.builder().event("invite_popup_click").withCommonParams().withUserParams()
                        .param("action", "url").build().send();

            }
        });
        binding.tvAppVersion.setText(GameShareUtil.getDisplayText());
        binding.tvPermission.setOnClickListener(v->openPermissionPage(v));
        binding.tvPrivacy.setOnClickListener(v->openPrivacyPage(v));
    }

    /**
     * Opens the //base/web route from ActivityStack's top activity, not from this fragment's
     * activity, and passes the page address as the url argument.
     */
    private static void openPermissionPage(View v) {
        if (PatchProxy.proxy(new Object[]{v}, null,
                changeQuickRedirect, true, 13457).isSupported) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("url", "https://service.example/game_channel/permission/cgm-dc60ff5af2209bd4");
        Router.open(ActivityStack.getTopActivity(), "//base/web", args);
    }

    /**
     * Same route and argument as openPermissionPage, but with the privacy page address.
     */
    private static void openPrivacyPage(View v) {
        if (PatchProxy.proxy(new Object[]{v}, null,
                changeQuickRedirect, true, 13462).isSupported) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("url", "https://cdn.example/obj/app-files/privacy.html");
        Router.open(ActivityStack.getTopActivity(), "//base/web", args);
    }

    private void loadSettings() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 13459).isSupported) {
            return;
        }
        // The encoder is created here rather than where the field is declared, so both loadQrCode
        // and onDestroy rely on this method having run.
        qrEncoder = new QrCodeEncoder();
        shareSettings = f.a(ISetting.class).getShareInfoV2();
    }

    private void loadQrCode() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 13458).isSupported) {
            return;
        }
        // Width and height are both half of k.a(getContext()), so the code is square. The callback
        // only puts the finished bitmap into ivQrCode.
        qrEncoder.encode(shareSettings.getShare_url(), k.a(getContext()) / 2, k.a(getContext()) / 2, 0,
                new QrCodeEncoder.QrCodeCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onEncodeSuccess(Bitmap bitmap) {
                        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false,
                                13455).isSupported) {
                            return;
                        }
                        binding.ivQrCode.setImageBitmap(bitmap);
                    }
                });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 13460).isSupported) {
            return;
        }
        super.onDestroy();
        // Releases the encoder that loadSettings created for this dialog, after the superclass has
        // been destroyed.
        qrEncoder.release();
    }
}
