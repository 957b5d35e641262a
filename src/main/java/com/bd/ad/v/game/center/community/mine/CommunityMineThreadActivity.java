/*
 * Hosts a list screen for one community header passed in as a Parcelable extra. onCreate finishes
 * at once when that extra is missing; otherwise it logs a show event and adds a fragment built
 * from the header's id to the layout container. onResume records an uptime stamp, and onPause
 * turns it into a whole-second duration event carrying the community and game fields.
 */
package com.bd.ad.v.game.center.community.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.AppLogger;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean;
import com.bd.ad.v.game.center.community.home.CommunityEventLog;
import com.bd.ad.v.game.center.community.home.fragments.CommunityHomeFragment;
import com.bd.ad.v.game.center.databinding.ActivityCommunityMineBinding;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class CommunityMineThreadActivity extends BaseActivity {
    public static ChangeQuickRedirect quickRedirect;

    private ActivityCommunityMineBinding binding;
    private CommunityHeaderBean headerBean;

    /**
     * uptimeMillis stamp from the latest onResume; onPause subtracts it, so time the device spends
     * in deep sleep is not counted.
     */
    private long resumeTime;

    /**
     * The bean is read back with getParcelableExtra under the same "bundle" key, so the two must
     * stay in step.
     */
    public static void start(Context context, CommunityHeaderBean headerBean) {

        if (PatchProxy.proxy(new Object[]{context, headerBean}, null, quickRedirect, true, 5236).isSupported)
            return;

        Intent intent = new Intent(context, CommunityMineThreadActivity.class);
        intent.putExtra("bundle", headerBean);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.mine.CommunityMineThreadActivity", "onCreate", true);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 5237).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.community.mine.CommunityMineThreadActivity", "onCreate", false);
            return;
        }
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(currentActivity, R.layout.activity_community_mine);

        findViewById(R.id.iv_title_back).setOnClickListener(this::onBackClick);

        headerBean = getIntent().getParcelableExtra("bundle");
        // A missing extra ends the screen before any logging or fragment setup, leaving headerBean
        // null for onPause.
        if (headerBean == null) {
            finish();
            ActivityAgent.onTrace("com.bd.ad.v.game.center.community.mine.CommunityMineThreadActivity", "onCreate", false);
            return;
        }

        CommunityEventLog.logPersonalListShow(headerBean);

        CommunityHomeFragment fragment = CommunityHomeFragment.newInstance(headerBean.id);
        // commit() schedules the add, so the fragment is not yet attached when onCreate returns.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.mine.CommunityMineThreadActivity", "onCreate", false);
    }

    private void onBackClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 5240).isSupported) {
            return;
        }
        finish();
    }


    @Override
    public String getPageName() {
        return "personal_content_list";
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.mine.CommunityMineThreadActivity", "onResume", true);
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5238).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.community.mine.CommunityMineThreadActivity", "onResume", false);
            return;
        }
        super.onResume();
        resumeTime = SystemClock.uptimeMillis();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.mine.CommunityMineThreadActivity", "onResume", false);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5239).isSupported) {
            return;
        }
        super.onPause();
        // Integer division drops the remainder: 65400 ms is sent as "65", and any stay under 1000
        // ms as "0".
        long delta = SystemClock.uptimeMillis() - resumeTime;

        // 埋点
        GameSummaryBean gameInfo = headerBean == null ? null : headerBean.getGame();

        AppLogger.obtain().event("personal_content_list_duration")
                .put("community_id", headerBean == null ? null : headerBean.id)
                .put("game_id", gameInfo == null ? null : String.valueOf(gameInfo.getId()))
                .put("game_name", gameInfo == null ? null : gameInfo.getName())
                .put("duration", String.valueOf(delta / 1000))
                .toAppLog().toServer().toMonitor().send();
    }

    @Override
    public void onStart() {
        // Like the home screen, onStart skips the PatchProxy check and only brackets
        // super.onStart() with trace calls.
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.mine.CommunityMineThreadActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.mine.CommunityMineThreadActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.mine.CommunityMineThreadActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }


}
