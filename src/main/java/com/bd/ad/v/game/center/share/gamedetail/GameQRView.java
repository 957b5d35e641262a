/*
 * Card view that shows a game's details plus a QR code for a share link, and is meant to sit
 * inside a share dialog. Construction inflates the card layout into the view itself and creates
 * one QR encoder. setGameInfo then binds the game data and the two legal-link handlers, and
 * generateQrCode sizes the image slot and fills it asynchronously. The encoder is shared by these
 * calls and is released when the view leaves the window.
 */
package com.bd.ad.v.game.center.share.gamedetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.databinding.DialogShareGameBinding;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.misc.GameShareUtil;
import com.bd.ad.v.game.center.mine.qrcode.QrCodeEncoder;
import com.bd.ad.v.game.center.base.router.Router;
import com.bytedance.article.baseapp.app.slideback.ActivityStack;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class GameQRView extends ConstraintLayout {
    public static ChangeQuickRedirect quickRedirect;
    private GameDetailBean gameInfo;
    private DialogShareGameBinding binding;
    private String shareUrl;
    private QrCodeEncoder qrCodeEncoder;
    private Context context;

    public GameQRView(Context context) {
        super(context);
        init(context);
    }

    public GameQRView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GameQRView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors funnel here, so the binding and encoder exist before any public
     * method runs. When PatchProxy reports the call as handled, it returns early and nothing is
     * set up.
     */
    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 13494).isSupported) {
            return;
        }
        this.context = context;
        // attachToRoot is true, so the inflated card becomes a child of this ConstraintLayout
        // instead of a separate tree.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_share_game,
                this,
                true
        );
        qrCodeEncoder = new QrCodeEncoder();
        // Padding is cleared and the rounded white drawable is set in code, so this overrides any
        // padding or background passed through the attribute constructors.
        setPadding(0, 0, 0, 0);
        setBackground(getResources().getDrawable(R.drawable.shape_white_radius8));
    }

    public void setGameInfo(GameDetailBean info) {
        if (PatchProxy.proxy(new Object[]{info}, this, quickRedirect, false, 13496).isSupported) {
            return;
        }
        // A null bean is only logged; the earlier game, binding and click handlers stay as they
        // were.
        if (info == null) {
            VLog.d("share_game", "setGameInfo == null !!!");
            return;
        }
        this.gameInfo = info;

        binding.setGameDetail(info);
        binding.appDeveloperText.setText(GameShareUtil.getDeveloperText());

        // Both handlers are static method references, so they hold no reference to this view and
        // open pages from whatever activity is on top of the stack.
        binding.tipsText.setOnClickListener(GameQRView::openUserAgreement);
        binding.shareText.setOnClickListener(GameQRView::openPrivacyPolicy);
    }

    /**
     * Opens a fixed agreement page through the router's web route, passing the address under the
     * "url" key; the clicked view is not used.
     */
    private static void openUserAgreement(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, quickRedirect, true, 13495).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://agreement.example/permission");
        Router.navigate(ActivityStack.getTopActivity(),
                "//base/web", bundle);
    }

    private static void openPrivacyPolicy(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, quickRedirect, true, 13493).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://privacy.example/privacy.html");
        Router.navigate(ActivityStack.getTopActivity(),
                "//base/web", bundle);
    }

    /**
     * The size is written straight into the image's existing layout params, so it takes effect on
     * the next layout pass. The same width and height go to the encoder so the bitmap matches the
     * slot: 276 by 276 px fills a 276 px square.
     */
    public void generateQrCode(String url, int width, int height) {
        if (PatchProxy.proxy(new Object[]{url, new Integer(width), new Integer(height)}, this, quickRedirect, false, 13492).isSupported) {
            return;
        }
        this.shareUrl = url;
        binding.qrImage.getLayoutParams().width = width;
        binding.qrImage.getLayoutParams().height = height;

        // Captured by the callback, which logs how many milliseconds the encoding took.
        long startTime = System.currentTimeMillis();
        // The bitmap is set only in onEncodeSuccess, which may run after this method has returned.
        qrCodeEncoder.encode(url, width, height, 0, new QrCodeEncoder.QrCodeCallback() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onEncodeSuccess(Bitmap bitmap) {
                if (PatchProxy.proxy(new Object[]{bitmap}, this, quickRedirect, false, 13491).isSupported) {
                    return;
                }
                VLog.d("share_game", "生成二维码耗时：" + (System.currentTimeMillis() - startTime));
                binding.qrImage.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13497).isSupported) {
            return;
        }
        // Frees the encoder created in init when the view is detached from the window.
        qrCodeEncoder.release();
        super.onDetachedFromWindow();
    }
}
