/*
 * Callback interface that receives one URL string through getUrl.
 */
package com.cyberia.game.ui.game.callback;

public interface DownloadUrlCallBack {
     void getUrl(String url);
}
