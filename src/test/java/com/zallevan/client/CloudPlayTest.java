package com.zallevan.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.cyberia.game.AppDriver;
import com.cyberia.game.R;
import com.cyberia.game.StandIns;
import com.cyberia.game.ui.main.activity.CloudGameActivityPor;
import com.cyberia.game.ui.manager.receiver.NetworkReceiver;
import com.cyberia.game.widget.FloatViewImpl;
import com.cylara.acsdk.core.AcsInput;
import com.cylara.acsdk.core.Clock;
import com.cylara.acsdk.widget.SoftInputView;
import com.cylara.utils.AppContext;
import com.cylara.utils.ShellRunner;
import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.CloudAppQueueHelper;
import com.zallevan.client.api.CloudAppQueueListener;
import com.zallevan.client.player.AcsPlayerService;
import com.zallevan.client.widget.ControlLayout;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

/** Cloud play against the access-server stand-in (stubs/cloud/server.py). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CloudPlayTest {

    static final class Recorder implements CloudAppClient.Callback {
        volatile boolean success;
        volatile int failureCode;
        volatile String restoredPath;
        final List<Integer> queueIndexes = new ArrayList<>();

        public void onSlotsInfo(String s) { }
        public void onSuccess() { success = true; }
        public void onFailure(int code, String message) { failureCode = code; }
        public void onMenuOnClick(Activity a, int id) { }
        public void onProfileReceived(String json) { }
        public void onExtMessageReceived(Activity a, String data) { }
        public void onPayment(Activity a, String signal) { }
        public void onRestoreFilesDownloadFailure(Bundle info, String code, String message) { failureCode = Integer.parseInt(code); }
        public void onRestoreFilesDownloadComplete(String path) { restoredPath = path; }
        public void onAcquireCtrl(String nick) { }
        public void onExpiredTick(Activity a, long left) { }
        public void onUserExit() { }
        public void onOrientationChange(int orientation) { }
        public void onTerminated() { }
        public void onExitConfirm() { }
    }

    @BeforeClass
    public static void startServer() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServer() {
        AcsPlayerService.getInstance().terminate();
    }

    private static boolean await(Callable<Boolean> done, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (done.call()) return true;
            Thread.sleep(20);
        }
        return done.call();
    }

    private static String http(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StandIns.CLOUD_PORT + path).openConnection();
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    private Recorder init(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Recorder recorder = new Recorder();
        // GameApplication ran CloudAppClient.init at start; a screen sets its callback, as CloudGameActivityPor does.
        CloudAppClient.setCallBack(recorder);
        CloudAppClient.setQueueListener(new CloudAppQueueListener() {
            public void onJoinQueue(Bundle data) { }
            public void onQueueTurn(Bundle data, boolean optimal, boolean immediately) {
                new CloudAppQueueHelper().startPlay(null);
            }
            public void onQueuing(Bundle data, int index) { recorder.queueIndexes.add(index); }
            public void onSwitchQueue(Bundle info) { }
        });
        return recorder;
    }

    private static Bundle extras(String pkg) {
        Bundle extras = new Bundle();
        extras.putString("pkgName", pkg);
        extras.putString("accessToken", "token-1");
        extras.putString("secretKey", "secret-1");
        extras.putString("userId", "user-1");
        extras.putString("method", "start");
        extras.putBoolean("useQueue", true);
        return extras;
    }

    @Test
    public void cloudPlay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Recorder recorder = init(app);

        // A refused queue reaches onFailure with the access server's rejection (110002).
        CloudAppClient.start(null, extras("com.refuse.game"));
        assertTrue(await(() -> recorder.failureCode != 0, 20000));
        assertEquals(110002, recorder.failureCode);
        recorder.failureCode = 0;

        // A start waits its turn in the queue, then plays and reports onSuccess.
        CloudAppClient.start(null, extras("com.example.game"));
        assertTrue("not playing", await(() -> recorder.success, 60000));
        assertTrue(CloudAppClient.isPlaying());
        assertFalse(recorder.queueIndexes.isEmpty());

        // A sensor-register message from the cloud registers that sensor; a reading goes up.
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSm = shadowOf(sm);
        Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowSm.addSensor(accel);
        String msg = "{\"action\":\"android.intent.action.DYNAMIC_SENSOR_REGISTER\",\"sensorType\":1,\"accuracy\":20000}";
        http("/debug/push?data=" + URLEncoder.encode(msg, "UTF-8"));
        assertTrue("sensor not registered", await(() -> !shadowSm.getListeners().isEmpty(), 10000));
        SensorEvent event = SensorEventBuilder.newBuilder(accel, new float[]{1.5f, 0f, 9.8f}).build();
        shadowSm.sendSensorEventToListeners(event);
        assertTrue("no reading sent", await(() -> http("/debug/received").contains("\"sensorType\": 1"), 10000));

        // The player's soft input sends all that the keyboard adds: turning "ab" into "abcd" sends "cd".
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        SoftInputView input = new SoftInputView(screen);
        screen.setContentView(input);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        input.getText().append("ab");
        input.getText().replace(0, 2, "abcd");
        assertTrue("typed text not sent whole", await(() -> http("/debug/received").contains("\"value\": \"cd\""), 10000));

        // A backup restore downloads the tar and packs it again without data/local.
        File store = new File(app.getFilesDir(), "restore/backup.tar");
        store.getParentFile().mkdirs();
        Bundle restore = extras("com.example.game");
        restore.putString("appBackupFileRestorePath", store.getAbsolutePath());
        CloudAppClient.downloadBackupFiles(restore);
        assertTrue("no restore", await(() -> recorder.restoredPath != null, 30000));
        List<String> names = new ArrayList<>();
        try (InputStream in = new FileInputStream(recorder.restoredPath);
             TarArchiveInputStream tar = new TarArchiveInputStream(in)) {
            for (TarArchiveEntry e; (e = tar.getNextTarEntry()) != null; ) names.add(e.getName());
        }
        assertTrue(names.toString(), names.stream().anyMatch(n -> n.contains("data/data/com.example.game/shared_prefs/settings.xml")));
        assertFalse(names.toString(), names.stream().anyMatch(n -> n.contains("data/local")));
    }

    /** Logs in through the login screen and opens the cloud game screen for a game the queue refuses. */
    private static AppDriver openCloudScreen(Application app) {
        AppContext.setContext(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CloudAppClient.setQueueListener(null);
        AppDriver login = new AppDriver().open("com.cyberia.game.ui.user.activity.LoginActivity");
        login.type("login_user_edit", "demo001").type("login_pwd_edit", "123456").click("checkbox").click("login_btn").settle(2000);
        return new AppDriver().open(CloudGameActivityPor.class.getName() + "?packageName=com.refuse.game");
    }

    /** Closes what is open, the queue's dialogs, then the cloud game screen and its float view. */
    private static void leave(AppDriver app) {
        for (int i = 0; i < 10 && app.top() != null; i++) {
            app.top().finish();
            app.settle(300);
        }
    }

    /** Turning the screen back on while offline cancels the shutdown the screen-off scheduled. */
    @Test
    public void screenOnWhileOfflineKeepsTheGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver app2 = openCloudScreen(app);
        CloudGameActivityPor screen = app2.activity(CloudGameActivityPor.class);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app2.settle(300);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        app2.settle(300);
        // past the screen-off delay of 3 minutes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertFalse(screen.isFinishing());
        leave(app2);
    }

    /** Leaving the cloud game screen takes its network receiver with it. */
    @Test
    public void leavingDropsTheNetworkReceiver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver app2 = openCloudScreen(app);
        app2.settle(1000);
        leave(app2);
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            assertFalse("the screen's receiver outlives it", w.broadcastReceiver instanceof NetworkReceiver);
        }
    }

    /** The float button let go after a drag, with the screen stopped before it docks, doesn't crash. */
    @Test
    public void floatDraggedThenScreenStopped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver app2 = openCloudScreen(app);
        CloudGameActivityPor screen = app2.activity(CloudGameActivityPor.class);
        app2.settle(1000);
        WindowManager wm = (WindowManager) screen.getSystemService(Context.WINDOW_SERVICE);
        View button = null;
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (v.getVisibility() == View.VISIBLE && v.findViewById(R.id.cloud_iv_float) != null) {
                button = v.findViewById(R.id.cloud_iv_float);
            }
        }
        assertTrue(app2.describe(), button != null);
        long now = SystemClock.uptimeMillis();
        float[][] at = {{10, 10}, {80, 40}, {80, 40}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(now, now, actions[i], at[i][0], at[i][1], 0);
            button.dispatchTouchEvent(e);
            e.recycle();
        }
        // The screen stops, and its onStop removes the float, while the button slides back to its edge (300 ms).
        FloatViewImpl.getInstance(screen).removeFloat();
        app2.settle(1000);
        leave(app2);
    }

    @Test
    public void remoteTouch() {
        // A touch from the cloud on a flipped screen comes back at the pixel it was made and is dispatched.
        AcsInput.reset();
        AcsInput.setViewSize(1000, 500);
        AcsInput.setFlipped(true);
        AcsInput.TouchSample touch = new AcsInput.TouchSample();
        touch.action = MotionEvent.ACTION_DOWN;
        touch.downTime = touch.eventTime = Clock.ntpNow();
        touch.fingerCount = 1;
        touch.fingers[0].x = 200;
        touch.fingers[0].y = 350;
        MotionEvent down = AcsInput.scaleTouch(AcsInput.normalizeTouch(touch)).toMotionEvent();
        AcsInput.reset();
        assertTrue("touch dropped", down != null);
        assertEquals(200f, down.getX(), 0.5f);
        assertEquals(350f, down.getY(), 0.5f);
    }

    @Test
    public void switchQueueLeavesOldQueue() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Recorder recorder = init(app);
        CloudAppQueueHelper helper = new CloudAppQueueHelper();
        List<String> joined = new ArrayList<>();
        CloudAppClient.setQueueListener(new CloudAppQueueListener() {
            public void onJoinQueue(Bundle data) { joined.add(data.getString("pkgName")); }
            public void onQueueTurn(Bundle data, boolean optimal, boolean immediately) { }
            public void onQueuing(Bundle data, int index) { recorder.queueIndexes.add(index); }
            public void onSwitchQueue(Bundle info) { helper.switchQueue(info); }
        });

        // Waiting in one game's queue, the user starts another and agrees to switch: the first queue is left.
        CloudAppClient.start(null, extras("com.switch.first"));
        assertTrue("not queued", await(() -> !recorder.queueIndexes.isEmpty(), 20000));
        recorder.queueIndexes.clear();
        CloudAppClient.start(null, extras("com.switch.second"));
        assertTrue("not switched", await(() -> joined.contains("com.switch.second") && !recorder.queueIndexes.isEmpty(), 20000));
        assertFalse("still in the first queue", inQueue("com.switch.first"));

        helper.quitQueue(false);
        assertTrue(await(() -> !inQueue("com.switch.second"), 20000));
    }

    /** Whether user-1 still has a place in the package's queue (the poll answers "not in queue" otherwise). */
    private static boolean inQueue(String pkg) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StandIns.CLOUD_PORT
                + "/app/api/queue_get?pkg=" + pkg).openConnection();
        c.setRequestProperty("phone_id", "user-1");
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(s.next()).optInt("code") == 1;
        }
    }

    @Test
    public void cloudGameScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.setContext(app); // the SDK keeps the first Application of this JVM
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CloudAppClient.setQueueListener(null);
        AppDriver login = new AppDriver().open("com.cyberia.game.ui.user.activity.LoginActivity");
        login.type("login_user_edit", "demo001").type("login_pwd_edit", "123456").click("checkbox").click("login_btn").settle(2000);

        // The default queue UI shows the place, then the turn; entering plays in CloudGameActivityPor's own fragment.
        AppDriver app2 = new AppDriver().open(CloudGameActivityPor.class.getName() + "?packageName=com.example.game");
        for (int i = 0; i < 60 && !app2.texts().toString().contains("进入游戏("); i++) app2.settle(1000);
        assertTrue(app2.texts().toString(), app2.texts().toString().contains("进入游戏("));
        app2.click("dialog_confirm").settle(3000);
        assertTrue(app2.top() instanceof CloudGameActivityPor);
        CloudGameActivityPor screen = (CloudGameActivityPor) app2.top();
        assertTrue(CloudAppClient.isPlaying());
        WindowManager wm = (WindowManager) app2.top().getSystemService(Context.WINDOW_SERVICE);
        boolean floatShown = false;
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            floatShown |= v.findViewById(R.id.cloud_iv_float) != null && v.getVisibility() == View.VISIBLE;
        }
        assertTrue("no float view", floatShown);

        // The game's server asks for a WeChat payment: onPayment hands the pay URL to the system (no WeChat here, nothing paid).
        String pay = "{\"action\":\"cpPayment\",\"url\":\"weixin://wap/pay?prepayid%3Dwx1\"}";
        http("/debug/push?type=message&data=" + URLEncoder.encode(pay, "UTF-8"));
        app2.settle(2000);
        assertTrue(app2.describe(), app2.describe().contains("started outside the app: Intent { act=android.intent.action.VIEW cat=[android.intent.category.BROWSABLE] dat=weixin://wap/"));

        // Back asks before leaving; leaving stops the session.
        app2.back();
        assertTrue(app2.texts().contains(app.getString(R.string.cloud_exit_game_tip)));
        app2.click("exit_game");
        assertFalse(CloudAppClient.isPlaying());

        // Leaving stops the screen's idle countdown too, so that its 剩余体验时间 dialog can't open
        // minutes later over another screen: its Timer takes no more tasks.
        assertTrue("the idle countdown outlives the screen", cancelled(idleTimer(screen)));
    }

    /** The screen's idle countdown. */
    private static Timer idleTimer(CloudGameActivityPor screen) throws Exception {
        Field field = CloudGameActivityPor.class.getDeclaredField("timer");
        field.setAccessible(true);
        return (Timer) field.get(screen);
    }

    /** A cancelled Timer takes no more tasks. */
    private static boolean cancelled(Timer timer) {
        try {
            timer.schedule(new TimerTask() { public void run() { } }, 1000);
            return false;
        } catch (IllegalStateException cancelled) {
            return true;
        }
    }

    /** A command that writes more to stderr than its pipe holds, with its stdout still open, ends. */
    @Test
    public void shellWithLongStderrEnds() throws Exception {
        FutureTask<Integer> run = new FutureTask<>(() -> ShellRunner.createDefault().runShell("head -c 200000 /dev/zero >&2; echo done"));
        new Thread(run).start();
        assertEquals(0, (int) run.get(20, TimeUnit.SECONDS));
    }

    /** The float menu, opened and closed, opens again at the next tap on its button. */
    @Test
    public void floatMenuReopens() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(screen);
        ControlLayout control = new ControlLayout(screen);
        FrameLayout menu = new FrameLayout(screen);
        menu.setId(R.id.anchor_container);
        root.addView(control);
        root.addView(menu);
        screen.setContentView(root);
        View button = control.findViewById(R.id.menu_control);
        button.performClick();
        button.performClick();
        // the closing animation ends and slides the control back in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        button.performClick();
        assertTrue(control.isExpanded());
    }

    /** A tap before the connection succeeds starts the idle countdown; onSuccess's start replaces it. */
    @Test
    public void earlyTapLeavesOneCountdown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver app2 = openCloudScreen(app);
        CloudGameActivityPor screen = app2.activity(CloudGameActivityPor.class);
        app2.settle(1000);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
        }
        Timer first = idleTimer(screen);
        screen.onSuccess();
        boolean firstRuns = !cancelled(first);
        idleTimer(screen).cancel();
        first.cancel();
        assertFalse("the first countdown still runs", firstRuns);
        leave(app2);
    }
}
