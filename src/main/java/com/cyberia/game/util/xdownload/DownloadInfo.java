package com.cyberia.game.util.xdownload;

import java.util.Locale;

/**
 * One download of the download manager, kept between launches. rowId is the game id.
 */
public class DownloadInfo {

    private String rowId;
    private String url;
    private String label;
    private String fileSavePath;
    private String packageName;
    private String gameNameFu;
    private String game_intro;
    private String iconPath;
    private boolean autoResume;
    private boolean autoRename;
    private DownloadState state = DownloadState.NONE;
    private int progress;
    private long downloadLength;
    private long fileLength;
    /**
     * Ticked in the edit mode of the download list; not kept.
     */
    private transient boolean choosed;

    public String getRowId() {
        return rowId;
    }

    public void setRowId(String rowId) {
        this.rowId = rowId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getGameNameFu() {
        return gameNameFu;
    }

    public void setGameNameFu(String gameNameFu) {
        this.gameNameFu = gameNameFu;
    }

    public String getGame_intro() {
        return game_intro;
    }

    public void setGame_intro(String game_intro) {
        this.game_intro = game_intro;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public boolean isAutoResume() {
        return autoResume;
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    public boolean isAutoRename() {
        return autoRename;
    }

    public void setAutoRename(boolean autoRename) {
        this.autoRename = autoRename;
    }

    public DownloadState getState() {
        return state;
    }

    public void setState(DownloadState state) {
        this.state = state;
    }

    /**
     * Percent done, 0 to 100.
     */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Percent done with one decimal, e.g. "42.5".
     */
    public String getProgressF() {
        if (fileLength <= 0) {
            return String.valueOf(progress);
        }
        return String.format(Locale.US, "%.1f", downloadLength * 100f / fileLength);
    }

    public long getDownloadLength() {
        return downloadLength;
    }

    public void setDownloadLength(long downloadLength) {
        this.downloadLength = downloadLength;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
