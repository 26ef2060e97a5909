package com.qihoo.jiagu.api.response.task;

import com.qihoo.jiagu.api.model.ResponseModel;

/** The state of an H5 job: status 1/2 running, 3 done, 4 failed with errorCode/errorMessage. */
public class StatusResponse extends ResponseModel {
    public int status;
    public int errorCode;
    public String errorMessage;
}
