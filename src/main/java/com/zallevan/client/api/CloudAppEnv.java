package com.zallevan.client.api;

/**
 * The access-server environment; its value names the string resources access_url_<value> and
 * access_app_<value>.
 */
public enum CloudAppEnv {
    PRO_CLUSTER("pro_cluster");

    private final String value;

    CloudAppEnv(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
