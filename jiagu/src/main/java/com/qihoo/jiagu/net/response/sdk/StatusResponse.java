package com.qihoo.jiagu.net.response.sdk;

import com.qihoo.jiagu.api.response.BaseResponse;

/** The state of an SDK job: result.status 1/2 running, 4 done, 8 failed with result.code/message. */
public class StatusResponse extends BaseResponse {
    public Result result = new Result();

    public static class Result {
        public int status;
        public int code;
        public String message;
    }
}
