package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.home.widget.HomeCacheKey
import com.galvevo.erp.v2.ui.fragment.home.widget.getTimeName
import com.google.accompanist.systemuicontroller.SystemUiController
import kotlinx.coroutines.CoroutineScope

/** Written from its caller (AdvertisingFragment.MainUI): on entry the bars take the toolbar's colour and the period label the cached AdvTime. */
@Suppress("UNUSED_PARAMETER")
internal class AdvertisingFragmentMainUIClosure6x1(
    private val systemUiController: SystemUiController,
    private val scope: CoroutineScope,
    private val fragment: AdvertisingFragment,
    private val topFitterList: SnapshotStateList<Pair<String, String>>,
    private val timeType: MutableState<TimeType>,
    private val currentIndex: MutableIntState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(callerScope: CoroutineScope) {
        systemUiController.setStatusBarColor(Variables.B600, darkIcons = false)
        val name = if (timeType.value == TimeType.CUSTOM_DAY) {
            "${fragment.vmHomeState.startTime.value} - ${fragment.vmHomeState.endTime.value}"
        } else getTimeName(HomeCacheKey.AdvTime)
        topFitterList[2] = name to topFitterList[2].second
    }
}
