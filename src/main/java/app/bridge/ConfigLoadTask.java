/*
 * Gathers the device's local and external IP addresses and passes both to
 * AcsConfigEx.setAddresses. It runs as a background task queued by
 * PlayerHelper.scheduleConfigLoad. The external address comes from a GET to a natively supplied
 * URL with a timeout of 5000.
 */
package app.bridge;

import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.adapter.AcsPlayer;
import com.cylara.utils.DeviceHelper2;
import com.cylara.utils.HttpHelper;
import com.cylara.utils.HttpHelper.HttpResponse;

import java.net.HttpURLConnection;

final class ConfigLoadTask implements Runnable {

    ConfigLoadTask() {
    }

    @Override
    public void run() {
        String localIp = DeviceHelper2.getLocalIp();
        String url = AcsPlayer.nativeString(4);
        int timeout = 5000;
        HttpResponse response = HttpHelper.get(url, timeout);
        String externalIp = null;
        if (response.code == HttpURLConnection.HTTP_OK) {
            String body = response.body;
            if (body != null) {
                // Only a 200 reply with a body sets the external address, with newlines stripped
                // and then trimmed. Otherwise the array's second entry stays null.
                externalIp = body.replace("\n", "").trim();
            }
        }
        String[] addresses = new String[]{localIp, externalIp};
        AcsConfigEx.setAddresses(addresses);
    }
}
