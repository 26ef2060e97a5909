/*
 * One entry of a RecordBundle's item list: a done flag, a label, a code and a start and end time.
 * toJson writes them as a JSON string, and RecordBundle.fromJson reads them back field by field.
 */
package com.qihoo.jiagu.bean.model;

import com.qihoo.jiagu.common.text.ItemKeys;
import com.qihoo.jiagu.zip.Logger;
import com.qihoo.jiagu.zip.ReportKeys;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordItem {

    public boolean done;
    public String label;
    public int code;
    public long startTime;
    public long endTime;

    public RecordItem() {
    }

    /**
     * Returns an empty string instead of throwing when a JSONException occurs; putOpt drops the
     * label key when label is null.
     */
    public String toJson() {
        String json = "";
        JSONObject object = new JSONObject();

        try {
            object.putOpt(ReportKeys.decode(""), this.done).putOpt(ItemKeys.decode(""), this.label).putOpt(ReportKeys.decode(""), this.code).putOpt(ItemKeys.decode(""), this.startTime).putOpt(ReportKeys.decode(""), this.endTime);
            json = object.toString();
        } catch (JSONException e) {
            Logger.error(e.getMessage());
            json = "";
        }

        return json;
    }

    @Override
    public String toString() {
        // Readable form built from decoded fragments, with the label wrapped in single quotes and
        // the whole closed by a brace.
        return ItemKeys.decode("") + this.done + ReportKeys.decode("") + this.label + '\'' + ItemKeys.decode("") + this.code + ReportKeys.decode("") + this.startTime + ItemKeys.decode("") + this.endTime + '}';
    }
}
