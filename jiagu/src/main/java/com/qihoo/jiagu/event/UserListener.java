package com.qihoo.jiagu.event;

public interface UserListener {
    /** The user asked to switch user. */
    void onExit();
}
