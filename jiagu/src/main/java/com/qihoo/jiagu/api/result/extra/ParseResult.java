/*
 * An empty ResponseModel subclass; only the inherited fields are read.
 */
package com.qihoo.jiagu.api.result.extra;

import com.qihoo.jiagu.api.model.ResponseModel;

public class ParseResult extends ResponseModel {
}
