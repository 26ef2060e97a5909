/*
 * A record of six fields that converts to a JSONObject and back, with keys from the RecordBundle
 * and StringKeys decode helpers. fromJson reads each field only when its key check passes, so
 * absent entries keep the defaults false, null or zero.
 */
package com.qihoo.jiagu.bean.model;

import com.qihoo.jiagu.bean.StringKeys;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportEntry {

    public String title;
    public String content;
    public boolean enabled;
    public int priority;
    public long duration;
    public long timestamp;

    public ReportEntry() {
    }

    /**
     * Returns null rather than a partial object on JSONException. priority goes in with put and
     * the others with putOpt, which omits a null title or content.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.putOpt(RecordBundle.decode(""), enabled)
                    .putOpt(StringKeys.decode(""), title)
                    .putOpt(RecordBundle.decode(""), content)
                    .put(StringKeys.decode(""), priority)
                    .putOpt(RecordBundle.decode(""), timestamp)
                    .putOpt(StringKeys.decode(""), duration);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return object;
    }

    /**
     * Any JSONException, from malformed text or a value of the wrong type, makes the whole result
     * null rather than a partly filled entry.
     */
    public static ReportEntry fromJson(String json) {
        ReportEntry config = new ReportEntry();
        try {
            JSONObject object = new JSONObject(json);

            if (object.has(RecordBundle.decode(""))) {
                config.enabled = object.getBoolean(StringKeys.decode(""));
            }

            if (object.has(RecordBundle.decode(""))) {
                config.title = object.getString(StringKeys.decode(""));
            }

            if (object.has(RecordBundle.decode(""))) {
                config.content = object.getString(StringKeys.decode(""));
            }

            if (object.has(RecordBundle.decode(""))) {
                config.priority = object.getInt(StringKeys.decode(""));
            }

            if (object.has(RecordBundle.decode(""))) {
                config.timestamp = object.getLong(StringKeys.decode(""));
            }

            if (object.has(RecordBundle.decode(""))) {
                config.duration = object.getLong(StringKeys.decode(""));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            config = null;
        }

        return config;
    }
}
