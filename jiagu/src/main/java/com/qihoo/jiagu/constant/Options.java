package com.qihoo.jiagu.constant;

/** The kinds of finding in a scan summary. */
public enum Options {
    ERROR_OPT("个错误"), WARN_OPT("个警告"), SKIP_OPT("项跳过"), NOTE_OPT("条提示");

    private final String text;

    Options(String text) {
        this.text = text;
    }

    public String describe() {
        return text;
    }
}
