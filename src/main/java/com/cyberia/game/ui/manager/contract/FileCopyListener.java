package com.cyberia.game.ui.manager.contract;

/**
 * Told when DataUtil.copyApkFromAssets has finished, whether or not the copy succeeded.
 */
public interface FileCopyListener {

    void completed();
}
