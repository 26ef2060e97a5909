package com.qihoo.jiagu.zip;

/** Which pipeline step (see ApkTask.dispatchState) a task in a given state resumes at. */
public final class StateMapper {
    public static int toStep(int state) {
        if (state <= TaskStatus.UPLOADED.getCode()) {
            return state < TaskStatus.UPLOAD_STARTED.getCode() ? 0 : 2;
        }
        if (state < TaskStatus.FILE_SAVED.getCode()) {
            return 3;
        }
        if (state < TaskStatus.NEED_SIGN.getCode()) {
            return 4;
        }
        return state < TaskStatus.FINISHED.getCode() ? 5 : 6;
    }
}
