package com.qihoo.jiagu.zip;

/** States of a scan: upload, scanning and its verdict, then the PDF report's request and download. */
public enum Phase {
    UPLOADING(1, "上传中"), PROGRESS(1, "上传中"), SCANNING(2, "扫描中"), RESULT(3, "扫描失败"),
    SAFE(10, "安全"), WARNING(11, "有风险"), DANGER(12, "危险"),
    STARTED(20, "报告生成中"), SUCCEEDED(21, "报告下载中"), REJECTED(22, "报告生成失败"), FINISHED(23, ""),
    DONE(24, "报告已下载"), FAILED(25, "报告下载失败"), ERROR(25, "报告下载失败");

    private final int status;
    private final String staValue;

    Phase(int status, String staValue) {
        this.status = status;
        this.staValue = staValue;
    }

    public int getStatus() {
        return status;
    }

    public String getStaValue() {
        return staValue;
    }
}
