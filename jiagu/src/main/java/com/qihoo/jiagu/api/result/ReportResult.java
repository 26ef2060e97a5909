package com.qihoo.jiagu.api.result;

import com.qihoo.jiagu.api.model.ResponseModel;

/** The answer to a scan report request: data is the address of the PDF (also met as DownloadResponse). */
public class ReportResult extends ResponseModel {
    public String data;
}
