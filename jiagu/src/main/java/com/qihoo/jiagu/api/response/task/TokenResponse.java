package com.qihoo.jiagu.api.response.task;

import com.qihoo.jiagu.api.model.ResponseModel;

/** An answer that hands out the job token of an uploaded H5 file. */
public class TokenResponse extends ResponseModel {
    public String token;
}
