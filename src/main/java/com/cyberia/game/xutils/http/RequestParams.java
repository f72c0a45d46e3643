package com.cyberia.game.xutils.http;

/**
 * What an xutils request sends: the URL and, for a POST, a body (JSON when it looks like JSON).
 */
public class RequestParams {

    private final String uri;
    private String bodyContent;

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void setBodyContent(String bodyContent) {
        this.bodyContent = bodyContent;
    }

    public String getBodyContent() {
        return bodyContent;
    }
}
