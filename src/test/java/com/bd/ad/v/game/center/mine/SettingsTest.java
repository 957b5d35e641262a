/*
 * Runs the settings screen and the about page under Robolectric and checks each row's label and
 * the activity that a tap on it starts. The first test walks a table of view id, expected label
 * and expected target class. It then checks the join row's outside link, the update row's label
 * and the hidden sign-out row. Last, once privacy is agreed, it checks the toast from an update
 * check. The second test checks the about page's version text, its website address and the page
 * its website row opens.
 */
package com.bd.ad.v.game.center.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.web.CommonWebActivity;
import com.bd.ad.v.game.center.base.web.GameFeedbackWebActivity;
import com.bd.ad.v.game.center.clean.CleanSpaceActivity2;
import com.bd.ad.v.game.center.mine.multiaccounts.MultiAccountManagerActivity;
import com.bd.ad.v.game.center.mine.setting.ReserveRemindPhoneActivity;
import com.bd.ad.v.game.center.mine.setting.SettingActivity;
import com.bd.ad.v.game.center.privacy.PrivacyManager;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The settings screen, as the mine tab's gear opens it.
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void eachSettingsRowIsLabelledAndOpensItsPage() {
        // setup() takes the activity through create, start and resume, so the views exist and
        // clicks on them can start activities.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Each row is {view id, expected text, expected activity class}. The about row's label is
        // built from the app_name resource, so it follows whatever name the build carries.
        Object[][] rows = {
                {R.id.tv_account_manager, "账号管理", MultiAccountManagerActivity.class},
                {R.id.tv_remind_phone, "预约提醒", ReserveRemindPhoneActivity.class},
                {R.id.lly_setting_question, "常见问题", CommonWebActivity.class},
                {R.id.tv_question_feedback, "问题反馈", GameFeedbackWebActivity.class},
                {R.id.tv_clean_memory, "清理空间", CleanSpaceActivity2.class},
                {R.id.tv_about, "关于" + settings.getString(R.string.app_name), AboutForPrivacyActivity.class}};
        for (Object[] row : rows) {
            TextView view = settings.findViewById((Integer) row[0]);
            assertEquals(row[1], view.getText().toString());
            view.performClick();
            // getNextStartedActivity takes the oldest intent off the shadow's queue. Each click's
            // intent is therefore checked against its own row, in table order, and none is left
            // over for the next row.
            Intent next = shadowOf(settings).getNextStartedActivity();
            // The label is the assertion message, so a failure names the row whose tap opened the
            // wrong page.
            assertEquals((String) row[1], ((Class<?>) row[2]).getName(), next.getComponent().getClassName());
        }
        assertEquals("加入", ((TextView) settings.findViewById(R.id.tv_join_qq)).getText().toString());
        ((View) settings.findViewById(R.id.tv_join_qq).getParent()).performClick();
        // The join row's click is on the text's parent, and it starts an intent by URI scheme
        // rather than by component, so only the scheme is compared.
        assertEquals("mqqopensdkapi", shadowOf(settings).getNextStartedActivity().getData().getScheme());
        // The update row's label is the first child of its container, not a view with an id of its
        // own.
        assertEquals("检查更新", ((TextView) ((ViewGroup) settings.findViewById(R.id.cl_setting_check_update)).getChildAt(0))
                .getText().toString());
        assertEquals(View.GONE, settings.findViewById(R.id.tv_setting_loginout).getVisibility());
        // the upgrade service knows no newer version; the check runs once the privacy terms are agreed
        PrivacyManager.markAgreed();
        // The privacy agreement is set just before this click, because the check runs only after
        // agreement.
        settings.findViewById(R.id.cl_setting_check_update).performClick();
        // The update check answers asynchronously, so the main looper is run until some toast
        // exists, with 15000 as the limit.
        LocalServer.runMainUntil(() -> ShadowToast.getTextOfLatestToast() != null, 15000);
        assertEquals("当前已经是最新版本了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheAppsVersionAndItsWebsite() {
        AboutForPrivacyActivity about = Robolectric.buildActivity(AboutForPrivacyActivity.class).setup().get();
        assertEquals("V1.35.03", ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());
        TextView site = about.findViewById(R.id.tv_websit_url);
        // Only the scheme is fixed here, so the test does not depend on the exact address.
        assertTrue(site.getText().toString().startsWith("https://"));
        // The tap goes to the website row's container, not to the address text.
        about.findViewById(R.id.cl_website).performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
    }
}
