package com.qihoo.jiagu.zip;

/**
 * States of an APK task (also met as TaskState): code kept in the database, label shown in the list and the task log.
 * A label names the step at which the pipeline's callbacks report the state (upload: ScanCallback, protection: ApkScanTask,
 * result and download: FileCallback, signing: ApkCallback), whatever the constant's name says.
 */
public enum TaskStatus {
    PENDING(0, "等待中"), PREPARING(1, "下载完成"), WAIT_FOR_UPLOAD(2, "等待上传"), UPLOAD_STARTED(3, "开始下载"),
    UPLOADING(4, "加固结果"), UPLOAD(4, "签名完成"), UPLOADED(5, "下载中"), STARTED(6, "加固中"), PROGRESS(7, "上传中"),
    RECEIVED(8, "加固完成"), FILE_SAVED(9, "已下载"), MUL_APK_PROCESSING(10, "多渠道打包中"), NEED_SIGN(11, "签名中"),
    CHECKED(12, "渠道检查通过"), COUNT(13, "渠道包"), MESSAGE(14, "上传中"), RESTORED(15, "签名中"), RETRY(16, "重新开始"),
    FINISHED(100, "完成"), DONE(100, "完成"), MUL_APK_FINISHED(101, "多渠道打包完成"),
    FAILED(200, "失败"), ERROR(201, "出错"), MUL_APK_FAILED(202, "多渠道打包失败"), KEY_FILE_MISSING(203, "签名文件不存在"),
    SIGN_INFO_MISSING(204, "没有匹配的签名信息"), NOT_FOUND(205, "没有找到渠道"), REJECTED(206, "已拒绝"), CANCELLED(207, "已取消");

    private final int code;
    private final String label;

    TaskStatus(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public int getValue() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getPrefix() {
        return label;
    }

    /** A task can be edited again once it is no longer running. */
    public static boolean isModifiable(int code) {
        return code == PENDING.code || code >= FINISHED.code;
    }
}
