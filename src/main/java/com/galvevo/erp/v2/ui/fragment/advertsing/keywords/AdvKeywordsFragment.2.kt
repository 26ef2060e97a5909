/*
 * Drives an advertising keywords screen. On setup it reads the section argument, shows and hides
 * progress from the commission update state, and requests a keyword aggregate each time the active
 * store changes. It renders a Compose filter and content bound to the view model's uiState, and
 * opens an adjustment side sheet for each adjustment action the view model emits. While the
 * section is Keywords and the fragment is between start/resume and pause, a timer re-runs
 * adjustTableMaxHeight on the UI thread every five minutes.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.keywords

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.mod
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class AdvKeywordsFragment : AppFragment() {

    /**
     * Maps the current store code to a fixed identifier; a null store or an unlisted code yields
     * an empty string. setExpand uses it for nodes whose text contains "Campaign-".
     */
    private val regionParentCode: String
        get() = when (store?.code) {
            "US" -> "98a2a5c5c5af4bf4b8df9533958a9985"
            "CA" -> "4c4ec7e7683940ab98d8ed2f4e0694a5"
            "DE" -> "08a2326abfb841f780e35a61be65d7ef"
            "UK" -> "e1b8dbc1d77d4d96ad8dacf1924f5a8f"
            "AU" -> "441917ceccb24b05800ed1eba9a74d85"
            "FR" -> "4aa050ff5be84af2899ba80f9e430c86"
            "IT" -> "a16dcf1b407f45818c22790464221b0c"
            "ES" -> "ea16310b83cd4d00afdaeae5e9afad9d"
            "MX" -> "0c5a5fa34343433da7bb5d958921f049"
            "BR" -> "3e306b6efdca4968ac5f0e7fe295eb36"
            else -> ""
        }

    /**
     * Same code-to-enum mapping that handleAdjustmentAction repeats inline; unknown or null store
     * codes fall back to StoreCode.US.
     */
    @Suppress("unused")
    private val storeCode: StoreCode
        get() = when (store?.code) {
            "US" -> StoreCode.US
            "CA" -> StoreCode.CA
            "DE" -> StoreCode.DE
            "UK" -> StoreCode.UK
            "AU" -> StoreCode.AU
            "FR" -> StoreCode.FR
            "IT" -> StoreCode.IT
            "ES" -> StoreCode.ES
            "MX" -> StoreCode.MX
            "BR" -> StoreCode.BR
            else -> StoreCode.US
        }
    private val navigationVm by activityViewModels<AdvertsingMainViewModel>()
    private val storeVm by viewModels<StoreViewModel>()
    private val keywordsVm by viewModels<AdvKeywordsViewModel>()
    /**
     * Stays null until activeStoreData first emits; every read of it below falls back to US, an
     * empty string or no action while it is null.
     */
    private var store: StoreBean? = null
    /**
     * The lazy delegate reads the value once, on first access during the first store emission, and
     * reuses it for every later aggregate request.
     */
    private val groupVisibility by lazy {
        keywordsVm.isGroupVisibility
    }
    private val nodeBeanToTreeBeanList: MutableList<NodeBeanToTreeBean> = mutableListOf()
    private var refreshTimer: Timer? = null
    private val data: MutableLiveData<AdvKeywordsUiData?> = MutableLiveData<AdvKeywordsUiData?>()

    companion object {
        // 5 * 60 * 1000 = 300000 ms, used both as the first delay and as the period.
        private const val REFRESH_DELAY = 5 * 60 * 1000L // 5 分钟
    }

    /**
     * Left uninitialized when no "section" argument exists, which is why the lifecycle methods
     * check isInitialized. valueOf throws IllegalArgumentException for a string that names no
     * constant.
     */
    private lateinit var section: AdsSection
    override fun initialize(savedInstanceState: Bundle?) {
        arguments?.getString("section")?.let {
            section = AdsSection.valueOf(it)
        }
        keywordsVm.updateCommission.observe(this) {
            // Only LOADING and CALL_SUCCESS act on progress; the other states leave it as it is.
            when (it) {
                DataState.STATE_CHANGED -> {}
                DataState.STATE_CALL_SUCCESS -> dismissProgress()
                DataState.STATE_CALL_FAILED -> {}
                DataState.STATE_LOADING -> showProgress()
                DataState.STATE_ERROR -> {}
            }
        }
        lifecycleScope.launch {
            // Each store emission triggers a fresh aggregate with an empty sku. When
            // navigationVm.db is null, toString on the null value sends the text "null" as the
            // time and platform arguments.
            storeVm.activeStoreData.collect {

                store = it
                keywordsVm.productsKeywordsAggregate(
                    startTime = navigationVm.db?.startTime.toString(),
                    endTime = navigationVm.db?.endTime.toString(),
                    careModel = groupVisibility,
                    storeCode = store?.storeMoniker?: "US",
                    sku = "",
                    platform = navigationVm.db?.platform?.value.toString()
                )
            }
        }
        binding.composeV.setContent {
            // collectAsState recomposes both the filter and the content whenever uiState changes.
            val uiState by keywordsVm.uiState.collectAsState()
            AppTheme {
                CompositionLocalProvider(
                    LocalDatePickStateHolder provides remember { SelectDateStateHolder() }
                ) {
                    KeywordsFilter(
                        uiState,
                        onSelectMode = {
                                       keywordsVm._uiState.update { it.copy(mode = it.mode) }
                        }
                    )
                    KeywordsContent(uiState)
                }
            }
        }
        lifecycleScope.launch {
            // Every adjustment action is handled in collection order, each one opening its own
            // side sheet.
            keywordsVm.adjustmentObservable().collect { handleAdjustmentAction(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // onStart also calls this; startAutoRefresh cancels any existing timer first, so only one
        // timer is left running.
        if (::section.isInitialized && section == AdsSection.Keywords) {
            startAutoRefresh()
        }
    }

    override fun onStart() {
        super.onStart()

        if (::section.isInitialized && section == AdsSection.Keywords) {
            startAutoRefresh()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stopping here limits the timer to the visible period; onDestroy stops it again in case
        // pause was skipped.
        stopAutoRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopAutoRefresh()
    }

    private fun startAutoRefresh() {
        stopAutoRefresh()
        // A new java.util.Timer runs its task on its own background thread, first after
        // REFRESH_DELAY and then every REFRESH_DELAY.
        refreshTimer = Timer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // Work is posted to the UI thread and skipped when activity is null. The
                    // isAdded and isDetached check covers a fragment removed before the posted
                    // block runs.
                    activity?.runOnUiThread {
                        if (isAdded && !isDetached) {
                            adjustTableMaxHeight()

                        }
                    }
                }
            }, REFRESH_DELAY, REFRESH_DELAY)
        }
    }

    private fun stopAutoRefresh() {
        // A cancelled Timer cannot be scheduled again, so the field is cleared and the next start
        // builds a new one.
        refreshTimer?.cancel()
        refreshTimer = null
    }

    override fun showProgress(canCancel: Boolean) {
        super.showProgress(canCancel)
    }

    private fun handleAdjustmentAction(payload: AdvertisingKeywordsActionPayload) {
        // dateRange and date get the same "start ~ end" text from the sidebar, or an empty string
        // when no store is set.
        val args = AdjustmentKeywordsArgs(
            initialTarget = payload.row,
            rowData = payload.table,
            activeCode = payload.campaignId,
            storeCode = when (store?.code) {
                "US" -> StoreCode.US
                "CA" -> StoreCode.CA
                "DE" -> StoreCode.DE
                "UK" -> StoreCode.UK
                "AU" -> StoreCode.AU
                "FR" -> StoreCode.FR
                "IT" -> StoreCode.IT
                "ES" -> StoreCode.ES
                "MX" -> StoreCode.MX
                "BR" -> StoreCode.BR
                else -> StoreCode.US
            },
            dateRange = store?.let {
                "${navigationVm.db?.sidebar?.startTime} ~ ${navigationVm.db?.sidebar?.endTime}"
            }.orEmpty(),
            date = store?.let {
                "${navigationVm.db?.sidebar?.startTime} ~ ${navigationVm.db?.sidebar?.endTime}"
            }.orEmpty(),
            onUpdated = {
                store?.let { keywordsVm.getKeywords(it) }
            },
            onDismiss = {
            }
        )
        val fragment = AdjustmentKeywordsSideSheetFragment.newInstance(args)
        // Shown through parentFragmentManager under the tag "AdjustmentSheet".
        fragment.show(parentFragmentManager, "AdjustmentSheet")
    }
    /**
     * 展开方法
     */
    private fun setExpand(nodeBean: NodeBean) {
        // Returns early, changing nothing, when data has no value. Otherwise it builds the tree
        // rooted at this node from the current data.
        expand = data.value?.let {
            nodeTree(NodeBeanToTreeBean(nodeBean), it).toRoom()
        } ?: return
        expand?.let {
            // For example, a node whose text is "Campaign-A" on a US store takes the US
            // regionParentCode. Any other node takes its onlyCodeFlag, or "" when that is null.
            expandName = if (nodeBean.text?.contains("Campaign-") == true) {
                regionParentCode
            } else {
                nodeBean.onlyCodeFlag ?: ""
            }
            this.nodeBean = nodeBean
            // The tree widget is given the full nodeBeanList from the same data value again after
            // the expand fields are set.
            binding.tree.dataList = data.value!!.nodeBeanList
        }
    }
}

/**
 * Rounded, bordered label button; border and text turn blue when [selected].
 */
@Composable
private fun KeywordsButton(modifier: Modifier = Modifier, text: String, selected: Boolean = false) {
    // Minimum height is 36dp; width comes from the caller's modifier.
    Box(
        modifier = modifier
            .heightIn(min = 36.dp)
            .background(Color(0xFFFFFFFF), RoundedCornerShape(41.dp))
            .border(
                1.dp,
                if (selected) Variables.B700 else Variables.N400,
                RoundedCornerShape(40.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // Text colour follows the same selected flag as the border, so both turn B700 together.
        androidx.compose.material3.Text(
            text = text,
            modifier = mod.padding(vertical = 8.dp),
            style = TextStyle(
                color = if (selected) Variables.B700 else Variables.N111,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                lineHeight = 19.6.sp
            )
        )
    }
}
