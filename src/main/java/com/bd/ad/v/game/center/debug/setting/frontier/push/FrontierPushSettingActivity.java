/*
 * Debug-only screen that lists four sample push rows. start launches it from an Activity. onCreate
 * closes the screen at once in non-debug builds; otherwise it inflates the layout, fills a
 * FrontierPushMsgAdapter through loadSamples and attaches it to a vertical RecyclerView. The
 * lifecycle overrides only wrap the superclass calls in ActivityAgent trace markers. Each method
 * returns before running its own body when PatchProxy reports the call as supported.
 */
package com.bd.ad.v.game.center.debug.setting.frontier.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.constants.AppConstants;
import com.bd.ad.v.game.center.databinding.VActivityFrontierPushTestBinding;
import com.bd.ad.v.game.center.debug.setting.frontier.push.toast.ToastMessageBuilder;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class FrontierPushSettingActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void start(Activity activity) {
        // When PatchProxy reports this call as supported, the launch is skipped and no activity is
        // started.
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 7849).isSupported) {
            return;
        }
        Intent intent = new Intent(activity, FrontierPushSettingActivity.class);
        activity.startActivity(intent);
    }

    private VActivityFrontierPushTestBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The trace is opened with true here, and every return path below closes it with false, so
        // each early exit repeats the closing call before returning.
        ActivityAgent.onTrace("com.bd.ad.v.game.center.debug.setting.frontier.push.FrontierPushSettingActivity",
                "onCreate", true);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7848).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.debug.setting.frontier.push.FrontierPushSettingActivity",
                    "onCreate", false);
            return;
        }
        super.onCreate(savedInstanceState);

        // This page is only available when the debug flag is set
        if (!AppConstants.isDebug) {
            // finish() does not end onCreate, so it is the return below that stops the layout and
            // adapter from being set up.
            finish();
            ActivityAgent.onTrace("com.bd.ad.v.game.center.debug.setting.frontier.push.FrontierPushSettingActivity",
                    "onCreate", false);
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.v_activity_frontier_push_test);

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        FrontierPushMsgAdapter pushMsgAdapter = new FrontierPushMsgAdapter();
        // Items are loaded before setAdapter, so the list's first layout pass already sees every
        // row.
        loadSamples(pushMsgAdapter);
        recyclerView.setAdapter(pushMsgAdapter);
        ActivityAgent.onTrace("com.bd.ad.v.game.center.debug.setting.frontier.push.FrontierPushSettingActivity",
                "onCreate", false);
    }

    /**
     * Builds four rows, one new ToastMessageBuilder each, and hands them to the adapter.
     */
    private void loadSamples(FrontierPushMsgAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 7850).isSupported) {
            return;
        }
        List<ToastMessageBuilder> msgs = new ArrayList<>();
        // ToastMessageBuilder's constructor can throw JSONException, since the compiler only
        // accepts this catch for a checked exception the try block can raise. If, for example, the
        // third construction throws, the loop stops and the adapter still receives the two rows
        // already built.
        try {
            // Each row is a builder; the adapter builds the payload when the row is tapped.
            for (int i = 0; i < 4; i++) {
                msgs.add(new ToastMessageBuilder());
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        adapter.setItems(msgs);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.debug.setting.frontier.push.FrontierPushSettingActivity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.debug.setting.frontier.push.FrontierPushSettingActivity",
                "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.debug.setting.frontier.push.FrontierPushSettingActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.debug.setting.frontier.push.FrontierPushSettingActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.debug.setting.frontier.push.FrontierPushSettingActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
