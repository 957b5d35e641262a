/*
 * Pass-through activity that reads four routing extras from the intent that launched it, copies
 * them under the same keys onto a new intent for MainActivity, starts it and finishes at once. It
 * never shows content of its own. Lifecycle methods record ActivityAgent trace marks around their
 * superclass calls, with true marking entry and false marking exit.
 */
package com.bd.ad.v.game.center;

import android.content.Intent;
import android.os.Bundle;

import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.common.router.IntentExtras;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 总的分发Activity，将跳转参数转发给 MainActivity
 */
public class MainInterceptorActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.MainInterceptorActivity", "onCreate", true);
        // If a patch redirect takes over onCreate, the exit trace is still recorded before
        // returning, so the entry mark opened above is closed.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1906).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.MainInterceptorActivity", "onCreate", false);
            return;
        }
        super.onCreate(savedInstanceState);
        // position and thread_id default to -1 when the extras are absent, and index and
        // index_name take whatever IntentExtras returns for a missing key.
        int index = IntentExtras.getIntExtra(getIntent(), "index");
        String indexName = IntentExtras.getStringExtra(getIntent(), "index_name");
        int position = IntentExtras.getIntExtra(getIntent(), "position", -1);
        long threadId = IntentExtras.getLongExtra(getIntent(), "thread_id", -1L);
        // currentActivity comes from BaseActivity and serves as the launching context.
        Intent intent = new Intent(currentActivity, MainActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("index_name", indexName);
        intent.putExtra("position", position);
        intent.putExtra("thread_id", threadId);
        // With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity in the task has the activities
        // above it removed and receives this intent through onNewIntent, rather than a second
        // instance being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Finishing immediately after starting keeps this activity out of the back stack, so Back
        // from MainActivity does not land here.
        finish();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.MainInterceptorActivity", "onCreate", false);
    }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    ActivityAgent.onTrace("com.bd.ad.v.game.center.MainInterceptorActivity", "onWindowFocusChanged", true);
    super.onWindowFocusChanged(hasFocus);
  }

  @Override
  public void onResume() {
    ActivityAgent.onTrace("com.bd.ad.v.game.center.MainInterceptorActivity", "onResume", true);
    super.onResume();
    ActivityAgent.onTrace("com.bd.ad.v.game.center.MainInterceptorActivity", "onResume", false);
  }

  @Override
  public void onStart() {
    ActivityAgent.onTrace("com.bd.ad.v.game.center.MainInterceptorActivity", "onStart", true);
    super.onStart();
    ActivityAgent.onTrace("com.bd.ad.v.game.center.MainInterceptorActivity", "onStart", false);
  }
}
