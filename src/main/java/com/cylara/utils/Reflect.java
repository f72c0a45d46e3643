package com.cylara.utils;

import java.lang.reflect.Method;

/**
 * Reflection calls on hidden platform methods, matched by name and argument count.
 */
public final class Reflect {

    private Reflect() {
    }

    public static Class<?> loadClass(String name) throws ClassNotFoundException {
        return Class.forName(name);
    }

    public static Object invokeStatic(Class<?> clz, String name, Object... args) throws Exception {
        return find(clz, name, args.length).invoke(null, args);
    }

    public static Object invokeMethod(Object target, String name, Object... args) throws Exception {
        return find(target.getClass(), name, args.length).invoke(target, args);
    }

    private static Method find(Class<?> clz, String name, int argc) throws NoSuchMethodException {
        for (Class<?> c = clz; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == argc) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        throw new NoSuchMethodException(clz.getName() + "." + name);
    }
}
