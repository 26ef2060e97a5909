package com.qihoo.jiagu.bean.app;

/** A market category; top categories have parent 0. */
public class CategoryNode {
    private final int id;
    private final int parentId;
    private final String name;

    public CategoryNode(int id, int parentId, String name) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }
}
