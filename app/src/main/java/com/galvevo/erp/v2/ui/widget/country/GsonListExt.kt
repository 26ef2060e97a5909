package com.galvevo.erp.v2.ui.widget.country

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

// Written from its caller (updateCountryStoreList's deep copy): a JSON array read as a list of [cls].
fun <T> Gson.fromJsonList(json: String, cls: Class<T>): List<T>? =
    fromJson(json, TypeToken.getParameterized(List::class.java, cls).type)
