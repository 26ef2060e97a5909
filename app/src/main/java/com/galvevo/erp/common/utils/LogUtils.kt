/*
 * Lets app code reach blankj's LogUtils under this package.
 */
package com.galvevo.erp.common.utils

typealias LogUtils = com.blankj.utilcode.util.LogUtils
