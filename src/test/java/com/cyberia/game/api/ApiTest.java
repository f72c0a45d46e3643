package com.cyberia.game.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.baserx.RxManager;
import com.cyberia.game.StandIns;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.contract.GameRankingListContract;
import com.cyberia.game.ui.main.presenter.GameRankingListPresenter;

import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Api and RxSubscriber against the stand-in backend: a parsed answer reaches the view, a refused
 * answer and a failed connection reach _onError.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    private Context context;

    @Before
    public void setUp() {
        StandIns.start();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void presenterRequestReachesTheViewParsed() {
        AtomicReference<GameInfo> got = new AtomicReference<>();
        boolean[] failed = {false};
        GameRankingListPresenter presenter = new GameRankingListPresenter();
        presenter.mContext = context;
        presenter.setVM(new GameRankingListContract.View() {
            @Override
            public void getGameListSuccess(GameInfo gameInfo) {
                got.set(gameInfo);
            }

            @Override
            public void getGameListFail() {
                failed[0] = true;
            }
        });
        presenter.getGameList(0, new Pagination(1, 5));
        await(() -> got.get() != null || failed[0]);
        assertFalse(failed[0]);
        assertFalse(got.get().getGame_list().isEmpty());
        assertTrue(got.get().getGame_list().size() <= 5);
        assertNotNull(got.get().getPaginated());
    }

    @Test
    public void refusedAnswerReachesOnErrorWithItsDescription() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"username\":\"no_such_user_9917\",\"password\":\"123456\"}");
        AtomicReference<String> error = new AtomicReference<>();
        new RxManager().addSubscription(Api.getDefault().login(body), recorder(error));
        await(() -> error.get() != null);
        assertEquals("账号不存在", error.get());
    }

    @Test
    public void closedPortReachesOnError() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        ApiService closed = new Retrofit.Builder()
                .baseUrl("http://localhost:" + port + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}");
        AtomicReference<String> error = new AtomicReference<>();
        new RxManager().addSubscription(closed.login(body), recorder(error));
        await(() -> error.get() != null);
        assertFalse(error.get().isEmpty());
    }

    private RxSubscriber<BaseResponse<LoginInfo>> recorder(AtomicReference<String> error) {
        return new RxSubscriber<BaseResponse<LoginInfo>>(context, false) {
            @Override
            protected void _onNext(BaseResponse<LoginInfo> response) {
                error.set("unexpected success");
            }

            @Override
            protected void _onError(String message) {
                error.set(message);
            }
        };
    }

    /** Runs the main looper, where RxManager delivers results, until done or 20 s have passed. */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
