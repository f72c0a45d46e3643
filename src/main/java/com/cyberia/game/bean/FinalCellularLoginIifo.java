package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns FinalCellularLoginIifo.
 */
public class FinalCellularLoginIifo implements Serializable {

    private String token;
    private String id;

    public String getToken() {
        return token;
    }

    public String getId() {
        return id;
    }
}
