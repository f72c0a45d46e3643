package com.cyberia.game.test;

import static com.cyberia.game.AppDriver.until;
import static com.cyberia.game.StandIns.post;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.AppDriver;
import com.cyberia.game.R;
import com.cyberia.game.StandIns;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.VersionInfo;
import com.cyberia.game.ui.dialog.AppUpdateDownLoadDialog;
import com.cyberia.game.ui.dialog.GameDownLoadDialog;
import com.cyberia.game.ui.fragment.NewGameFragment;
import com.cyberia.game.ui.fragment.WeekNewGame10Fragment;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.main.adapter.WeekTopGameAdapter;
import com.cyberia.game.util.SubpackageUtil;
import com.cyberia.game.util.xdownload.DownloadInfo;
import com.cyberia.game.util.xdownload.DownloadManager;
import com.cyberia.game.util.xdownload.DownloadState;
import com.google.gson.Gson;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.zip.ZipFile;

/** Downloading a game's APK from the stand-in, pausing and resuming it, and installing it. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    private static final String BASE = "http://localhost:" + StandIns.BACKEND_PORT + "/";

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        JSONObject data = post("v3/user/user/login", "{\"username\":\"demo001\",\"password\":\"123456\"}").getJSONObject("data");
        LoginInfo info = new LoginInfo();
        info.setUser_id(data.getString("user_id"));
        info.setToken(data.getString("token"));
        SPUtils.setSharedObjectData(GameApplication.getAppContext(), "sp_key_login_info", info);
    }

    private static byte[] read(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            return buf.toByteArray();
        }
    }

    /** The APK the stand-in serves for a game. */
    private static byte[] servedApk(String gameId) throws Exception {
        return read((HttpURLConnection) new URL(BASE + "apk/" + gameId + ".apk").openConnection());
    }

    private static DownloadInfo record(String gameId) {
        return DownloadManager.getInstance().getDownloadInfo(gameId);
    }

    private static DownloadState state(String gameId) {
        DownloadInfo info = record(gameId);
        return info == null ? DownloadState.NONE : info.getState();
    }

    /** The download bar the holder adds to the detail screen. */
    private static View bottomBar(Activity detail) {
        return ((ViewGroup) detail.findViewById(R.id.download_fl)).getChildAt(0);
    }

    private static AppDriver openDetail(String gameId) {
        return new AppDriver().open("com.cyberia.game.ui.game.GameDetailActivityNew?gameId=" + gameId + "&type=0").settle(3000);
    }

    /**
     * The detail's download button fetches the game's url, downloads the stand-in's APK to 100 %,
     * then installs it with the channel stamped, and the download manager lists it as finished.
     */
    @Test
    public void detailDownloadFinishesAndInstallsStampedApk() throws Exception {
        AppDriver app = openDetail("101");
        View bar = bottomBar(app.top());
        View button = bar.findViewById(R.id.cl_donwload);
        assertEquals(app.describe(), View.VISIBLE, button.getVisibility());
        button.performClick();
        until("the download of 101", () -> state("101") == DownloadState.FINISHED, 15000);

        assertEquals(100, record("101").getProgress());
        assertEquals("安装", ((TextView) bar.findViewById(R.id.down_text1)).getText().toString());
        File file = new File(record("101").getFileSavePath());
        byte[] served = servedApk("101");
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));

        // "安装": the channel goes into the zip comment, then the installer is asked.
        // The tap asks the game's url again (EventTest.test2) before it acts on the state.
        button.performClick();
        Intent[] started = new Intent[1];
        until("the install request", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
        Intent install = started[0];
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.cyberia.game.fileprovider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        byte[] stamped = Files.readAllBytes(file.toPath());
        assertArrayEquals(Arrays.copyOf(served, served.length - 2), Arrays.copyOf(stamped, served.length - 2));
        try (ZipFile zip = new ZipFile(file)) {
            assertTrue(zip.getComment(), zip.getComment().startsWith("btwan"));
            assertNotNull(zip.getEntry("AndroidManifest.xml"));
        }

        AppDriver manager = new AppDriver().open("com.cyberia.game.ui.game.DownManagerActivity");
        assertTrue(manager.describe(), manager.texts().contains("星河仙途"));
        assertTrue(manager.describe(), manager.texts().contains("下载完成"));
        assertTrue(manager.describe(), manager.texts().contains("可安装"));
    }

    /** A finished file that isn't a whole APK (cut short) takes no channel and isn't handed to the installer. */
    @Test
    public void cutShortApkIsNotInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(Environment.getExternalStorageDirectory(), "cut.apk");
        byte[] served = servedApk("101");
        Files.write(file.toPath(), Arrays.copyOf(served, served.length / 2));
        SubpackageUtil.writeApk(file, SubpackageUtil.getTag(), app);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Pausing a running download keeps the part that arrived; resuming finishes the same file. */
    @Test
    public void pauseAndResumeFinishTheSameFile() throws Exception {
        AppDriver app = openDetail("102");
        View bar = bottomBar(app.top());
        View button = bar.findViewById(R.id.cl_donwload);
        button.performClick();
        until("bytes of 102", () -> state("102") == DownloadState.STARTED && record("102").getDownloadLength() > 0, 10000);

        button.performClick();
        until("the pause of 102", () -> state("102") == DownloadState.STOPPED, 10000);
        assertEquals("继续", ((TextView) bar.findViewById(R.id.down_text1)).getText().toString());
        File file = new File(record("102").getFileSavePath());
        byte[] served = servedApk("102");
        assertTrue("paused at " + file.length(), file.length() > 0 && file.length() < served.length);

        button.performClick();
        until("the resumed download of 102", () -> state("102") == DownloadState.FINISHED, 15000);
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));
        assertEquals(100, record("102").getProgress());
    }

    /** The download list shows a download under the game name it was saved with. */
    @Test
    public void downloadListShowsTheSavedGameName() {
        Progress progress = new Progress();
        progress.tag = "105";
        progress.url = BASE + "apk/105.apk";
        progress.status = Progress.PAUSE;
        progress.extra1 = "苍穹战纪";
        com.lzy.okgo.db.DownloadManager.getInstance().clear(); // records other cases left
        com.lzy.okgo.db.DownloadManager.getInstance().replace(progress);
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.manager.activity.DownManagerNewActivity").settle(1000);
        assertTrue(app.describe(), app.texts().contains("苍穹战纪"));
    }

    /** A download url that answers 404 ends the download dialog with the code's failure toast. */
    @Test
    public void missingApkShowsDownloadFailure() throws Exception {
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.manager.activity.DownManagerNewActivity");
        GameDetailInfo.GameInfoBean game = new GameDetailInfo.GameInfoBean();
        game.setGame_id("999");
        GameDetailInfo.GameInfoBean.GameUrlBean url = new GameDetailInfo.GameInfoBean.GameUrlBean();
        url.setAndroid_url(BASE + "apk/999.apk");
        game.setGame_url(url);
        GameDownLoadDialog dialog = new GameDownLoadDialog(app.top(), game);
        dialog.show();
        app.settle(2000);

        assertEquals(app.describe(), app.top().getString(R.string.yyxzsbcxxz), ShadowToast.getTextOfLatestToast());
        assertEquals("0%", ((TextView) dialog.findViewById(R.id.tv_progress)).getText().toString());
        assertTrue(dialog.isShowing());
    }

    /** A failed app update download goes back to 0 % and shows the download button again, so it can be retried. */
    @Test
    public void failedUpdateDownloadCanBeRetried() throws Exception {
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.manager.activity.DownManagerNewActivity");
        VersionInfo version = new Gson().fromJson(new JSONObject().put("version_name", "9.9.9")
                .put("update_content", "修复").put("down_url", BASE + "apk/999.apk").toString(), VersionInfo.class);
        AppUpdateDownLoadDialog dialog = new AppUpdateDownLoadDialog(app.top(), version);
        dialog.show();
        dialog.findViewById(R.id.cv_bottom).performClick();
        app.settle(2000);

        assertEquals(app.describe(), app.top().getString(R.string.yyxzsbcxxz), ShadowToast.getTextOfLatestToast());
        assertEquals("0%", ((TextView) dialog.findViewById(R.id.progress_precent)).getText().toString());
        assertTrue(dialog.findViewById(R.id.cv_bottom).isShown());
    }

    /**
     * A week-top row's download, its task made by the tap, comes to its end without a crash: the
     * row's finish check (no APK in the install folder, as when the download folder was never set
     * to it) finds the tapped task on the row and takes the row back to "下载".
     */
    @Test
    public void weekTopRowDownloadComesToItsEnd() throws Exception {
        RecyclerView list = listShownBy(new WeekNewGame10Fragment());
        until("the week-top rows", () -> list.getChildCount() > 0, 5000);
        View row = rowShowing(list, "星河仙途");
        row.findViewById(R.id.down_btn).performClick();
        DownloadTask task = OkDownload.getInstance().getTask("101");
        TextView button = row.findViewById(R.id.down_text);
        until("the end of 101's download on its row",
                () -> task.progress.status == Progress.FINISH && "下载".equals(button.getText().toString()), 15000);
    }

    /**
     * A week-top row bound for a finished download whose APK is gone (as when the user deleted it)
     * takes the tap on its button and downloads the game again.
     */
    @Test
    public void weekTopRowOfADownloadWhoseApkIsGoneDownloadsAgain() throws Exception {
        recordFinishedWithoutApk("103", "方块消消乐.apk");
        RecyclerView list = listShownBy(new WeekNewGame10Fragment());
        // the list reads the download records, as it does when a download in it finishes
        ((WeekTopGameAdapter) list.getAdapter()).updateData(WeekTopGameAdapter.TYPE_ALL);
        until("the week-top rows", () -> list.getChildCount() > 0, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(rowShowing(list, "方块消消乐").findViewById(R.id.down_btn).performClick());
        DownloadTask task = OkDownload.getInstance().getTask("103");
        until("the end of 103's new download", () -> task.progress.status == Progress.FINISH, 15000);
    }

    /** A new-game row bound for a finished download whose APK is gone takes the tap on its button. */
    @Test
    public void newGameRowOfADownloadWhoseApkIsGoneTakesTheTap() throws Exception {
        recordFinishedWithoutApk("104", "幻境少女.apk");
        RecyclerView list = listShownBy(new NewGameFragment());
        until("the new-game rows", () -> list.getChildCount() > 0, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(rowShowing(list, "幻境少女").findViewById(R.id.down_btn).performClick());
    }

    /** Saves a finished download record whose APK isn't on disk, as when the user deleted it. */
    private static void recordFinishedWithoutApk(String tag, String fileName) {
        Progress gone = new Progress();
        gone.tag = tag;
        gone.status = Progress.FINISH;
        gone.fileName = fileName;
        gone.filePath = new File(RuntimeEnvironment.getApplication().getCacheDir(), fileName).getPath();
        com.lzy.okgo.db.DownloadManager.getInstance().replace(gone);
    }

    /** Shows the fragment in an activity of its own and gives its game list. */
    private static RecyclerView listShownBy(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host.findViewById(R.id.recyclerview);
    }

    /** The laid-out row of the list that shows that game name, or null. */
    private static View rowShowing(RecyclerView list, String name) {
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.game_name)).getText().toString())) {
                row = list.getChildAt(i);
            }
        }
        return row;
    }
}
