package com.qihoo.jiagu.download;

import java.util.ArrayList;
import java.util.List;

public interface Repository<T> {

    List<T> getItems();

    void clearAll();

    void submit(final T t);

    void submitById(String id);

    void deleteByIds(ArrayList<String> arrayList);

    boolean hasPending();

    void reload();

    void addFile(String path);
}
