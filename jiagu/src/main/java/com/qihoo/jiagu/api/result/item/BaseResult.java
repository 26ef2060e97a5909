/*
 * Declares nothing new, so parsing sets only code, message and data.
 */
package com.qihoo.jiagu.api.result.item;

import com.qihoo.jiagu.api.model.ResponseModel;

public class BaseResult extends ResponseModel {
}
