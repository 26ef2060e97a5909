package com.qihoo.jiagu.api.result.extra;

import com.qihoo.jiagu.api.model.ResponseModel;
import com.qihoo.jiagu.bean.scan.ScanItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The scan list: data.items, one ScanItem each. */
public class CodeResult extends ResponseModel {
    public Page data;

    @Override
    public void parse(String json) {
        super.parse(json);
        JSONObject page = new JSONObject(json).optJSONObject("data");
        JSONArray items = page == null ? new JSONArray() : page.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            ScanItem item = new ScanItem();
            item.parse(items.getJSONObject(i).toString());
            data.items.add(item);
        }
    }

    public static class Page {
        final ArrayList<ScanItem> items = new ArrayList<>();

        public ArrayList<ScanItem> getItems() {
            return items;
        }
    }
}
