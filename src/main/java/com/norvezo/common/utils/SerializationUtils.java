package com.norvezo.common.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/**
 * Text forms of objects for the log.
 */
public final class SerializationUtils {
    private SerializationUtils() {}

    /**
     * The public static fields of a class as "NAME=value" pairs, e.g. the device and OS details of
     * {@code android.os.Build} and {@code Build.VERSION}.
     */
    public static String getStaticFields(Class<?> clazz) {
        StringBuilder sb = new StringBuilder();
        for (Field field : clazz.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()))
                continue;
            Object value;
            try {
                value = field.get(null);
            } catch (IllegalAccessException e) {
                continue;
            }
            if (sb.length() > 0)
                sb.append(", ");
            sb.append(field.getName()).append('=');
            sb.append(value instanceof Object[] ? Arrays.toString((Object[]) value) : String.valueOf(value));
        }
        return sb.toString();
    }
}
