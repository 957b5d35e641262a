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

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

// Reservation reminders: the WeChat code is bound to the account, and the binding can be undone.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WxReserveViewModelTest {
    private MockWebServer server;
    private WxReserveViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.get();
        Application app = RuntimeEnvironment.getApplication();
        GlobalApplicationHolder.init(app, app, SystemClock.elapsedRealtime());
        viewModel = new WxReserveViewModel();
    }

    @Test
    public void bindingSendsTheCodeAndHandsOnTheNickname() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"message\":\"ok\",\"data\":{\"wechat_nickname\":\"Tom\"}}"));

        viewModel.bindWx2("wx-code-1");
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("POST", request.getMethod());
        assertTrue(request.getPath(), request.getPath().endsWith("/reserve/wx/bind"));
        assertTrue(request.getBody().readUtf8().contains("wx-code-1"));

        LocalServer.runMainUntil(() -> viewModel.bindResult.getValue() != null, 5000);
        assertTrue(viewModel.bindResult.getValue().isSuccess());
        assertEquals("Tom", viewModel.bindResult.getValue().getData().getWechat_nickname());
    }

    @Test
    public void aFailedRequestPostsNullAndUnbindingPostsTheAnswer() throws Exception {
        viewModel.bindResult.setValue(new com.bd.ad.v.game.center.base.http.WrapperResponseModel<>());
        server.enqueue(new MockResponse().setResponseCode(500));
        viewModel.bindWx2("wx-code-2");
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        LocalServer.runMainUntil(() -> viewModel.bindResult.getValue() == null, 5000);
        assertNull(viewModel.bindResult.getValue());

        server.enqueue(new MockResponse().setBody("{\"code\":0,\"message\":\"ok\"}"));
        viewModel.unbindWx();
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().endsWith("/reserve/wx/unbind"));
        LocalServer.runMainUntil(() -> viewModel.unbindResult.getValue() != null, 5000);
        assertEquals(0, viewModel.unbindResult.getValue().getCode());
    }
}
