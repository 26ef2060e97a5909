package com.galvevo.erp.v2.ui.fragment.advertsing.manage

import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.v2.viewmodel.request.AdvCampaignViewModel
import java.util.WeakHashMap

// Written from the campaign filter's calls (closure 1x1x1x2x1) on the shared filter model.

/** Asks the ad screens to load again, after the filter changes posted before (the type page posts its pick). */
fun AdvCampaignViewModel.reloadData() = loaderLiveData.postValue(true)

/** The states the filter page offers (AdvCampaignFragment maps them to the request's state). */
val AdvCampaignViewModel.stateSbList get() = listOf("全部", "投放中", "已暂停", "已归档", "审核中")

private val defaultStatus = WeakHashMap<AdvCampaignViewModel, MutableLiveData<Boolean>>()

/** Whether state and sort are at their defaults. */
fun AdvCampaignViewModel.isDefaultStatus() = defaultStatus.getOrPut(this) { MutableLiveData(true) }
