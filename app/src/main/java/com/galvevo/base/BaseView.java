package com.galvevo.base;

/** The view side of the v1 (MVP) screens: a presenter reports a failed request here (code, error, message, request type). */
public interface BaseView {
    void loadDataFailed(int code, String error, String msg, int type);
}
