/*
 * Holds a set of metadata fields and a list of RecordItem entries, and converts them to and from a
 * JSON object whose keys come from the StringKeys and BeanKeys decode helpers. fromJson fills the
 * list, and updateItem then changes entries in place. toJson and updateItem lock the same
 * instance, so a serialization never sees an item halfway through an update. isValid checks the
 * required fields, the item count, the bundle's age and each unfinished item, while allItemsDone
 * reports whether the walk meets no null or unfinished item. The static decode reverses an XOR
 * transform over a string.
 */
package com.qihoo.jiagu.bean.model;

import com.qihoo.jiagu.bean.StringKeys;
import com.qihoo.jiagu.zip.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.http.util.TextUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordBundle {

    /**
     * Ten days in seconds: 10 × 24 × 60 × 60 = 864000, the same figure isValid compares against as
     * a literal.
     */
    private static final long MAX_AGE_SECONDS = 10 * 24 * 60 * 60;

    public String name;
    public int version;
    public String hash;
    public String token;
    public long timestamp;

    public int itemCount;
    /**
     * Seconds since the epoch held as a decimal string; isValid parses it with Long.parseLong and
     * returns false if parsing throws.
     */
    public String createTime;
    public int status;
    public String checksum;

    /**
     * Must be non-null before toJson or allItemsDone is called, since both iterate it directly;
     * isValid also requires its size to equal itemCount.
     */
    public List<RecordItem> items;

    /**
     * Overwrites all five fields of the item at index and returns true; a null list or an index
     * outside 0..size-1 changes nothing and returns false.
     */
    public synchronized boolean updateItem(int index, boolean done, String message, int code, long startTime, long endTime) {
        if (items != null && index >= 0 && index < items.size()) {
            items.get(index).startTime = startTime;
            items.get(index).endTime = endTime;
            items.get(index).code = code;
            items.get(index).label = message;
            items.get(index).done = done;
            return true;
        }
        return false;
    }

    /**
     * Builds each item's object by reparsing the string from RecordItem.toJson, then puts the
     * bundle fields and the array under decoded keys. On JSONException it logs and returns an
     * empty string; other exceptions are not caught here.
     */
    public synchronized String toJson() {
        String json = "";
        JSONObject root = new JSONObject();
        try {
                JSONArray array = new JSONArray();

                for(int i = 0; i < this.items.size(); ++i) {
                    RecordItem item = this.items.get(i);
                    JSONObject itemObject = new JSONObject(item.toJson());
                    array.put(itemObject);
                }

                // putOpt leaves out any key whose value is null, so a null name, hash, token,
                // createTime or checksum is simply absent from the output.
                root.putOpt(com.qihoo.jiagu.bean.support.BeanKeys.decode(""), this.name).putOpt(StringKeys.decode(""), this.version).putOpt(com.qihoo.jiagu.bean.support.BeanKeys.decode(""), this.hash).putOpt(StringKeys.decode(""), this.token).putOpt(com.qihoo.jiagu.bean.support.BeanKeys.decode(""), this.timestamp).putOpt(StringKeys.decode(""), this.itemCount).putOpt(com.qihoo.jiagu.bean.support.BeanKeys.decode(""), this.createTime).putOpt(StringKeys.decode(""), this.status).putOpt(com.qihoo.jiagu.bean.support.BeanKeys.decode(""), this.checksum).putOpt(StringKeys.decode(""), array);
                json = root.toString();
        } catch (JSONException e) {
            Logger.error(e.getMessage());
            json = "";
        }

        return json;
    }

    /**
     * Returns null for null input, or when any field is missing or of the wrong type, because
     * every field is read with a throwing getter and every exception is caught and logged.
     */
    public static RecordBundle fromJson(String json) {
        if (json != null) {
            RecordBundle recordBundle = new RecordBundle();

            try {
                JSONObject object = new JSONObject(json);
                recordBundle.name = object.getString(StringKeys.decode(""));
                recordBundle.version = object.getInt(com.qihoo.jiagu.bean.support.BeanKeys.decode(""));
                recordBundle.hash = object.getString(StringKeys.decode(""));
                recordBundle.token = object.getString(com.qihoo.jiagu.bean.support.BeanKeys.decode(""));
                recordBundle.timestamp = object.getLong(StringKeys.decode(""));
                recordBundle.itemCount = object.getInt(com.qihoo.jiagu.bean.support.BeanKeys.decode(""));
                recordBundle.createTime = object.getString(StringKeys.decode(""));
                recordBundle.status = object.getInt(com.qihoo.jiagu.bean.support.BeanKeys.decode(""));
                recordBundle.checksum = object.getString(StringKeys.decode(""));
                JSONArray array = object.getJSONArray(com.qihoo.jiagu.bean.support.BeanKeys.decode(""));

                if (array == null) {
                    return recordBundle;
                }

                List<RecordItem> itemList = new ArrayList<>();
                int size = array.length();

                for(int i = 0; i < size; ++i) {
                    RecordItem item = new RecordItem();
                    // Only the done flag is read for finished items, so their label stays null and
                    // their code and times stay zero; isValid accepts this because it checks those
                    // fields only on unfinished items.
                    item.done = array.getJSONObject(i).getBoolean(StringKeys.decode(""));
                    if (!item.done) {
                        item.label = array.getJSONObject(i).getString(com.qihoo.jiagu.bean.support.BeanKeys.decode(""));
                        item.code = array.getJSONObject(i).getInt(StringKeys.decode(""));
                        item.startTime = array.getJSONObject(i).getLong(com.qihoo.jiagu.bean.support.BeanKeys.decode(""));
                        item.endTime = array.getJSONObject(i).getLong(StringKeys.decode(""));
                    }

                    itemList.add(item);
                }

                recordBundle.items = itemList;
            } catch (Exception e) {
                Logger.error(e.getMessage());
                recordBundle = null;
            }

            return recordBundle;
        } else {
            return null;
        }
    }

    /**
     * Walks the list and returns false at the first null or unfinished item; reaching the end
     * returns true, so an empty list counts as all done.
     */
    public boolean allItemsDone() {
        Iterator iterator = this.items.iterator();

        RecordItem item;
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            item = (RecordItem)iterator.next();
        } while(item != null && item.done);

        return false;
    }

    /**
     * Validates in three stages. First it needs non-empty strings, a positive timestamp, itemCount
     * and status, and a list whose size equals itemCount. Then it checks the age of createTime,
     * then each item. Every failure is logged and yields false.
     */
    public boolean isValid() {
        if (TextUtils.isEmpty(this.name) || TextUtils.isEmpty(this.hash) || TextUtils.isEmpty(this.token) || TextUtils.isEmpty(this.createTime) || TextUtils.isEmpty(this.checksum) || this.timestamp <= 0L || this.itemCount <= 0 || this.status <= 0 || this.items == null || this.items.size() != this.itemCount) {
            Logger.error(com.qihoo.jiagu.bean.support.BeanKeys.decode(""));
            return false;
        } else {
            try {
                long date = Long.parseLong(this.createTime);
                // Compared in seconds, the same unit as createTime. Example: a createTime of 1000
                // passes while the current second is below 865000 and fails from 865000 on.
                long current = (new Date()).getTime() / 1000L;
                // Bundles older than ten days are rejected.
                if (current - date < 864000L) {
                    Iterator iterator = this.items.iterator();

                    while(iterator.hasNext()) {
                        RecordItem item = (RecordItem)iterator.next();
                        if (item == null) {
                            Logger.error(com.qihoo.jiagu.bean.support.BeanKeys.decode(""));
                            return false;
                        }

                        // Finished items pass without checks. An unfinished item needs a non-empty
                        // label, a code of zero or more, and non-negative times with startTime no
                        // later than endTime; for example, start 50 with end 40 fails.
                        if (!item.done && (item.done || TextUtils.isEmpty(item.label) || item.code < 0 || item.startTime < 0L || item.endTime < 0L || item.startTime > item.endTime)) {
                            Logger.error(StringKeys.decode("") + item.toJson());
                            return false;
                        }
                    }

                    return true;
                }

                // Reached only when the bundle is too old; both instants are multiplied back to
                // milliseconds for Date before logging.
                Logger.error(com.qihoo.jiagu.bean.support.BeanKeys.decode("") + new Date(date * 1000L).toString() + StringKeys.decode("") + new Date(current * 1000L).toString());
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }

            return false;
        }
    }

    // Reverses the XOR encoding of string constants, two characters at a time from the end.
    public static String decode(String text) {
        char[] chars = new char[text.length()];
        int length = text.length();

        // The XOR key depends on the distance from the end, not on the index. For a length-3
        // input, positions 2 and 0 use 124 and position 1 uses 125. For length 4, positions 3 and
        // 1 use 124, and 2 and 0 use 125.
        for(int i = length - 1; i >= 0; i -= 2) {
            char first = text.charAt(i);
            chars[i] = (char)(first ^ 124);
            // An odd-length input ends at position 0 with no partner, so the loop stops before
            // reading index -1.
            if (i - 1 < 0) {
                break;
            }

            char second = text.charAt(i - 1);
            chars[i - 1] = (char)(second ^ 125);
        }

        return new String(chars);
    }
}
