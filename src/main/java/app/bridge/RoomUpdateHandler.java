/*
 * Handles "roomUpdateInfo" by finding this device's slot uid among the message's members and
 * applying its control permission to input. A control of 1 enables input, 0 disables it, and a
 * missing or other value leaves input unchanged. JSON errors, such as a missing "members" or
 * "uid", are rethrown unchanged and reach dispatchMessage's catch, which logs them.
 */
package app.bridge;

import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.acsdk.core.Slot;
import com.cylara.acsdk.media.Action;

import org.json.JSONArray;
import org.json.JSONObject;

class RoomUpdateHandler implements Action<JSONObject> {

    final CloudMessageBridge bridge;

    RoomUpdateHandler(CloudMessageBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void apply(JSONObject message) {
        try {
            Slot slot = AcsFeature.getInstance().getSlotInfo();
            JSONArray members = message.getJSONArray("members");
            int length = members.length();
            for (int i = 0; i < length; i++) {
                JSONObject member = members.getJSONObject(i);
                if (!member.getString("uid").equals(slot.uid)) {
                    continue;
                }
                JSONObject permissions = member.optJSONObject("permissions");
                if (permissions != null) {
                    int control = permissions.optInt("control", -1);
                    if (control == 1) {
                        AcsInputEx.setEnabled(true);
                    } else if (control == 0) {
                        AcsInputEx.setEnabled(false);
                    }
                }
                // Stops at the first matching member, whether or not that member had permissions.
                break;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
