package com.qihoo.jiagu.ui.appinfo;

import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.model.ResponseModel;
import com.qihoo.jiagu.bean.app.CategoryNode;
import com.qihoo.jiagu.db.ApkInfo;
import com.qihoo.jiagu.ui.Dialogs;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** The market's categories arrived: the app-info form opens on the APK with them. */
public class CategoryCallback extends HttpCallback<ResponseModel> {
    final ApkInfo apk;
    final Component parent;

    public CategoryCallback(ApkInfo apk, Component parent) {
        super(new ResponseModel());
        this.apk = apk;
        this.parent = parent;
    }

    @Override
    public void onResult(ResponseModel result) {
        if (result.code != 0 || !(result.data instanceof JSONArray)) {
            Dialogs.showWarning(parent, "", result.message);
            return;
        }
        List<CategoryNode> categories = new ArrayList<>();
        for (Object o : (JSONArray) result.data) {
            JSONObject c = (JSONObject) o;
            categories.add(new CategoryNode(c.getInt("id"), c.getInt("parentId"), c.getString("name")));
        }
        AppInfoDialog dialog = new AppInfoDialog();
        dialog.apkInfo = apk;
        dialog.setCategories(categories);
        dialog.showDialog();
    }
}
