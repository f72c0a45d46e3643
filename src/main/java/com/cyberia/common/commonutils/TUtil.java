package com.cyberia.common.commonutils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the object named by a generic argument of a class, e.g. the presenter P of
 * XActivity extends BasexActivity&lt;P&gt;.
 */
public class TUtil {

    /**
     * A new instance of generic argument i of o's class (looking up the superclass chain), or
     * null when there is none or it cannot be created.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        Class<?> c = o.getClass();
        while (c != null && c != Object.class) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (i < args.length && args[i] instanceof Class) {
                    try {
                        return (T) ((Class<?>) args[i]).newInstance();
                    } catch (InstantiationException | IllegalAccessException | ClassCastException e) {
                        return null;
                    }
                }
                return null;
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
