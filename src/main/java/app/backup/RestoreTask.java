/*
 * Downloads an app backup archive in the background, removes one subtree from it and then reports
 * its path. While the player service runs, it first saves storage for the room session and polls
 * the room state until that returns true. It then requests the backup download, fetches the file
 * at the returned URL to appBackupFileRestorePath, and rewrites the tar without its data/local
 * content. Success reaches the player callback in onPostExecute; failures go through
 * publishProgress as a code and message pair, which onProgressUpdate forwards as a failure
 * callback.
 */
package app.backup;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.CloudAppConst;
import com.zallevan.client.exception.AcsPlayerException;
import com.zallevan.client.player.AcsPlayerManager;
import com.zallevan.client.player.AcsPlayerNet;
import com.zallevan.client.player.AcsPlayerService;
import com.cylara.utils.AppContext;
import com.cylara.utils.HttpHelper;
import com.cylara.utils.Logger;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.HashMap;

import org.json.JSONObject;

final class RestoreTask extends AsyncTask<Object, Object, String> {
    /**
     * Caller's parameters: read for roomSession and appBackupFileRestorePath, and passed on to
     * each network call.
     */
    final Bundle arguments;

    RestoreTask(Bundle bundle) {
        this.arguments = bundle;
    }

    @Override
    protected String doInBackground(Object... param) {
        AcsPlayerNet net = new AcsPlayerNet();
        net.setParams(this.arguments);

        try {
            boolean running = AcsPlayerService.getInstance().isRunning();
            Context context = AppContext.getContext();
            String roomSession = arguments.getString("roomSession");
            // Storage is saved and the room polled only while the player service runs; the empty
            // loop body repeats queryRoomState until it returns true.
            if (running) {
                net.saveBatchStorage(context, roomSession, this.arguments);

                while(!net.queryRoomState(context, roomSession, this.arguments));
            }

            String response = net.downloadBackupFiles(AppContext.getContext(), this.arguments);

            // Code "1" means success, with the download URL in data; any other code is reported
            // together with its message.
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.optString("code");
            if (!"1".equals(code)) {
                this.publishProgress(code, jsonObject.optString("message"));
            } else {
                String url = jsonObject.optString("data");
                String storePath = arguments.getString("appBackupFileRestorePath");
                HttpHelper.HttpResponse httpResponse = AppUtils2.downloadFile(url, storePath, new HashMap());

                Logger.info("Utils",httpResponse.code + "");
                // Only HTTP 200 counts as success; any other status falls through to the failure
                // report below.
                if (HttpURLConnection.HTTP_OK == httpResponse.code) {
                    File backupFile = new File(storePath);

                    if (!backupFile.exists() && backupFile.mkdirs()) backupFile.createNewFile();

                    if (backupFile.exists()) {
                        // The archive is extracted into a sibling unCompress_tmp directory and
                        // then rebuilt over the original path from that directory's top-level
                        // entries, so the returned path points to the filtered archive.
                        String tmpPath = backupFile.getParent() + "/unCompress_tmp";
                        File tmpFile = new File(tmpPath);

                        if (!tmpFile.exists())tmpFile.mkdirs();
                        TarUtils.extractTar(backupFile.getAbsolutePath(), tmpFile);

                        // The data/local subtree is removed before repacking so that it is left
                        // out of the restored archive.
                        AppUtils2.deleteRecursively(new File(tmpPath + "/data/local"));
                        TarUtils.createTar(backupFile.getAbsolutePath(), new File(tmpPath).listFiles());
                        // The temporary tree is deleted only after the new tar has been written.
                        AppUtils2.deleteRecursively(new File(tmpPath));
                    }

                    Logger.info("Utils","return path " + storePath);
                    return storePath;
                }

                this.publishProgress(httpResponse.code, "http download request failure");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An AcsPlayerException carries its own code; any other exception is reported as an
            // internal error.
            this.publishProgress(e instanceof AcsPlayerException ? ((AcsPlayerException)e).getCode() : CloudAppConst.CLOUD_APP_RET_CODE_INTERNAL_ERROR, e.getMessage());
        }

        return null;
    }

    @Override
    protected void onPostExecute(String path) {
        if (TextUtils.isEmpty(path)) {
           Logger.info("Utils","path is null");
        } else {
            CloudAppClient.Callback callback = AcsPlayerManager.getCallback();
            if (callback != null) {
                callback.onRestoreFilesDownloadComplete(path);
            } else {
                Logger.info("Utils","callback is null");
            }

        }
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        super.onProgressUpdate(values);
        CloudAppClient.Callback callback = AcsPlayerManager.getCallback();
        if (callback != null) {
            Bundle bundle = new Bundle();
            bundle.putAll(this.arguments);
            bundle.remove("roomSession");
            callback.onRestoreFilesDownloadFailure(bundle, String.valueOf(values[0]), (String)values[1]);
        }

    }
}
