/*
 * Shows the personalized-ad setting screen: a header image sized to half its width, a switch bound
 * to AdPrivacyPrefs, and a title-bar back button. onCreate loads the stored preference into the
 * switch and then registers onAdSwitchChanged, which shows a toast, logs the click and writes the
 * new value back. A page-show event is logged on each onCreate. The lifecycle overrides wrap their
 * bodies in ActivityAgent.onTrace calls, with true on entry and false on exit.
 */
package com.bd.ad.v.game.center.privacy;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.ad.config.AdPrivacyPrefs;
import com.bd.ad.v.game.center.applog.AppLogger;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.databinding.ActivityAdPrivacySettingBinding;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class AdPrivacySettingActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every return from onCreate also emits the closing trace, which is why the PatchProxy
        // branch below calls onTrace with false before returning.
        ActivityAgent.onTrace("com.bd.ad.v.game.center.privacy.AdPrivacySettingActivity", "onCreate", true);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12643).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.privacy.AdPrivacySettingActivity", "onCreate", false);
            return;
        }
        super.onCreate(savedInstanceState);
        ActivityAdPrivacySettingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ad_privacy_setting);
        // The header's width is only known after layout, so its height is set from a one-time
        // global layout listener.
        binding.headerImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12642).isSupported) {
                    return;
                }
                // Removed first so that the height change, which triggers another layout pass,
                // does not run this listener again.
                binding.headerImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams layoutParams = binding.headerImage.getLayoutParams();
                // Height is half the measured width. A 1080-pixel-wide header becomes 540 tall,
                // and a 1081-wide one also gives 540 because integer division drops the remainder.
                layoutParams.height = binding.headerImage.getMeasuredWidth() / 2;
                binding.headerImage.setLayoutParams(layoutParams);
            }
        });

        // The stored value is applied before the listener is attached, so loading it shows no
        // toast, logs no click and does not rewrite the preference.
        binding.adSwitch.setChecked(AdPrivacyPrefs.isPersonalizedAdEnabled());
        binding.adSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onAdSwitchChanged(buttonView, isChecked));

        binding.setTitle("了解与管理广告推送");
        binding.titleBar.backButton.setOnClickListener(this::onBackClicked);

        AppLogger.builder().event("inner_setting_page_show")
                .param("title", "ad_setting")
                .report();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.privacy.AdPrivacySettingActivity", "onCreate", false);
    }

    /**
     * The toast text and the logged action (open or close) follow the new checked state. The
     * preference is written only after both.
     */
    private static void onAdSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 12645).isSupported) {
            return;
        }
        if (isChecked) {//open
            ToastUtils2.show("已为你开启个性化广告");
            AppLogger.builder().event("ad_setting_click")
                    .param("action", "open")
                    .report();
        } else {//close
            ToastUtils2.show("已为你关闭个性化广告");
            AppLogger.builder().event("ad_setting_click")
                    .param("action", "close")
                    .report();
        }
        AdPrivacyPrefs.setPersonalizedAdEnabled(isChecked);
    }

    private void onBackClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12644).isSupported) {
            return;
        }
        // The title-bar back button behaves like the system back key.
        onBackPressed();
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.privacy.AdPrivacySettingActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.privacy.AdPrivacySettingActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.privacy.AdPrivacySettingActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.privacy.AdPrivacySettingActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.privacy.AdPrivacySettingActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
