/*
 * Shows an error dialog over the activity_crash_report layout and closes the screen on whichever
 * button is tapped. onCreate() sets the layout and posts showErrorDialog() to the main-thread
 * handler, so the dialog is built after onCreate() returns. Cancel only finishes. The positive
 * button opens AboutActivity. The extra button launches the system content picker. Every click
 * handler ends with finish().
 */
package com.bd.ad.v.game.center.crash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.mine.AboutActivity;
import com.bd.ad.v.game.center.view.DialogBuilder;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class CrashReportActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.crash.CrashReportActivity", "onCreate", true);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5599).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.crash.CrashReportActivity", "onCreate", false);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_report);

        // Posting defers the dialog until the current main-thread message, this onCreate, has
        // completed, instead of showing it while the activity is still being created.
        MainThreadHandler.get().post(this::showErrorDialog);
        ActivityAgent.onTrace("com.bd.ad.v.game.center.crash.CrashReportActivity", "onCreate", false);
    }

    private void showErrorDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5600).isSupported) return;
        // Negative, positive and extra buttons are wired to onCancelClick, onAboutClick and
        // onPickFileClick respectively.
        DialogBuilder.with(this)
                .setTitle(R.string.v_error_dialog_title)
                .setMessage(getString(R.string.v_error_dialog_context))
                .setNegativeButton(getString(R.string.v_error_cancel), this::onCancelClick)
                .setPositiveButton(getString(R.string.v_error_sure), this::onAboutClick)
                .setExtraButtonListener(this::onPickFileClick)
                .show();
    }

    private void onCancelClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5603).isSupported) return;
        finish();
    }

    private void onAboutClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5602).isSupported) return;
        startActivity(new Intent(this, AboutActivity.class));
        // Finishing after starting AboutActivity means back from that screen does not return to
        // this one.
        finish();
    }

    private void onPickFileClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5601).isSupported) return;
        // The picker is started with startActivity, not for a result, and this screen finishes at
        // once, so it never receives the chosen item.
        openFilePicker(this);
        finish();
    }

    private void openFilePicker(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 5604).isSupported) return;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");// 无类型限制
        // CATEGORY_OPENABLE limits the picker to items that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivity(intent);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.crash.CrashReportActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.crash.CrashReportActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.crash.CrashReportActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.crash.CrashReportActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.crash.CrashReportActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
