package com.qihoo.jiagu.api.request;

import com.qihoo.jiagu.http.request.callback.Callback2;

/** For calls whose answer nobody reads. */
class DefaultCallback extends Callback2<String> {
}
