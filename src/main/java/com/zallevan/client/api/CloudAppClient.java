/*
 * Static facade over the cloud player SDK. init sets the callback and environment on every call,
 * and the mInitOnce flag lets its one-time SDK setup run only once; start or join then launch a
 * session. Most other methods forward control, input and messaging calls to AcsPlayerManager,
 * AcsPlayerService, AcsPlayerNet or QueueManager. start and join both request PERMISSIONS first:
 * on grant, start hands the fragment and extras to QueueManager.enqueue, while join prepares and
 * launches AcsPlayerService directly. The synchronized static methods share the class lock, so
 * init, start, startLauncher, join, share, stop and downloadBackupFiles never run at the same time
 * as one another.
 */
package com.zallevan.client.api;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import sdk.core.app.AppServices;
import app.bridge.LogcatHelper;

import com.zallevan.client.player.AcsPlayerManager;
import com.zallevan.client.player.AcsPlayerNet;
import com.zallevan.client.player.AcsPlayerService;
import com.zallevan.client.player.QueueManager;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cylara.acsdk.adapter.AcsPlayer;
import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.android.R;
import com.cylara.acsdk.core.AcsConfig;
import com.cylara.acsdk.widget.PlayerFragment;
import com.cylara.acsdk.widget.PermissionCallback;
import com.cylara.utils.AppContext;

import org.json.JSONObject;

public final class CloudAppClient {
    /**
     * Storage read and write permissions are requested before start and join launch anything; if
     * they are denied, only a toast is shown and nothing is launched.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Process-wide flag first set inside init; once it is true, later init calls still replace the
     * callback and environment but skip the context, logging, URL and SDK setup.
     */
    private static boolean mInitOnce = false;

    /**
     * 获取键盘鼠标控制权
     */
    public static void acquireCtrl() {
        AcsPlayerManager.acquireCtrl();
    }

    /**
     * 将PlayerFragment对象绑定至SDK内部的播放引擎
     *
     * @param fragment PlayerFragment对象
     */
    public static void bindFragment(PlayerFragment fragment) {
        if (fragment != null) {
            // The message callback is set before the fragment is bound to the AcsPlayerService
            // singleton; a null fragment makes the whole method a no-op.
            fragment.setCallback(AcsPlayerManager.getMessageCallback());
            fragment.bindPlayer(AcsPlayerService.getInstance());
        }
    }

    public static synchronized void downloadBackupFiles(Bundle bundle) {
        // The only step performed is appending the bundle to the service's session info.
        AcsPlayerService.getInstance().appendSessionInfo(bundle);
    }

    /**
     * 获取播放器当前横竖屏状态
     */
    public static int getPlayerOrientation() {
        // The service's isLandscape boolean is turned into the returned int by
        // AcsPlayerManager.toBooleanFlag.
        return AcsPlayerManager.toBooleanFlag(AcsPlayerService.getInstance().isLandscape());
    }

    /**
     * 获取云手机加入房间的用户信息
     */
    public static String getUserInfo() {
        return AcsPlayerManager.getSlotInfo();
    }

    /**
     * 将键盘控制权赠予其他用户
     *
     * @param slotIds 目标云手机的用户索引号
     */
    public static void grantCtrl(int... slotIds) {
        // The parameter is varargs, so a call with no ids passes an empty array to sendKeyEvents.
        AcsPlayerManager.sendKeyEvents(slotIds);
    }

    /**
     * 初始化SDK
     *
     * @param context  Application上下文
     * @param callback 事件回调
     */
    public synchronized static void init(Context context, Callback callback) {
        // Uses the PRO_CLUSTER environment and, through the three-argument overload, leaves
        // logging disabled.
        init(context, callback, CloudAppEnv.PRO_CLUSTER);
    }


    /**
     * 是否正在播放
     */
    public static boolean isPlaying() {
        return AcsPlayerManager.isPlaying();
    }

    /**
     * 加入房间
     *
     * @param fragment 播放器UI实例，可为null
     * @param extras   启动配置参数
     * @return 始终返回true
     */
    public synchronized static boolean join(final PlayerFragment fragment, final Bundle extras) {
        // Extras reach the manager before the permission request, so this configuration applies
        // even if permission is later denied; extras must be non-null and writable because the
        // grant callback adds keys to it.
        AcsPlayerManager.configure(extras);
        AppServices.requestPermissions(new PermissionCallback() {
            @Override
            public void permissionGranted(String[] permissions) {
                // CUSTOMIZE is true only when a fragment is given and already holds a player: a
                // null fragment gives false, and a fragment whose getPlayer() is null also gives
                // false.
                extras.putBoolean(CloudAppConst.CLOUD_APP_KEY_CUSTOMIZE, (null == fragment ? false : fragment.getPlayer() != null));
                extras.putString(CloudAppConst.CLOUD_APP_LAUNCH_METHOD, CloudAppConst.CLOUD_APP_LAUNCH_METHOD_JOIN);
                // The service is prepared before launch, and for a join without a fragment
                // checkSlotAdmin also runs between the two steps.
                AcsPlayerService.getInstance().prepare(true);
                if (null == fragment) {
                    AcsPlayerService.getInstance().checkSlotAdmin();
                }
                AcsPlayerService.getInstance().launch(extras);
            }

            @Override
            public void permissionDenied(String[] permissions) {
                // On denial, the reject_permission string is shown as a long toast, which is also
                // passed to VdsAgent.showToast; this branch makes no callback.
                Toast toast = Toast.makeText(AppContext.getContext(), R.string.reject_permission, Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }, PERMISSIONS);
        // The fixed return value does not reflect whether permission was granted or whether the
        // launch succeeded.
        return true;
    }

    /**
     * 应用向云手机发送开始游戏信号
     *
     * @param signal 开始信号
     */
    public static void startGame(String signal) {
        AcsPlayerManager.sendSignal(signal);
    }

    /**
     * 设置画面预设
     *
     * @param profile 参见<code>CloudAppConst.PROFILE_*</code>
     */
    public static void setProfile(int profile) {
        AcsPlayerManager.setProfileGroup(profile);
    }

    /**
     * 向目标云手机发送自定义消息
     *
     * @param action 自定义名称
     * @param params 自定义数据
     */
    public static void sendActionEvent(String action, JSONObject params) {
        AcsPlayerManager.sendTypedData(action, params);
    }

    public static void sendExtMessageToCloud(String data) {
        AcsPlayerManager.sendAction(data);
    }

    /**
     * 向目标云手机发送键盘鼠标原始事件
     *
     * @param event     事件
     * @param slotIndex 目标索引
     */
    public static void sendInputEvent(byte[] event, int slotIndex) {
        AcsPlayerManager.sendInputData(event, slotIndex);
    }

    /**
     * 发送返回键事件
     */
    public static void sendKeyBackEvent() {
        // Sends the Android back key code through the manager as a single input event.
        AcsPlayerManager.sendInputEvent(KeyEvent.KEYCODE_BACK);
    }

    /**
     * 设置事件回调
     *
     * @param callback Callback接口
     */
    public static void setCallBack(Callback callback) {
        AcsPlayerManager.setCallback(callback);
    }

    /**
     * 选择运行环境，默认为CloudAppEnv.PRO_CLUSTER
     *
     * @param env 参见{@link CloudAppEnv}
     */
    public static void setEnv(CloudAppEnv env) {
        // Changes only the network environment; the init URL stored by the first init is not
        // recomputed.
        AcsPlayerNet.setEnv(env);
    }

    /**
     * 设置排队回调事件
     *
     * @param listener 排队回调事件
     */
    public static void setQueueListener(CloudAppQueueListener listener) {
        QueueManager.getInstance().setListener(listener);
    }

    /**
     * 当前会话即时分享
     *
     * @return 返回用户房间会话字符串
     */
    public synchronized static String share() {
        return AcsPlayerService.getInstance().getRoomSession();
    }

    /**
     * 开始云手机播放
     *
     * @param fragment 播放器UI实例，可为null
     * @param extras   启动配置参数
     * @return 始终返回true
     */
    public synchronized static boolean start(final PlayerFragment fragment, final Bundle extras) {
        // Delegates to the three-argument start with a null biz type.
        return start(fragment, extras, null);
    }

    /**
     * 启动器专用接口
     *
     * @param fragment 播放器UI实例，可为null
     * @param extras   启动配置参数
     * @return 始终返回true
     */
    public synchronized static boolean startLauncher(final PlayerFragment fragment, final Bundle extras) {
        // Default extras are written into the caller's Bundle before the normal start path runs;
        // the nested call to the synchronized start works because Java monitors are reentrant.
        AcsPlayerManager.putDefaultExtras(extras);
        return start(fragment, extras);
    }

    /**
     * 停止播放
     */
    public synchronized static void stop() {
        AcsPlayerService.getInstance().stop();
    }

    /**
     * 获取当前版本信息
     *
     * @return 返回当前版本名称
     */
    public static String version() {
        // Joins a fixed client prefix and the SDK core version from AcsConfig with a comma.
        return ("8.45," + AcsConfig.getVersion());
    }

    public synchronized static void init(Context context, Callback callback, CloudAppEnv env) {
        // Logging stays off unless the four-argument overload is called directly.
        init(context, callback, env, false);
    }

    public static synchronized boolean start(final PlayerFragment fragment, final Bundle extras, CloudAppBizType bizType) {
        // Launch configuration is applied before permission is requested, so it takes effect even
        // when permission is denied.
        AcsPlayerManager.configureLaunch(extras, bizType);
        // The default dialog-based queue UI is installed only when no listener is registered, so a
        // listener set earlier through setQueueListener is kept.
        if (null == QueueManager.getInstance().getListener()) {
            setQueueListener(new CloudAppDefaultQueueUiListener());
        }
        AppServices.requestPermissions(new PermissionCallback() {
            @Override
            public void permissionGranted(String[] permissions) {
                // Without a fragment, the service checks the slot admin first; the fragment, which
                // may be null, and the extras then go to QueueManager.enqueue instead of being
                // launched directly.
                if (null == fragment) {
                    AcsPlayerService.getInstance().checkSlotAdmin();
                }
                QueueManager.getInstance().enqueue(fragment, extras);
            }

            @Override
            public void permissionDenied(String[] permissions) {
                Toast toast = Toast.makeText(AppContext.getContext(), R.string.reject_permission, Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }, PERMISSIONS);
        return true;

    }

    /**
     * 初始化SDK
     *
     * @param context  Application上下文
     * @param callback 事件回调
     * @param env      参见{@link CloudAppEnv}
     * @param logger   是否开启日志
     */
    public synchronized static void init(Context context, Callback callback, CloudAppEnv env, boolean logger) {
        // The callback and environment are set on every call, including repeated ones, before the
        // one-time block runs.
        setCallBack(callback);
        setEnv(env);
        if (!mInitOnce) {
            mInitOnce = true;
            // In order, the one-time block stores the context globally, sets logging and the
            // serial logcat helper, sets the init URL, initializes PlayerFragment and AppServices,
            // and sets the feature value.
            AppContext.setContext(context);
            AppServices.setLogEnabled(logger);
            LogcatHelper.runSerialCommand(logger);
            // The init URL is the AcsPlayerNet host followed directly by the api_init string
            // resource; because this runs only once, a later init with a different env leaves the
            // URL unchanged.
            AppServices.setInitUrl(String.format("%s%s", AcsPlayerNet.getHost(context), context.getString(R.string.api_init)));
            PlayerFragment.initialize(true, false, true);
            // AppServices is initialized with the string from AcsPlayer.nativeString(0)
            // concatenated with the app's package name.
            AppServices.initialize(context, AcsPlayer.nativeString(0) + context.getPackageName());
            AcsFeature.setFeature(0);
        }
        // This line is logged on every init call, not just the first.
        Log.i("CloudAppClient", "VERSION=" + version());
    }

    /**
     * The private constructor means the class is used only through its static methods.
     */
    private CloudAppClient() {
    }

    /**
     * 回调接口
     */
    public interface Callback {

        /**
         * 房间用户信息回调
         *
         * @param slotsInfo 当前房间的用户信息
         */
        void onSlotsInfo(String slotsInfo);

        /**
         * 启动成功
         */
        void onSuccess();

        /**
         * 启动或运行失败
         *
         * @param code    返回码，参见CloudAppConst
         * @param message 错误信息
         */
        void onFailure(int code, String message);

        /**
         * 用户点击菜单
         */
        void onMenuOnClick(Activity activity, int id);

        /**
         * 收到画面预设信息
         *
         * @param json 预设信息
         */
        void onProfileReceived(String json);

        /**
         * 客户自定义通道消息传递接口
         *
         * @param data 消息内容
         */
        void onExtMessageReceived(Activity activity, String data);

        /**
         * 收到支付请求
         *
         * @param signal 支付信号
         */
        void onPayment(Activity activity, String signal);

        /**
         * 备份文件下载失败时回调
         *
         * @param message 错误信息
         */
        void onRestoreFilesDownloadFailure(Bundle appInfo, String path, String message);

        /**
         * 备份文件下载完成时回调
         *
         * @param path 文件路径
         */
        void onRestoreFilesDownloadComplete(String path);

        /**
         * 收到控制权请求时回调
         *
         * @param userNick 用户昵称
         */
        void onAcquireCtrl(String userNick);

        /**
         * 游戏倒计时
         *
         * @param gameExpired 剩余时间
         */
        void onExpiredTick(Activity activity, long gameExpired);

        /**
         * 用户退出
         */
        void onUserExit();

        /**
         * 屏幕方向变化
         *
         * @param orientation 屏幕方向
         */
        void onOrientationChange(int orientation);

        /**
         * 会话已终止
         */
        void onTerminated();

        /**
         * 退出确认
         */
        void onExitConfirm();
    }
}
