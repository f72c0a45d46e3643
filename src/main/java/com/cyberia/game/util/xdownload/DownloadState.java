package com.cyberia.game.util.xdownload;

/**
 * States of a download of the download manager.
 */
public enum DownloadState {
    NONE, WAITING, STARTED, FINISHED, STOPPED, ERROR, INSTALLED
}
