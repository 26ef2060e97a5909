/*
 * Receives events through five onEvent overloads, told apart only by their parameter types.
 */
package com.qihoo.jiagu.bean.model;

public interface Callback2 {
    void onEvent(int type, String message);

    void onEvent(int statusCode, int responseLength);

    void onEvent(long current, long total);

    void onEvent(Tag tag);

    void onEvent(String token);
}
