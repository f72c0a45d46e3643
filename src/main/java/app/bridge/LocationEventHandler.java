/*
 * Handles the "android.intent.action.LOCATION_EVENT" action by passing the whole parsed message,
 * action key included, to SensorControl.handleLocationEvent.
 */
package app.bridge;

import com.cylara.acsdk.media.Action;

import org.json.JSONObject;

import app.control.SensorControl;

class LocationEventHandler implements Action<JSONObject> {

    final CloudMessageBridge bridge;

    LocationEventHandler(CloudMessageBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void apply(JSONObject message) {
        SensorControl.handleLocationEvent(message);
    }
}
