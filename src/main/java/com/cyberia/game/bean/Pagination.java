package com.cyberia.game.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paging of a list request: the page to fetch (from 1) and how many entries a page holds.
 * Screens move page themselves; getPageInfo() is what goes into the request's "pagination".
 */
public class Pagination {

    public int page;
    public int count;

    public Pagination(int page, int count) {
        this.page = page;
        this.count = count;
    }

    public JSONObject getPageInfo() {
        JSONObject pageInfo = new JSONObject();
        try {
            pageInfo.put("page", page);
            pageInfo.put("count", count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pageInfo;
    }
}
