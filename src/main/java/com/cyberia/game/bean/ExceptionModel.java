package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns ExceptionModel.
 */
public class ExceptionModel implements Serializable {

    private String gameUrl;
    private String title;
    private String time;
    private String type;
    private String model_id;

    public String getGameUrl() {
        return gameUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getModel_id() {
        return model_id;
    }
}
