/*
 * Drives the privacy settings screen and the pages it leads to under Robolectric. It also covers
 * basic mode, which the privacy manager switches on and off. One test walks a table of rows to
 * their target activities. Others check the permission list's rows, and basic mode switched on
 * through a confirmation dialog and off from a fresh page. Further tests cover the home tab's bar
 * that leaves basic mode and the basic-mode home feed, both from a good reply and after a failed
 * pull-down refresh. Basic mode and agreement are read and written through PrivacyManager's static
 * calls.
 */
package com.bd.ad.v.game.center.privacy;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.web.CommonWebActivity;
import com.bd.ad.v.game.center.mine.privacy.PersonalInfoCollectActivity;
import com.bd.ad.v.game.center.mine.privacy.PersonalInfoQueryActivity;
import com.bd.ad.v.game.center.mine.privacy.PrivacySettingActivity;
import com.bd.ad.v.game.center.privacy.global.BasicModeGlobalActivity;
import com.bd.ad.v.game.center.testing.LocalServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The privacy settings screen, its pages, and the app-wide basic mode.
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsTest {
    @Test
    public void eachPrivacyRowIsLabelledAndOpensItsPage() {
        // setup() takes the activity through create, start and resume, so rows can be clicked and
        // their intents recorded.
        PrivacySettingActivity settings = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        // Each row is {view id, expected label, expected target activity}. Several web-based rows
        // share CommonWebActivity, so only the class is compared, not which page it loads.
        Object[][] rows = {
                {R.id.tv_privacy_policy, "隐私政策", CommonWebActivity.class},
                {R.id.tv_sdk_setting, "第三方SDK列表", CommonWebActivity.class},
                {R.id.tv_app_permission, "权限列表", CommonWebActivity.class},
                {R.id.tv_personal_info, "个人信息查询", PersonalInfoQueryActivity.class},
                {R.id.tv_personal_info_collect, "个人信息收集清单", PersonalInfoCollectActivity.class},
                {R.id.tv_ad_setting, "广告设置", AdPrivacySettingActivity.class},
                {R.id.tv_basic_mode, "个性化推荐", BasicModeSettingActivity.class},
                {R.id.tv_basic_mode_global, "基本功能模式", BasicModeGlobalActivity.class},
                {R.id.tv_guide_line, "隐私保护指引", CommonWebActivity.class}};
        for (Object[] row : rows) {
            TextView view = settings.findViewById((Integer) row[0]);
            assertEquals(row[1], view.getText().toString());
            // the guide line's row is its whole box
            (row[0].equals(R.id.tv_guide_line) ? (View) view.getParent() : view).performClick();
            // Takes the oldest queued intent, so each row is checked against the activity its own
            // click started.
            Intent next = shadowOf(settings).getNextStartedActivity();
            // The label is the failure message, naming the row that opened the wrong page.
            assertEquals((String) row[1], ((Class<?>) row[2]).getName(), next.getComponent().getClassName());
        }
        // The back arrow finishes the activity rather than starting another.
        settings.findViewById(R.id.iv_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theCollectListShowsARowForEachPermission() {
        PersonalInfoCollectActivity collect = Robolectric.buildActivity(PersonalInfoCollectActivity.class).setup().get();
        RecyclerView list = collect.findViewById(R.id.rv_permission_list);
        // The list fills asynchronously, so the looper runs until exactly 5 rows are attached,
        // with 5000 as the limit.
        LocalServer.runMainUntil(() -> list.getChildCount() == 5, 5000);
        assertEquals(5, list.getChildCount());
        // A positive height shows that the list was laid out, not just filled with data.
        assertTrue(list.getHeight() > 0);
        // The row at index 1 is the one whose text is compared; each row is a TextView itself.
        assertEquals("相机：去设置", ((TextView) list.getChildAt(1)).getText().toString());
    }

    @Test
    public void basicModeIsSwitchedOnAfterTheConfirmationAndOffAgainFromItsGlobalPage() {
        ActivityController<BasicModeGlobalActivity> controller = Robolectric.buildActivity(BasicModeGlobalActivity.class).setup();
        BasicModeGlobalActivity page = controller.get();
        Switch basic = page.findViewById(R.id.setting_switch);
        assertFalse(basic.isChecked());
        // Turning the switch on does not change the mode by itself; it opens a confirmation dialog
        // fragment.
        basic.performClick();
        // The condition is never true, so the looper runs for the whole 200 limit, which lets the
        // dialog fragment's transaction complete.
        LocalServer.runMainUntil(() -> false, 200);
        // The confirmation is taken as the first fragment of the page's manager.
        DialogFragment confirm = (DialogFragment) page.getSupportFragmentManager().getFragments().get(0);
        confirm.getDialog().findViewById(R.id.btn_confirm).performClick();
        // Basic mode is set only after the confirm button is tapped.
        assertTrue(PrivacyManager.isBasicMode());
        // opened again, the page shows the mode it left
        BasicModeGlobalActivity again = Robolectric.buildActivity(BasicModeGlobalActivity.class).setup().get();
        Switch shown = again.findViewById(R.id.setting_switch);
        assertTrue(shown.isChecked());
        // Switching off takes no confirmation; the mode changes at once and a toast is shown.
        shown.performClick();
        assertFalse(PrivacyManager.isBasicMode());
        assertEquals("已关闭基本功能模式", ShadowToast.getTextOfLatestToast());
        // The back arrow is tapped on the first page, which is still open.
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theBasicModeBarOnTheHomeTabTurnsPersonalizedRecommendationsOn() {
        // Agreement and basic mode are both set before the main activity starts, so its first
        // layout adds the basic-mode bar.
        PrivacyManager.markAgreed();
        PrivacyManager.setBasicMode(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = main.findViewById(android.R.id.content);
        BasicModePopupView bar = null;
        // The bar is a direct child of the content frame; if several match, the last one is used,
        // and if none does, the visibility check fails.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof BasicModePopupView) {
                bar = (BasicModePopupView) content.getChildAt(i);
            }
        }
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The button that turns recommendations on is the bar's second child.
        TextView turnOn = (TextView) bar.getChildAt(1);
        assertEquals("开启", turnOn.getText().toString());
        turnOn.performClick();
        assertEquals("已开启个性化推荐", ShadowToast.getTextOfLatestToast());
        // One tap both leaves basic mode and turns on personalized recommendations, then hides the
        // bar.
        assertFalse(PrivacyManager.isBasicMode());
        assertTrue(PrivacyManager.getInstance().isPersonalized());
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void theBasicModeHomeListsTheCardsOfTheV2HomePage() {
        // Three cards, one of them of an unknown type.
        LocalServer.reply("/vapp/homepage/v2", "{\"code\":0,\"data\":{\"list\":[{\"type\":\"game_card\",\"id\":1},"
                + "{\"type\":\"no_such_card\",\"id\":2},{\"type\":\"game_card\",\"id\":3}]}}");
        BasicModeActivity home = Robolectric.buildActivity(BasicModeActivity.class).setup().get();
        RecyclerView feeds = home.findViewById(R.id.rv_feeds);
        LocalServer.runMainUntil(() -> feeds.getAdapter().getItemCount() > 0, 15000);
        // Only the two known cards reach the adapter, so the unknown type is dropped, not shown as
        // an empty row.
        assertEquals(2, feeds.getAdapter().getItemCount());
    }

    @Test
    public void aPullDownThatFailsKeepsTheBasicModeHomesCardsAndEndsTheRefresh() {
        LocalServer.reply("/vapp/homepage/v2", "{\"code\":0,\"data\":{\"list\":[{\"type\":\"game_card\",\"id\":1},"
                + "{\"type\":\"game_card\",\"id\":2}]}}");
        BasicModeActivity home = Robolectric.buildActivity(BasicModeActivity.class).setup().get();
        RecyclerView feeds = home.findViewById(R.id.rv_feeds);
        LocalServer.runMainUntil(() -> feeds.getAdapter().getItemCount() > 0, 15000);
        assertEquals(2, feeds.getAdapter().getItemCount());
        // Takes the first page load's request off the record, so the next take sees only the
        // refresh's request.
        assertNotNull(LocalServer.take("/vapp/homepage/v2", 1000));
        // Every later request for the feed now gets an HTTP 500.
        LocalServer.reply("/vapp/homepage/v2", new MockResponse().setResponseCode(500));
        SmartRefreshLayout refresh = home.findViewById(R.id.refresh_layout);
        // the page's refresh layout has no header to drag here, so the pull-down starts as the layout's own does
        assertTrue(refresh.autoRefresh());
        assertNotNull(LocalServer.take("/vapp/homepage/v2", 15000));
        // The failed refresh must still leave the Refreshing state; the wait ends once it has.
        LocalServer.runMainUntil(() -> refresh.getState() != RefreshState.Refreshing, 15000);
        assertFalse(refresh.getState() == RefreshState.Refreshing);
        // The failure keeps the earlier two cards instead of clearing the list.
        assertEquals(2, feeds.getAdapter().getItemCount());
    }
}
