package com.galvevo.erp.v2.ui.fragment.approval.mail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Collects the download state of every attachment, keyed by file id plus name, and posts it on the IO dispatcher. */
internal suspend fun MailDetail2Activity.loadFileStates() {
    withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, Boolean>()
        adapter?.data?.forEach { item ->
            item.attach?.forEach { att ->
                val state = mViewModel.isDownload(att.fileId ?: "", att.name ?: "")
                map[(att.fileId ?: "") + (att.name ?: "")] = state
            }
        }
        mViewModel.fileState.postValue(map)
    }
}
