/*
 * AcsPlayerNet sends the HTTP calls that take a cloud-app session through queueing, start or join,
 * and stream opening. Each URL is getHost plus an API path read from a string resource. Most calls
 * add position, weightScore or bizType parameters and headers carrying the access token, user id
 * and os. All instances share the static env, and each instance keeps its own params Bundle that
 * setParams fills and that responses write back into (queueToken, roomSession, token, address,
 * maxTrialTime), so later calls read what earlier ones stored. Methods that call checkResponse
 * turn bad replies into AcsPlayerException.
 */
package com.zallevan.client.player;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.api.CloudAppEnv;
import com.zallevan.client.api.CloudAppConst;
import com.zallevan.client.exception.AcsPlayerException;
import com.cylara.acsdk.android.R;
import com.cylara.utils.AppContext;
import com.cylara.utils.DeviceHelper2;
import com.cylara.utils.HttpHelper;
import com.cylara.utils.Logger;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.SneakyThrows;

import org.json.JSONObject;

import app.backup.AppUtils2;
import sdk.system.service.AppServices;

public class AcsPlayerNet {

  /**
   * Static, so setEnv changes the host for every instance; getHost puts PRO_CLUSTER back if this
   * is ever null.
   */
  private static CloudAppEnv env = CloudAppEnv.PRO_CLUSTER;
  /**
   * The Bundle object is never replaced: setParams swaps its contents, and getParams hands out
   * this same live object.
   */
  private final Bundle params = new Bundle();

  public static void setEnv(CloudAppEnv env) {
    AcsPlayerNet.env = env;
  }

  public static CloudAppEnv getEnv() {
    return env;
  }

  /**
   * Sends the roomSession already stored in params. On success it may open streaming for that
   * stored session, and only afterwards does applyRoomData overwrite roomSession and token with
   * the reply's values.
   */
  @SneakyThrows
  public void join(Context context) {
    HttpHelper.HttpRequest request = buildRequest(context, context.getString(R.string.api_join));
    String roomSession = params.getString("roomSession");
    request.params.put("roomSession", roomSession);
    request.headers = buildTokenHeaders(params);
    HttpHelper.HttpResponse response = HttpHelper.execute(request);
    checkResponse(response);
    JSONObject json = new JSONObject(response.body);
    // A missing flag reads as 0, which counts as a fresh connection and opens streaming.
    int reconnectionFlag = json.optInt("reconnectionFlag", 0);
    if (reconnectionFlag == 0) {
      //打开串流
      String config = params.getString("config");
      openStreaming(context, roomSession, config);
    }
    applyRoomData(params, json);
  }

  /**
   * The sign key must be set on HttpHelper before any request below is built. With useQueue
   * (default true), an empty queueToken joins the queue and a held token goes to QueueManager;
   * otherwise start runs at once.
   */
  public void connect(final Context context) {
    String secretKey = params.getString("secretKey");
    HttpHelper.setDefaultSignKey(secretKey);
    AcsTracer.getInstance().startSession(params);
    String queueToken = params.getString("queueToken");
    Logger.info("AcsPlayerNet", "queueToken == " + queueToken);
    boolean useQueue = params.getBoolean("useQueue", true);
    if (useQueue) {
      if (TextUtils.isEmpty(queueToken)) {
        joinQueue(context, params);
      } else {
        QueueManager.getInstance().sendStartMessage(params);
      }
    } else {
      // Blanked so that start, which only sends a non-empty queueToken, leaves it out.
      params.putString("queueToken", "");
      start(context);
    }
  }

  /**
   * The refusal is recorded in the tracer even when pkgName is empty and no request is sent. The
   * server reply is ignored.
   */
  public void refuseQueue(Context context, Bundle data) {
    AcsTracer.getInstance().recordRefusedTurn();
    String pkg = data.getString("pkgName", "");
    if (TextUtils.isEmpty(pkg)) {
      Logger.info("AcsPlayerNet", "package name is null");
      return;
    }
    HttpHelper.HttpRequest request =
        buildRequest(context, context.getString(R.string.api_queue_refuse));
    request.params.put("pkg", pkg);
    addPosition(request);
    addWeightScore(request);
    request.headers = buildTokenHeaders(params);
    HttpHelper.execute(request);
  }

  private HttpHelper.HttpRequest buildRequest(Context context, String api) {
    String host = getHost(context);
    return newRequest(context, host, api);
  }

  /**
   * Cleared first so keys from an earlier session do not survive alongside the new ones.
   */
  public void setParams(Bundle params) {
    this.params.clear();
    this.params.putAll(params);
  }

  /**
   * Looks up the resources access_url_<env value> and access_app_<env value> and joins them, URL
   * first. If either id is 0, both fall back to the pro-cluster pair together, so a URL and an app
   * path from different environments are never mixed.
   */
  public static String getHost(Context context) {
    if (env == null) {
      env = CloudAppEnv.PRO_CLUSTER;
    }
    String values = env.getValue();
    int host = AppUtils2.getStringResourceId(context, "access_url_" + values);
    int app = AppUtils2.getStringResourceId(context, "access_app_" + values);
    if (host == 0 || app == 0) {
      host = R.string.access_url_pro_cluster;
      app = R.string.access_app_pro_cluster;
    }
    String accessUrl = context.getString(host);
    String accessApp = context.getString(app);
    String url = accessUrl + accessApp;
    Logger.info("AcsPlayerNet",
        String.format("getHost env is %s , host is %s", env.toString(), url));
    return url;
  }

  public Bundle getParams() {
    return this.params;
  }

  /**
   * Needs code 1 in the reply; any other code throws with the reply's message. Room fields go into
   * the passed bundle, but maxTrialTime goes only into this.params and is skipped when absent
   * (-1). The token key stores roomPlayerSession.
   */
  @SneakyThrows
  private void applyRoomData(Bundle params, JSONObject json) {
    int code = json.getInt("code");
    if (code == 1) {
      JSONObject data = json.getJSONObject("data");
      String roomSession = data.getString("roomSession");
      String roomPlayerSession = data.getString("roomPlayerSession");
      params.putString("roomSession", roomSession);
      params.putString("token", roomPlayerSession);
      JSONObject external = data.optJSONObject("external");
      int maxTrialTime = data.optInt("maxTrialTime", -1);
      if (-1 != maxTrialTime && this.params != null) {
        this.params.putInt("maxTrialTime", maxTrialTime);
      }
      String address = "";
      int aport = 0;
      int atype = 0;
      if (external != null) {
        address = external.getString("address");
        aport = external.optInt("aport", 0);
        atype = external.optInt("atype", 0);
      }
      // The internal block is used when external is missing, has an empty address, or has aport 0.
      // For example, external {address:"a", aport:0} still switches to internal.
      if (address.isEmpty() || aport == 0) {
        JSONObject internal = data.getJSONObject("internal");
        if (internal != null) {
          address = internal.getString("address");
          aport = internal.optInt("aport", 0);
          atype = internal.optInt("atype", 0);
        }
      }
      params.putString("address", address);
      params.putInt("aport", aport);
      params.putInt("atype", atype);
      params.putString("buildDevice", data.optString("buildDevice", ""));
    } else {
      throw new RuntimeException(json.getString("message"));
    }
  }

  /**
   * The join is recorded before pkgName is checked, and an empty pkgName throws INVALID_PARAMS.
   * The reply goes to handleQueueResult with join=true.
   */
  @SneakyThrows
  public void joinQueue(Context context, Bundle data) {
    AcsTracer.getInstance().recordJoinQueue();
    String pkg = data.getString("pkgName", "");
    if (TextUtils.isEmpty(pkg)) {
      throw new AcsPlayerException(CloudAppConst.CLOUD_APP_RET_CODE_INVALID_PARAMS,
          context.getString(R.string.empty_pkg_name));
    }
    HttpHelper.HttpRequest request =
        buildRequest(context, context.getString(R.string.api_join_queue));
    request.params.put("pkg", pkg);
    addPosition(request);
    addWeightScore(request);
    request.headers = buildTokenHeaders(params);
    HttpHelper.HttpResponse response = HttpHelper.execute(request);
    handleQueueResult(context, response, true);
  }

  /**
   * An empty pkgName is only logged. After the request, the queue index is set to 0 whatever the
   * server replied.
   */
  public void quitQueue(Context context, Bundle data) {
    String pkg = data.getString("pkgName", "");
    if (TextUtils.isEmpty(pkg)) {
      Logger.info("AcsPlayerNet", "package name is null");
      return;
    }
    HttpHelper.HttpRequest request =
        buildRequest(context, context.getString(R.string.api_queue_quit));
    request.params.put("pkg", pkg);
    addPosition(request);
    addWeightScore(request);
    request.headers = buildTokenHeaders(params);
    HttpHelper.execute(request);
    QueueManager.getInstance().setQueueIndex(0);
  }

  /**
   * Gives each request its own empty HashMap, so the add* helpers and callers can put parameters
   * straight into it.
   */
  private HttpHelper.HttpRequest newRequest(Context context, String host, String api) {
    String url = host + api;
    HttpHelper.HttpRequest request = new HttpHelper.HttpRequest(url, CloudAppConst.REQUEST_TIMEOUT);
    request.params = new HashMap<>();
    return request;
  }

  /**
   * Headers come from the bundle passed in, not this.params. The result is true only when data
   * reads as the string "true", and a missing data field counts as "false".
   */
  @SneakyThrows
  public boolean queryRoomState(Context context, String roomSession, Bundle params) {
    HttpHelper.HttpRequest
        request = buildRequest(context, context.getString(R.string.api_state_query));
    request.params.put("roomSession", roomSession);
    addPosition(request);
    request.headers = buildTokenHeaders(params);
    HttpHelper.HttpResponse response = HttpHelper.execute(request);
    checkResponse(response);
    JSONObject json = new JSONObject(response.body);
    String ready = json.optString("data", "false");
    return "true".equals(ready);
  }

  /**
   * 是否启用了快速启动
   */
  public boolean isFastLaunch() {
    return getParams().getBoolean("fastLaunch", false);
  }

  /**
   * userPriority defaults to 0 when unset. bizType is always added together with weightScore.
   */
  private void addWeightScore(HttpHelper.HttpRequest request) {
    request.params.put("weightScore", String.valueOf(params.getInt("userPriority", 0)));
    addBizType(request);
  }

  /**
   * Same request as joinQueue, but nothing is recorded in the tracer and handleQueueResult gets
   * join=false.
   */
  @SneakyThrows
  public void fetchQueue(Context context, Bundle data) {
    String pkg = data.getString("pkgName", "");
    if (TextUtils.isEmpty(pkg)) {
      throw new AcsPlayerException(CloudAppConst.CLOUD_APP_RET_CODE_INVALID_PARAMS,
          context.getString(R.string.empty_pkg_name));
    }
    HttpHelper.HttpRequest request =
        buildRequest(context, context.getString(R.string.api_queue_get));
    request.params.put("pkg", pkg);
    addPosition(request);
    addWeightScore(request);
    request.headers = buildTokenHeaders(params);
    HttpHelper.HttpResponse response = HttpHelper.execute(request);
    handleQueueResult(context, response, false);
  }

  /**
   * 是否启用了玩家自定义
   */
  public boolean isCustomize() {
    return getParams().getBoolean("customize", false);
  }

  /**
   * Defaults to 21 when params has no bizType.
   */
  private void addBizType(HttpHelper.HttpRequest request) {
    request.params.put("bizType", String.valueOf(params.getInt("bizType", 21)));
  }

  /**
   * Checks run in this order: no response or code -1 throws CONNECT_FAIL, a non-200 status throws
   * CONNECT_ERROR, then an empty body, a code other than "1", or a missing data field throws
   * REQUEST_ERROR. For example, {"code":2,"message":"m"} gives "m", a newline, the status label
   * and "2".
   */
  @SneakyThrows
  private void checkResponse(HttpHelper.HttpResponse response) {
    if ((response != null) && (response.code != -1)) {
      if (HttpURLConnection.HTTP_OK != response.code) {
        //不为200,说明服务器状态异常
        throw new AcsPlayerException(CloudAppConst.CLOUD_APP_RET_CODE_CONNECT_ERROR,
            AppContext.getContext().getString(R.string.connect_error) + "\n"
                + AppContext.getContext().getString(R.string.append_status_code) + response.code);
      }
      if (TextUtils.isEmpty(response.body)) {
        throw new AcsPlayerException(CloudAppConst.CLOUD_APP_RET_CODE_REQUEST_ERROR,
            AppContext.getContext().getString(R.string.response_empty_content));
      }
      JSONObject result = new JSONObject(response.body);
      String resultCode = result.optString("code");
      if (!"1".equals(resultCode)) {
        throw new AcsPlayerException(CloudAppConst.CLOUD_APP_RET_CODE_REQUEST_ERROR,
            result.optString("message") + "\n" + AppContext.getContext().getString(
                R.string.append_status_code) + result.optString("code"));
      }
      Object data = result.opt("data");
      if (data == null || "null".equals(data)) {
        throw new AcsPlayerException(CloudAppConst.CLOUD_APP_RET_CODE_REQUEST_ERROR,
            AppContext.getContext().getString(R.string.response_empty_data));
      }
    } else {
      throw new AcsPlayerException(CloudAppConst.CLOUD_APP_RET_CODE_CONNECT_FAIL,
          AppContext.getContext().getString(R.string.connect_fail));
    }
  }

  private Map<String, String> buildTokenHeaders(Bundle bundle) {
    return buildHeaders(bundle, "ACCESS_TOKEN");
  }

  /**
   * A cached position is reused. Otherwise "0.00,0.00" is put first and stays as the value if no
   * provider has a last-known fix or the lookup throws. The first fix found is cached in params,
   * so later requests skip the lookup.
   */
  private void addPosition(HttpHelper.HttpRequest request) {
    String position = params.getString("position");
    if (TextUtils.isEmpty(position)) {
      request.params.put("position", "0.00,0.00");
      try {
        LocationManager locationManager = AppServices.getLocationManager();
        List<String> providers = locationManager.getAllProviders();
        for (Iterator<String> iterator = providers.iterator(); iterator.hasNext(); ) {
          String name = iterator.next();
          Location location = locationManager.getLastKnownLocation(name);
          if (location != null) {
            // Longitude comes first, then latitude, each to two decimals; Locale.US keeps a dot as
            // the decimal mark. For example, lon 116.4074 and lat 39.9042 give "116.41,39.90".
            String latlng =
                String.format(Locale.US, "%.2f,%.2f", location.getLongitude(),
                    location.getLatitude());
            params.putString("position", latlng);
            request.params.put("position", latlng);
            return;
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      request.params.put("position", position);
    }
  }

  /**
   * Optional boxId, sessionId, gameId and queueToken are sent only when non-empty. After the
   * reply, it waits for the room, may open streaming, stores the room data, and only then starts
   * the expiry timer, so maxTrialTime is already in params.
   */
  @SneakyThrows
  public void start(Context context) {
    HttpHelper.HttpRequest request = buildRequest(context, context.getString(R.string.api_start));
    request.params.put("pkg", params.getString("pkgName"));
    String assignDevice = params.getString("assign_device");
    String gameId = params.getString("gameId");
    if (!TextUtils.isEmpty(assignDevice)) {
      request.params.put("boxId", assignDevice);
    }
    String sessionId = params.getString("session_id", "");
    if (!TextUtils.isEmpty(sessionId)) {
      request.params.put("sessionId", sessionId);
    }
    if (!TextUtils.isEmpty(gameId)) {
      request.params.put("gameId", gameId);
    }
    String queueToken = params.getString("queueToken", "");
    if (!TextUtils.isEmpty(queueToken)) {
      request.params.put("queueToken", queueToken);
    }
    addPosition(request);
    addBizType(request);
    request.headers = buildTokenHeaders(params);
    // 日志中不输出密钥和令牌
    Bundle logged = new Bundle(params);
    logged.remove("secretKey");
    logged.remove("accessToken");
    Logger.info("AcsPlayerNet", logged.toString());
    HttpHelper.HttpResponse response = HttpHelper.execute(request);
    checkResponse(response);
    JSONObject json = new JSONObject(response.body);
    String jobStatus = json.optString("jobStatus", "");
    String roomSession = json.optJSONObject("data").optString("roomSession");
    int reconnectionFlag = json.optInt("reconnectionFlag", 0);
    // A missing jobStatus defaults to "", which is not "0", so it also polls.
    if (!"0".equals(jobStatus)) {
      // Each pass sends another request with no pause, until the state query returns true or
      // throws.
      while (!queryRoomState(context, roomSession, params)) {
      }
    }
    if (reconnectionFlag == 0) {
      //打开串流
      String config = params.getString("config");
      openStreaming(context, roomSession, config);
    }
    applyRoomData(params, json);
    // 开启计时器
    ExpiredTimerManager.getInstance().startTimer(params);
  }

  /**
   * Same pattern as queryRoomState: headers come from the given bundle, and the method returns
   * true only when data reads "true".
   */
  @SneakyThrows
  public boolean saveBatchStorage(Context context, String roomSession, Bundle params) {
    HttpHelper.HttpRequest
        request = buildRequest(context, context.getString(R.string.api_batchStorage));
    request.params.put("roomSession", roomSession);
    addPosition(request);
    request.headers = buildTokenHeaders(params);
    HttpHelper.HttpResponse response = HttpHelper.execute(request);
    checkResponse(response);
    JSONObject json = new JSONObject(response.body);
    String status = json.optString("data", "false");
    return "true".equals(status);
  }

  /**
   * The frame aspect is 18:9 on tall screens and 16:9 otherwise. config is sent only when
   * non-empty, and the reply is ignored.
   */
  public void openStreaming(Context context, String roomSession, String config) {
    HttpHelper.HttpRequest request =
        buildRequest(context, context.getString(R.string.api_open_streaming));
    addPosition(request);
    request.headers = buildTokenHeaders(params);
    request.params.put("roomSession", roomSession);
    String frameAspect = AppUtils2.isTallScreen() ? "18:9" : "16:9";
    request.params.put("frameAspect", frameAspect);
    if (!TextUtils.isEmpty(config)) {
      request.params.put("config", config);
    }
    HttpHelper.execute(request);
  }

  /**
   * pkgName and appBackupFileRestorePath must both be non-empty, but only pkg and position go into
   * the query. The query is signed with the given bundle's secretKey, and the headers come from
   * this.params.
   */
  @SneakyThrows
  public String downloadBackupFiles(Context context, Bundle params) {
    String pkg = params.getString("pkgName", "");
    String file = params.getString("appBackupFileRestorePath", "");

    if (TextUtils.isEmpty(pkg)) {
      throw new AcsPlayerException(CloudAppConst.CLOUD_APP_RET_CODE_INVALID_PARAMS,
          context.getString(R.string.empty_pkg_name));
    }
    if (TextUtils.isEmpty(file)) {
      throw new AcsPlayerException(CloudAppConst.CLOUD_APP_RET_CODE_INVALID_PARAMS,
          context.getString(R.string.empty_restore_path));
    }
    HttpHelper.HttpRequest request =
        buildRequest(context, context.getString(R.string.api_download_backup_files));
    request.params.put("pkg", pkg);
    addPosition(request);
    String fullUrl =
        request.url + "?" + HttpHelper.buildQuery(request.params, params.getString("secretKey"));
    // A fresh request without a params map, because the parameters are already in fullUrl.
    final HttpHelper.HttpRequest downloadRequest = new HttpHelper.HttpRequest(fullUrl, CloudAppConst.REQUEST_TIMEOUT);
    downloadRequest.headers = buildHeaders(this.params, "ACCESS_TOKEN");
    HttpHelper.HttpResponse response = HttpHelper.execute(downloadRequest);
    checkResponse(response);
    // Returns the raw body once checkResponse has accepted it.
    return response.body;
  }

  /**
   * checkResponse is not used here: a null response, unparsable body or missing data all land in
   * the catch or the default and give false.
   */
  public boolean checkQueueToken(Context context, String token) {
    HttpHelper.HttpRequest
        request = buildRequest(context, context.getString(R.string.api_queue_token_check));
    request.params.put("queueToken", token);
    request.params.put("pkg", params.getString("pkgName", ""));
    AcsTracer.getInstance().recordQueueToken(params);
    addPosition(request);
    request.headers = buildTokenHeaders(params);
    HttpHelper.HttpResponse response = HttpHelper.execute(request);
    try {
      JSONObject json = new JSONObject(response.body);
      return json.optBoolean("data", false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public void uploadTrace(Context context, JSONObject object) {
    String project = "exampleco";
    // The date uses the default locale and time zone, so the path changes at local midnight.
    String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    String api =
        String.format(context.getString(R.string.api_trace_upload), project, day);
    String url = context.getString(R.string.trace_url) + api;
    postTrace(object, url);
  }

  /**
   * Writes the JSON as UTF-8 in a POST. Reading the response code in the log call waits for the
   * server's reply, and any IOException is rethrown unchecked.
   */
  @SneakyThrows
  public static void postTrace(JSONObject object, String url) {
    URL realUrl = new URL(url);
    HttpURLConnection connection = (HttpURLConnection) realUrl.openConnection();
    connection.setRequestMethod("POST");
    connection.setRequestProperty("Content-Type", "application/json");
    connection.setRequestProperty("Accept", "application/json");
    connection.setRequestProperty("Charset", "UTF-8");
    connection.setDoOutput(true);
    connection.setDoInput(true);
    connection.connect();
    OutputStream out = connection.getOutputStream();
    out.write(object.toString().getBytes("UTF-8"));
    out.flush();
    out.close();
    Logger.info("AcsPlayerNet", String.format("== uploadTrace ==  url is %s \n code is %s and  msg is %s", url, connection.getResponseCode(), connection.getResponseMessage()));
    connection.disconnect();
  }

  /**
   * A missing queueIndex reads as -1 and throws. The token and index go to both params and
   * QueueManager. Index 3, for example, means still waiting and polls, while 0 means the turn has
   * come and sends the turn message with the join flag.
   */
  @SneakyThrows
  private void handleQueueResult(Context context, HttpHelper.HttpResponse response,
      boolean join) {
    checkResponse(response);
    JSONObject json = new JSONObject(response.body);
    JSONObject data = json.optJSONObject("data");
    String optimalType = data.optString("optimalType");
    int index = -1;
    try {
      index = data.optInt("queueIndex", -1);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (-1 == index) {
      throw new AcsPlayerException(CloudAppConst.CLOUD_APP_RET_CODE_REQUEST_ERROR,
          context.getString(R.string.queue_exception));
    }
    params.putString("optimalType", optimalType);
    String queueToken = data.optString("queueToken");
    QueueManager.getInstance().setQueueToken(queueToken);
    QueueManager.getInstance().setQueueIndex(index);
    params.putString("queueToken", queueToken);
    AcsTracer.getInstance().recordQueueToken(params);
    if (index > 0) {
      QueueManager.getInstance().poll();
    } else {
      QueueManager.getInstance().sendTurnMessage(params, join);
    }
  }

  /**
   * An empty userId falls back to the device box id; an unset access token is sent as "".
   */
  private Map<String, String> buildHeaders(Bundle bundle, String key) {
    Map<String, String> headers = new HashMap<>();
    headers.put(key, bundle.getString("accessToken", ""));
    String userId = bundle.getString("userId", "");
    if (TextUtils.isEmpty(userId)) {
      userId = DeviceHelper2.getBoxId();
    }
    headers.put("phone_id", userId);
    headers.put("os", "android");
    return headers;
  }
}
