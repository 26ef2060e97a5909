package com.qihoo.jiagu.zip;

/** States of an SDK/H5 job: 201xx upload, 202xx protection, 203xx download; x07 is the failure of a phase. */
public enum Stage {
    READY(20100, "等待上传"), STARTED(20101, "开始上传"), PROGRESS(20102, "上传中"), SUCCEEDED(20103, "上传成功"),
    FIRST(20107, "上传失败"), KEY_SET(20200, "加固中"), MESSAGE(20201, "加固中"), SECOND(20207, "加固失败"),
    FAILED(20207, "失败"), VERIFY_FAILED(20208, "校验失败"), CANCELLED(20209, "已取消"), DOWNLOADED(20300, "下载中"),
    THIRD(20307, "下载失败"), LAST(20399, "下载完成"), FOURTH(20400, "完成"), SUCCESS(20400, "完成"), FINISHED(20400, "完成");

    private final int code;
    private final String label;

    Stage(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int code() {
        return code;
    }

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return code;
    }

    public String message() {
        return label;
    }

    public String getLabel() {
        return label;
    }

    public String getPrefix() {
        return label;
    }

    public String getStatusPrefix() {
        return label;
    }
}
