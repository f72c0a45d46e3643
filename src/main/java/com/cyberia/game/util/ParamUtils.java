package com.cyberia.game.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a list of name/value pairs: ParamUtils.build().put("url", url).put("title", t).create().
 */
public class ParamUtils {

    public static Builder build() {
        return new Builder();
    }

    public static class NameValue {
        public final String name;
        public final Object value;

        public NameValue(String name, Object value) {
            this.name = name;
            this.value = value;
        }
    }

    public static class Builder {
        private final List<NameValue> list = new ArrayList<>();

        public Builder put(String name, Object value) {
            list.add(new NameValue(name, value));
            return this;
        }

        public List<NameValue> create() {
            return list;
        }
    }
}
