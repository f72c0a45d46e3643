package com.cyberia.game.ui.manager.contract;

import org.json.JSONObject;

/**
 * Contract for beans that convert to and from JSONObject.
 */
public interface JsonParseInterface {

    /**
     * json转bean
     * @param jsonObject obj
     */
    void parseJson(JSONObject jsonObject);

    /**
     * bean转json
     * @return obj
     */
    JSONObject buildJson();

    /**
     * Returns the short name of the implementing bean.
     */
    String getShotName();
}
