/*
 * Maps a JSON answer onto public fields by name, recursing into nested objects. Fields whose key
 * is absent or null keep their initial values, so code stays -1 when the answer has none.
 */
package com.qihoo.jiagu.api.model;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONObject;

/** A service answer read from JSON into the public fields of the subclass (nested models too). */
public class ResponseModel {
    public int code = -1;
    public String message;
    public Object data;

    public void parse(String json) {
        read(this, new JSONObject(json));
    }

    static void read(Object target, JSONObject json) {
        for (Field f : target.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()) || !json.has(f.getName()) || json.isNull(f.getName())) {
                continue;
            }
            try {
                Class<?> t = f.getType();
                String k = f.getName();
                if (t == int.class) {
                    f.setInt(target, json.getInt(k));
                } else if (t == long.class) {
                    f.setLong(target, json.getLong(k));
                } else if (t == String.class) {
                    // Any JSON value becomes text here; for example, the number 5 becomes "5".
                    f.set(target, json.get(k).toString());
                } else if (t == JSONObject.class || t == Object.class) {
                    f.set(target, json.get(k));
                } else if (t == boolean.class) {
                    f.setBoolean(target, json.getBoolean(k));
                } else if (!t.isPrimitive() && json.get(k) instanceof JSONObject) {
                    Object inner = t.getDeclaredConstructor().newInstance();
                    read(inner, json.getJSONObject(k));
                    f.set(target, inner);
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                // Wrapping keeps the field name in the message. Because it is a RuntimeException,
                // this is what HttpCallback catches to report a parse error.
                throw new IllegalArgumentException(f.getName(), e);
            }
        }
    }
}
