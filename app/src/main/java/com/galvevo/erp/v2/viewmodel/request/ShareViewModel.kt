package com.galvevo.erp.v2.viewmodel.request

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Named channels through which one screen hands values to the next (the campaign picked, its profiles...). */
class ShareViewModel : ViewModel() {
    private val channels = mutableMapOf<String, MutableLiveData<Any?>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> getChannel(key: String): MutableLiveData<T> = channels.getOrPut(key) { MutableLiveData() } as MutableLiveData<T>

    @JvmName("getAnyChannel")
    fun getChannel(key: String): MutableLiveData<Any?> = getChannel<Any?>(key)

    companion object {
        /** Hands the ad filters of [from] to the next screen. */
        fun copyValue(share: ShareViewModel, from: AdvCampaignViewModel) {
            share.getChannel("advCampaignViewModel").value = from
        }
    }
}
