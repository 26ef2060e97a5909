package com.galvevo.erp.v2.ui.fragment.home.widget

// The first commit's screens call the HomeCacheKey helpers with the key as the argument: getTimeKey(HomeCacheKey.TdTime).
fun getTimeKey(key: HomeCacheKey): Int = key.getTimeKey()
fun getTimeRange(key: HomeCacheKey): Pair<String, String> = key.getTimeRange()
fun getTimeName(key: HomeCacheKey): String = key.getTimeName()
fun getData(key: HomeCacheKey) = key.getData()
