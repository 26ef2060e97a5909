/*
 * Adds no fields of its own; it parses only code, message and data, as ResponseModel does.
 */
package com.qihoo.jiagu.api.callback;

import com.qihoo.jiagu.api.model.ResponseModel;

public class DeviceResult extends ResponseModel {
}
