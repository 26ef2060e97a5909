/*
 * Declares no fields of its own, so only code, message and data are parsed.
 */
package com.qihoo.jiagu.api.result;

import com.qihoo.jiagu.api.model.ResponseModel;

public class AppInfoResult extends ResponseModel {
}
