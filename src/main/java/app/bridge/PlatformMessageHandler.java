/*
 * Handles the "platformMessage" action by logging the full parsed message under the same
 * "ExtendHandler" tag the bridge uses for dispatch errors.
 */
package app.bridge;

import com.cylara.acsdk.media.Action;
import com.cylara.utils.Logger;

import org.json.JSONObject;

class PlatformMessageHandler implements Action<JSONObject> {

    final CloudMessageBridge bridge;

    PlatformMessageHandler(CloudMessageBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void apply(JSONObject message) {
        Logger.info("ExtendHandler", message.toString());
    }
}
