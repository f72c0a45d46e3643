package com.cyberia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyberia.game.ui.home.HomeActivityNew;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.xutils.common.Callback;
import com.cyberia.game.xutils.http.RequestParams;
import com.cyberia.game.xutils.x;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void privacyConsentLeadsToTheFiveTabs() {
        StandIns.start();
        AppDriver app = new AppDriver().launch().settle(2500);
        app.click("tv_confirm");
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        app.click("ll_select").click("tv_confirm").settle(1000);
        assertTrue(app.top() instanceof HomeActivityNew);
        ShadowTabHost tabs = shadowOf(app.activity(MainActivity.class).getTabHost());
        for (String tab : new String[] {"首页", "分类", "福利中心", "交易", "我的"}) {
            assertNotNull(tab, tabs.getSpecByTag(tab));
        }

        AppDriver again = new AppDriver().launch().settle(2500);
        assertNotNull(again.activity(MainActivity.class));
    }

    // x.http().post, which the splash's banner request goes through: one outcome, onFinished last.

    @Test
    public void httpPostCancelledAfterItsResultDeliversNothingMore() throws Exception {
        StandIns.start();
        RequestParams params = new RequestParams("http://localhost:" + StandIns.BACKEND_PORT + "/v3/base/banner/getIndexBannerNew");
        params.setBodyContent("{\"type\":1}");
        List<String> calls = new ArrayList<>();
        Callback.Cancelable request = x.http().post(params, recorder(calls));
        AppDriver.until("the outcome and onFinished", () -> calls.size() >= 2, 5000);
        request.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onSuccess", "onFinished"), calls);
    }

    @Test
    public void httpPostWhoseBodyBreaksOffEndsInOnError() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket s = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                    while (!in.readLine().isEmpty()) {
                    }
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{\"st".getBytes(StandardCharsets.UTF_8));
                } catch (IOException ignored) {
                }
            }).start();
            List<String> calls = new ArrayList<>();
            x.http().post(new RequestParams("http://127.0.0.1:" + server.getLocalPort() + "/"), recorder(calls));
            AppDriver.until("the outcome and onFinished", () -> calls.size() >= 2, 5000);
            assertEquals(Arrays.asList("onError", "onFinished"), calls);
        }
    }

    private static Callback.CommonCallback<String> recorder(final List<String> calls) {
        return new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                calls.add("onSuccess");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                calls.add("onError");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                calls.add("onCancelled");
            }

            @Override
            public void onFinished() {
                calls.add("onFinished");
            }
        };
    }
}
