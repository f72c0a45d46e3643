/*
 * Handles the "android.intent.action.DYNAMIC_SENSOR_UNREGISTER" action by passing the whole parsed
 * message to SensorControl.stopSensor.
 */
package app.bridge;

import com.cylara.acsdk.media.Action;

import org.json.JSONObject;

import app.control.SensorControl;

class SensorUnregisterHandler implements Action<JSONObject> {

    final CloudMessageBridge bridge;

    SensorUnregisterHandler(CloudMessageBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void apply(JSONObject message) {
        SensorControl.stopSensor(message);
    }
}
