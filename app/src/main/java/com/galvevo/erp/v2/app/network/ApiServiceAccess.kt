/*
 * Lets Java call the lazy services as static methods of ApiServiceAccess.
 */
@file:JvmName("ApiServiceAccess")

package com.galvevo.erp.v2.app.network

fun getApiService() = apiService

fun getApiUcLoginService() = apiUcLoginService
