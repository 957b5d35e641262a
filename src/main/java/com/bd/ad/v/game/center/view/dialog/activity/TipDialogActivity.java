package com.bd.ad.v.game.center.view.dialog.activity;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.databinding.DialogTipActivityBinding;
import com.bd.ad.v.game.common.router.IntentExtras;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.k;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class TipDialogActivity extends BaseActivity {

    public static ChangeQuickRedirect quickRedirect;

    /**
     * Set from the data-binding layout in onCreate; the posted runnable reads its views after
     * layout.
     */
    private DialogTipActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.TipDialogActivity", "onCreate", true);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 16883).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.TipDialogActivity", "onCreate", false);
            return;
        }
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(currentActivity, R.layout.dialog_tip_activity);

        // A missing title falls back to the given default text; content has no default.
        String title = IntentExtras.getStringOrDefault(getIntent(), "title", "温馨提示");
        String content = IntentExtras.getString(getIntent(), "content");

        // Content is required: without it the dialog closes before any text is set, and the trace
        // is still closed on this path.
        if (content == null) {
            finish();
            ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.TipDialogActivity", "onCreate", false);
            return;
        }

        binding.titleText.setText(title);
        binding.contentText.setText(content);
        // Posted so the height check runs after the scroll view has been laid out; before layout
        // its height would still be zero.
        binding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16882).isSupported) {
                    return;
                }
                // Only an exact match with k.a(currentActivity, 300) applies the margin, both
                // shadows and the top padding; any other height leaves the layout untouched.
                if (binding.scrollView.getHeight() == (int) k.a(currentActivity,300)) {
                    ((ConstraintLayout.LayoutParams) binding.scrollView.getLayoutParams()).topMargin = (int) k.a(currentActivity,16);
                    binding.bottomShadowView.setVisibility(View.VISIBLE);
                    binding.topShadowView.setVisibility(View.VISIBLE);
                    binding.contentText.setPadding(0, (int) k.a(currentActivity,5), 0, 0);
                }
            }
        });
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.TipDialogActivity", "onCreate", false);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16884).isSupported) {
            return;
        }
        super.onPause();
        // Set on every pause, so the fade animations cover the transition as the dialog goes away,
        // including after onIKnowClick.
        overridePendingTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit);
    }

    public void onIKnowClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 16885).isSupported) {
            return;
        }
        // Closing through onBackPressed makes the button behave exactly like the back key.
        onBackPressed();
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.TipDialogActivity", "onResume", true);
        // Only the trace brackets the superclass call; there is no hotfix check here.
        super.onResume();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.TipDialogActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        // Same bracket as onResume, around the superclass onStart.
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.TipDialogActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.TipDialogActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Opens a focus-change trace before delegating to the superclass.
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.TipDialogActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
