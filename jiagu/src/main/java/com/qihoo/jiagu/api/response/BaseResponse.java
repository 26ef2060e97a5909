package com.qihoo.jiagu.api.response;

import com.qihoo.jiagu.api.model.ResponseModel;

/** An answer with a text payload and detail (also met as StepResponse). */
public class BaseResponse extends ResponseModel {
    public String data;
    public String detail;
}
