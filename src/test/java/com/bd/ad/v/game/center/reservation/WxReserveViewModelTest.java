/*
 * Tests a view model that sends a login code to a bind endpoint and a request to an unbind
 * endpoint, then posts each outcome to a result field the tests read back. Each test stubs the
 * endpoint on LocalServer and calls the view model. It then takes the recorded request and runs
 * main-thread work until the result field changes, because the reply arrives after the call
 * returns.
 */
package com.bd.ad.v.game.center.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

// Reservation reminders: the WeChat code is bound to the account, and the binding can be undone.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WxReserveViewModelTest {
    /**
     * A new instance is built in setUp before each test, so a result posted in one test cannot be
     * seen by the next.
     */
    private WxReserveViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Runs before the view model is built, so the holder already has the Robolectric
        // application in both slots and the current uptime when the view model starts.
        GlobalApplicationHolder.init(app, app, SystemClock.elapsedRealtime());
        viewModel = new WxReserveViewModel();
    }

    @Test
    public void bindingSendsTheCodeAndHandsOnTheNickname() throws Exception {
        LocalServer.reply("/vapp/reserve/wx/bind", "{\"code\":0,\"message\":\"ok\",\"data\":{\"wechat_nickname\":\"Tom\"}}");

        viewModel.bindWx2("wx-code-1");
        RecordedRequest request = LocalServer.take("/vapp/reserve/wx/bind", 5000);
        assertNotNull(request);
        assertEquals("POST", request.getMethod());
        // Checks only that the code appears somewhere in the body, so the check holds whatever
        // field name or encoding the body uses.
        assertTrue(request.getBody().readUtf8().contains("wx-code-1"));

        // Gives the main thread up to 5000 ms to handle the reply and post a result.
        LocalServer.runMainUntil(() -> viewModel.bindResult.getValue() != null, 5000);
        assertTrue(viewModel.bindResult.getValue().isSuccess());
        assertEquals("Tom", viewModel.bindResult.getValue().getData().getWechat_nickname());
    }

    @Test
    public void aFailedRequestPostsNullAndUnbindingPostsTheAnswer() throws Exception {
        // Seeds a non-null placeholder so that the failure can be seen as the value turning back
        // to null. Without it, the wait for null below would pass before any reply came.
        viewModel.bindResult.setValue(new com.bd.ad.v.game.center.base.http.WrapperResponseModel<>());
        LocalServer.reply("/vapp/reserve/wx/bind", new MockResponse().setResponseCode(500));
        viewModel.bindWx2("wx-code-2");
        assertNotNull(LocalServer.take("/vapp/reserve/wx/bind", 5000));
        LocalServer.runMainUntil(() -> viewModel.bindResult.getValue() == null, 5000);
        assertNull(viewModel.bindResult.getValue());

        LocalServer.reply("/vapp/reserve/wx/unbind", "{\"code\":0,\"message\":\"ok\"}");
        viewModel.unbindWx();
        assertNotNull(LocalServer.take("/vapp/reserve/wx/unbind", 5000));
        LocalServer.runMainUntil(() -> viewModel.unbindResult.getValue() != null, 5000);
        // Only the code is checked, since the unbind reply carries no data field.
        assertEquals(0, viewModel.unbindResult.getValue().getCode());
    }
}
