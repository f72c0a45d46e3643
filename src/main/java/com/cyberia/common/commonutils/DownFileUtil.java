/*
 * Downloads a URL into a local file path through one shared xUtils HttpUtils and passes each
 * download event on to a caller-supplied FileDownInterface. getInstance creates the singleton and
 * its HttpUtils together, so it must run before downFile. downFile starts a transfer and keeps its
 * handler, which lets cancelFileDown stop the most recently started download.
 */
package com.cyberia.common.commonutils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

public class DownFileUtil {

    String TAG = "XUtilsDownFileUtil";

    private static DownFileUtil instance = null;
    /**
     * Shared by all callers; assigned only in initHttpUtils, which getInstance calls when it
     * creates the singleton.
     */
    static HttpUtils httpUtils;


    public static DownFileUtil getInstance() {
        if (instance == null) {
            synchronized (DownFileUtil.class) {
                instance = new DownFileUtil();
                initHttpUtils();
            }
        }
        return instance;
    }

    //初始化HttpUtils
    private static void initHttpUtils() {
        httpUtils = new HttpUtils();
    }


    /**
     * Holds only the handler from the latest downFile call, so starting a second download replaces
     * the one that cancelFileDown can reach.
     */
    HttpHandler handler = null;

    //下载文件
    public void downFile(String url, String target, final FileDownInterface fileDownInterface) {
        // The one-element array lets the anonymous callback reach the handler that download
        // returns; a captured local must be effectively final, and the handler only exists once
        // the call returns.
        final HttpHandler[] own = new HttpHandler[1];
        // autoResume is true, so a partial file already at target is continued; autoRename is
        // false, so the file keeps the name given in target.
        handler = own[0] = httpUtils.download(url, target, true, false, new RequestCallBack<File>() {
            @Override
            public void onStart() {//开始下载
                LogUtils.loge("onStart");
                fileDownInterface.start();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {//下载中
                LogUtils.loge("onLoading total " + total + "current" + current + "isUploading" + isUploading);
                fileDownInterface.onLoading(total,current,isUploading);
            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {//成功
                LogUtils.loge("onSuccess " + responseInfo.result.getAbsolutePath());
                fileDownInterface.onSuccess(responseInfo.result);
                // Cancels this download's own handler once it has finished, whatever the shared
                // handler field points to by now.
                if (own[0] != null) {
                    own[0].cancel();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {//失败
                LogUtils.loge("onFailure " + msg);
                fileDownInterface.onFailure(msg);
                if (own[0] != null) {
                    own[0].cancel();
                }
            }
        });

    }


    //取消下载
    public void cancelFileDown() {
        if (handler != null) {
            handler.cancel();
        }
    }


    public interface FileDownInterface {
        void start();

        void onLoading(long total, long current, boolean isUploading);

        void onSuccess(File result);

        /**
         * Only the message text reaches the caller; the HttpException itself is not passed on.
         */
        void onFailure(String msg);
    }


}
