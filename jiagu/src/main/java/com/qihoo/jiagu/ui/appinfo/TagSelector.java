package com.qihoo.jiagu.ui.appinfo;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

/** The listing's tag, picked among the tags of the chosen category; a tag is kept by its id. */
class TagSelector<E> extends JComboBox<E> {
    private final List<Integer> ids = new ArrayList<>();

    void addTag(E name, int id) {
        ids.add(id);
        addItem(name);
    }

    String getTags() {
        return getSelectedIndex() < 0 ? "" : String.valueOf(ids.get(getSelectedIndex()));
    }

    void setTags(String tags) {
        setSelectedIndex(ids.indexOf(tags == null || tags.isEmpty() ? -1 : Integer.valueOf(tags)));
    }

    @Override
    public void removeAllItems() {
        super.removeAllItems();
        ids.clear();
    }
}
