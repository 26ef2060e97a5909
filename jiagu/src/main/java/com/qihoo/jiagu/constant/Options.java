package com.qihoo.jiagu.constant;

/** The kinds of finding in a scan summary. */
public enum Options {
    ERROR_OPT("有错误"), WARN_OPT("有警告"), SKIP_OPT("有跳过项"), NOTE_OPT("有提示");

    private final String text;

    Options(String text) {
        this.text = text;
    }

    public String describe() {
        return text;
    }
}
