/*
 * Fixed values shared between callers and the SDK: key strings for start and join extras, message
 * ids from 5008 to 5014, picture profile levels 0 to 3 accepted by setProfile, return codes for
 * failure reporting, and a few mode, config and broadcast values. Return codes fall into two
 * groups, with 0 meaning success: 1000xx values cover session and launch outcomes, and 1100xx
 * values cover connection and streaming errors. Bundles and intents carry the string values, not
 * the constant names, so changing a value changes the key that every reader must look up.
 */
package com.zallevan.client.api;

/**
 * 常量类
 */
public final class CloudAppConst {

    /**
     * 分享菜单项ID
     */
    public static final int CLOUD_APP_MENU_SHARE = 2001;
    /**
     * Package key whose value is the literal android.
     */
    public static final String CLOUD_APP_KEY_PKG_ANDROID = "android";

    // start & join common keys
    /**
     * 启动配置
     */
    public static final String CLOUD_APP_KEY_CONFIG = "config";
    /**
     * 是否使用排队
     */
    public static final String CLOUD_APP_KEY_USE_QUEUE = "useQueue";
    /**
     * Here the key string fastLaunch matches the constant name, unlike the expired-time key below.
     */
    public static final String CLOUD_APP_KEY_FAST_LAUNCH = "fastLaunch";
    /**
     * This key is looked up by the string maxTrialTime, which does not match the constant name.
     */
    public static final String CLOUD_APP_KEY_EXPIRED_TIME = "maxTrialTime";
    /**
     * 横竖屏方向
     */
    public static final String CLOUD_APP_KEY_ORIENTATION = "orientation";
    /**
     * 是否显示menu
     */
    public static final String CLOUD_APP_KEY_SHOW_MENU = "show_menu";

    /**
     * 是否显示预设值控件
     */
    public static final String CLOUD_APP_KEY_SHOW_PROFILE = "show_profile";

    /**
     * Extras key for the backup restore path, stored under the string appBackupFileRestorePath.
     */
    public static final String CLOUD_APP_KEY_APP_BACKUP_FILE_RESTORE_PATH = "appBackupFileRestorePath";
    /**
     * join writes this key as true only when it is given a fragment that already holds a player;
     * see CloudAppClient.join.
     */
    public static final String CLOUD_APP_KEY_CUSTOMIZE = "customize";

    /**
     * 启动方式：开始（start）还是加入（join）
     */
    public static final String CLOUD_APP_LAUNCH_METHOD = "method";
    // join launch keys
    public static final String CLOUD_APP_LAUNCH_KEY_CODE = "code";
    /**
     * The type key is the string atype and the port key below is aport, so both differ from their
     * constant names.
     */
    public static final String CLOUD_APP_LAUNCH_KEY_TYPE = "atype";
    /**
     * 用户优先级
     */
    public static final String CLOUD_APP_LAUNCH_KEY_USER_PRIORITY = "userPriority";
    /**
     * Key strings mix snake_case, such as app_extras, with camelCase, such as accessToken, and
     * must be matched exactly.
     */
    public static final String CLOUD_APP_LAUNCH_KEY_APP_EXTRAS = "app_extras";
    public static final String CLOUD_APP_LAUNCH_KEY_ACCESS_TOKEN = "accessToken";
    public static final String CLOUD_APP_LAUNCH_KEY_WORK_MODE = "workmode";
    public static final String CLOUD_APP_LAUNCH_KEY_INTERNAL = "internal";
    public static final String CLOUD_APP_LAUNCH_KEY_EXTERNAL = "external";
    public static final String CLOUD_APP_LAUNCH_KEY_ROOM_SESSION = "roomSession";
    public static final String CLOUD_APP_LAUNCH_KEY_BUILD_DEVICE = "buildDevice";
    public static final String CLOUD_APP_LAUNCH_KEY_ROOM_PLAYER_SESSION = "roomPlayerSession";
    // start launch keys
    public static final String CLOUD_APP_LAUNCH_KEY_DATA = "data";
    /**
     * secretKey and token are start-side keys, separate from the join-side accessToken.
     */
    public static final String CLOUD_APP_LAUNCH_KEY_SECRET_KEY = "secretKey";
    public static final String CLOUD_APP_LAUNCH_KEY_TOKEN = "token";
    /**
     * pkgs and pkgName are distinct keys that differ only at the end of the string, so they must
     * not be swapped.
     */
    public static final String CLOUD_APP_LAUNCH_KEY_PKGS = "pkgs";
    public static final String CLOUD_APP_LAUNCH_KEY_PKG_NAME = "pkgName";
    public static final String CLOUD_APP_LAUNCH_KEY_ADDRESS = "address";
    public static final String CLOUD_APP_LAUNCH_KEY_USER_ID = "userId";
    public static final String CLOUD_APP_LAUNCH_KEY_MESSAGE = "message";
    /**
     * The port key string is aport.
     */
    public static final String CLOUD_APP_LAUNCH_KEY_PORT = "aport";
    // event macro definition
    /**
     * 获取游戏到期时间
     */
    public static final int CLOUD_APP_MSG_GET_GAME_EXPIRED_TIME = 5010;
    /**
     * 通知底层隐藏倒计时
     */
    public static final int CLOUD_APP_MSG_HIDE_EXPIRED_TIMER = 5009;
    /**
     * 通知底层隐藏加载进度条
     */
    public static final int CLOUD_APP_MSG_DISMISS_LOADING = 5008;
    /**
     * 通知底层隐藏授权框
     */
    public static final int CLOUD_APP_MSG_DISMISS_AUTH_DLG = 5011;
    /**
     * 计时器跳动
     */
    public static final int CLOUD_APP_MSG_TIMER_TICK = 5012;
    /**
     * 通知底层显示浮窗菜单
     */
    public static final int CLOUD_APP_MSG_SHOW_FLOAT_MENU = 5013;
    /**
     * 开始重连
     */
    public static final int CLOUD_APP_MSG_START_RECONNECT = 5014;

    /**
     * 画面预设：高
     */
    public static final int PROFILE_HIGH = 3;
    /**
     * 画面预设：普通
     */
    public static final int PROFILE_NORMAL = 2;
    /**
     * 画面预设：极速
     */
    public static final int PROFILE_SPEED = 1;
    /**
     * 画面预设：自动
     */
    public static final int PROFILE_AUTO = 0;
    // return code definition
    /**
     * 用户退出排队
     */
    public static final int CLOUD_APP_RET_CODE_QUIT_QUEUE = 100007;
    /**
     * 用户手动退出
     */
    public static final int CLOUD_APP_RET_CODE_USER_EXIT = 100008;
    /**
     * 停止推流
     */
    public static final int CLOUD_APP_RET_STOP_STREAMING = 100010;
    /**
     * 用户被踢下线
     */
    public static final int CLOUD_APP_RET_CODE_KICKED = 100011;
    /**
     * 用户重复登录
     */
    public static final int CLOUD_APP_RET_CODE_DUPLICATE_USER = 100009;
    /**
     * 成功返回code
     */
    public static final int CLOUD_APP_RET_OK = 0;
    /**
     * 内部错误
     */
    public static final int CLOUD_APP_RET_CODE_INTERNAL_ERROR = 100000;
    /**
     * 参数无效
     */
    public static final int CLOUD_APP_RET_CODE_INVALID_PARAMS = 100001;
    /**
     * token失效，需重新获取token
     */
    public static final int CLOUD_APP_RET_CODE_INVALID_TOKEN = 100002;

    /**
     * 版本错误
     */
    public static final int CLOUD_APP_RET_CODE_INVALID_VERSION = 100003;
    /**
     * 游戏未找到
     */
    public static final int CLOUD_APP_RET_CODE_GAME_NOT_FOUND = 100004;
    /**
     * 游戏启动失败
     */
    public static final int CLOUD_APP_RET_CODE_GAME_LAUNCH_FAIL = 100005;
    /**
     * 用户试玩到期
     */
    public static final int CLOUD_APP_RET_CODE_EXPIRED = 100006;
    /**
     * 连接失败
     */
    public static final int CLOUD_APP_RET_CODE_CONNECT_FAIL = 110000;
    /**
     * 连接错误
     */
    public static final int CLOUD_APP_RET_CODE_CONNECT_ERROR = 110001;
    /**
     * 请求错误
     */
    public static final int CLOUD_APP_RET_CODE_REQUEST_ERROR = 110002;
    /**
     * 连接断开
     */
    public static final int CLOUD_APP_RET_CODE_DROP_LINE = 110003;
    /**
     * 心跳超时
     */
    public static final int CLOUD_APP_RET_CODE_HEARTBEAT_TIMEOUT = 110004;
    /**
     * 管理员踢出
     */
    public static final int CLOUD_APP_RET_CODE_ADMIN_EXIT = 110005;
    /**
     * 流媒体服务错误
     */
    public static final int CLOUD_APP_RET_CODE_STRM_SERVER_ERROR = 110006;
    /**
     * These are the two values stored under CLOUD_APP_LAUNCH_METHOD; join writes the join value,
     * and start is its counterpart.
     */
    public static final String CLOUD_APP_LAUNCH_METHOD_START = "start";
    public static final String CLOUD_APP_LAUNCH_METHOD_JOIN = "join";
    public static final int REQUEST_TIMEOUT = 20000;
    /**
     * Mode string cloudapp.
     */
    public static final String MODE_CLOUD_APP = "cloudapp";
    public static final int WORK_MODE = 1;
    /**
     * Config key strings all begin with app_: scheme, class name and keep-alive.
     */
    public static final String CLOUD_APP_CONFIG_KEY_SCHEME = "app_scheme";
    public static final String CLOUD_APP_CONFIG_KEY_CLASS_NAME = "app_clazz";
    public static final String CLOUD_APP_CONFIG_KEY_KEEP_ALIVE = "app_keepalive";
    /**
     * Intent action that CloudAppDefaultQueueUiListener uses for queuing updates and for the
     * onPlaying dismissal; a receiver must register for exactly this string.
     */
    public static final String CLOUD_APP_BROADCAST_ACTION_QUEUE = "com.sqtech.queue.action";

}
