package com.qihoo.jiagu.api.response;

import com.qihoo.jiagu.api.model.ResponseModel;

/** A protection job's state (also met as ScanResult, UploadResponse): data.status, and the scan summary in stats. */
public class TaskStatusResponse extends ResponseModel {
    public Data data = new Data();
    public Stats stats = new Stats();

    public static class Data {
        public int status;
        public String message;
    }

    public static class Stats {
        public int errors;
        public int warnings;
        public int skipped;
        public int notes;
        public String message;
    }
}
