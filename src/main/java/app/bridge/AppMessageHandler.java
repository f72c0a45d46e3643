/*
 * Handles the "appMessage" action from CloudMessageBridge's dispatch table by logging the whole
 * parsed message under the bridge's "ExtendHandler" tag.
 */
package app.bridge;

import com.cylara.acsdk.media.Action;
import com.cylara.utils.Logger;

import org.json.JSONObject;

class AppMessageHandler implements Action<JSONObject> {

    final CloudMessageBridge bridge;

    AppMessageHandler(CloudMessageBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void apply(JSONObject message) {
        Logger.info("ExtendHandler", message.toString());
    }
}
