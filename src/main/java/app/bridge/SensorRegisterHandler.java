/*
 * Handles the "android.intent.action.DYNAMIC_SENSOR_REGISTER" action by passing the whole parsed
 * message to SensorControl.registerFromJson.
 */
package app.bridge;

import com.cylara.acsdk.media.Action;

import org.json.JSONObject;

import app.control.SensorControl;

class SensorRegisterHandler implements Action<JSONObject> {

    final CloudMessageBridge bridge;

    SensorRegisterHandler(CloudMessageBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void apply(JSONObject message) {
        SensorControl.registerFromJson(message);
    }
}
