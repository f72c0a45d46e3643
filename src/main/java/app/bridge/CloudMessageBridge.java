/*
 * Routes JSON messages between the app and the cloud SDK in both directions. Each static sender
 * builds a JSON object with an "action" key and hands its text to AcsFeature's extend call,
 * printing and swallowing any exception. Incoming text goes through dispatchMessage or
 * dispatchFileMessage. These parse it, read its "action" and call the handler registered for that
 * action in the constructor. An action with no registered handler is ignored.
 */
package app.bridge;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.adapter.AcsPlayer;
import com.cylara.acsdk.media.Action;
import com.cylara.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class CloudMessageBridge {

    private final Context context;
    private final Handler handler;
    /**
     * Maps an action name to its handler. It is filled once by registerHandlers in the
     * constructor, and each handler receives the parsed JSON including its "action" key.
     */
    private final Map<String, Action<JSONObject>> handlers = new HashMap<>();

    public CloudMessageBridge(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        registerHandlers();
    }

    public static void sendCloudAppMessage(String message) {
        try {
            JSONObject json = new JSONObject();
            json.put("action", "_sdk2cloudapp");
            json.put("message", message);
            AcsFeature.getInstance().extend(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendStartGame(String packageName) {
        try {
            JSONObject json = new JSONObject();
            json.put("action", "_cp_startGame");
            // A null or empty package name leaves out the "pkg" key, so the message carries only
            // its action.
            if (!TextUtils.isEmpty(packageName)) {
                json.put("pkg", packageName);
            }
            AcsFeature.getInstance().extend(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dispatchMessage(String message) {
        try {
            JSONObject data = new JSONObject(message);
            // A message without an "action" key makes getString throw; the catch below logs it and
            // nothing is dispatched.
            String action = data.getString("action");
            Action<JSONObject> actionHandler = handlers.get(action);
            if (actionHandler != null) {
                actionHandler.apply(data);
            }
        } catch (Exception e) {
            Logger.error("ExtendHandler", e.toString());
            e.printStackTrace();
        }
    }

    public void dispatchFileMessage(String message) {
        try {
            // Expects "filename;json". For example, "a.txt;{\"action\":\"appMessage\"}" splits
            // into two parts, and the handler gets the JSON plus a "filename" of "a.txt". Any
            // other part count, including a JSON payload that itself contains ';', is dropped
            // without a log.
            String[] parts = message.split(";");
            if (parts != null && parts.length == 2) {
                JSONObject data = new JSONObject(parts[1]);
                data.put("filename", parts[0]);
                String action = data.getString("action");
                Action<JSONObject> actionHandler = handlers.get(action);
                if (actionHandler != null) {
                    actionHandler.apply(data);
                }
            }
        } catch (Exception e) {
            Logger.error("ExtendHandler", e.toString());
            e.printStackTrace();
        }
    }

    public static void sendReboot() {
        // Unlike the other senders, this one has no try block, so anything extend throws reaches
        // the caller.
        AcsFeature.getInstance().extend("{\"action\":\"reboot\"}");
    }

    public static void roomGrantControl(int[] uids) {
        AcsPlayer.nativeRoomGrantCtrl(uids);
    }

    public static void openNdi(String name, int trackIds, int cameraId) {
        try {
            JSONObject json = new JSONObject();
            json.put("action", "_ndiOpen");
            json.put("name", name);
            json.put("trackIds", trackIds);
            // cameraId is sent only when bit value 2 is set in trackIds. trackIds 3 gives 3 & 2 =
            // 2 and includes it; trackIds 1 gives 0 and leaves it out.
            if ((trackIds & 2) == 2) {
                json.put("cameraId", cameraId);
            }
            AcsFeature.getInstance().extend(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void closeNdi(int trackIds) {
        try {
            JSONObject json = new JSONObject();
            json.put("action", "_ndiClose");
            json.put("trackIds", trackIds);
            AcsFeature.getInstance().extend(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendExtraMessage(JSONObject data) {
        try {
            JSONObject json = new JSONObject();
            json.put("action", "_extraMessage");
            json.put("data", data);
            AcsFeature.getInstance().extend(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each key must exactly match the "action" string of incoming messages. Putting the same key
     * twice would replace the earlier handler.
     */
    private void registerHandlers() {
        handlers.put("android.intent.action.DYNAMIC_SENSOR_REGISTER", new SensorRegisterHandler(this));
        handlers.put("android.intent.action.DYNAMIC_SENSOR_UNREGISTER", new SensorUnregisterHandler(this));
        handlers.put("android.intent.action.LOCATION_EVENT", new LocationEventHandler(this));
        handlers.put("appMessage", new AppMessageHandler(this));
        handlers.put("platformMessage", new PlatformMessageHandler(this));
        handlers.put("roomUpdateInfo", new RoomUpdateHandler(this));
    }

}
