package com.qihoo.jiagu.api.response;

import com.qihoo.jiagu.api.model.ResponseModel;

/** The answer to an SMS code request. */
public class SmsCallback extends ResponseModel {
}
