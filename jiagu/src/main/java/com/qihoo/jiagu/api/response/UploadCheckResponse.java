package com.qihoo.jiagu.api.response;

import com.qihoo.jiagu.api.model.ResponseModel;

/** An answer that hands out a key (also met as ApiResponse, ApkKeyResponse, KeyResponse, SdkKeyResponse). */
public class UploadCheckResponse extends ResponseModel {
    public String key;
}
