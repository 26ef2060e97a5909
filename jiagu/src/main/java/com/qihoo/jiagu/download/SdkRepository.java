package com.qihoo.jiagu.download;

import com.qihoo.jiagu.db.SdkInfo;

import java.util.ArrayList;
import java.util.List;

/** The SDK task list as SdkInfoManager offers it. */
public interface SdkRepository {
    void removeAll(ArrayList<String> ids);

    void addFile(String id);

    boolean hasUnfinished();

    void reload();

    List<SdkInfo> getAll();

    void clear();

    void add(SdkInfo info);

    void restart(String id);
}
