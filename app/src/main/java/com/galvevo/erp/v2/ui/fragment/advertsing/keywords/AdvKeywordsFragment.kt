/*
 * Loads and shows advertising keyword data for the active store in a Compose screen, and supplies
 * the small composables its rows and filters use. AdvKeywordsFragment collects the active store
 * from StoreViewModel and asks AdvKeywordsViewModel for an aggregate, using the date range and
 * platform held by the activity-scoped AdvertsingMainViewModel. It renders KeywordsFilter and
 * KeywordsContent from the view model's uiState. Adjustment payloads emitted by the view model
 * open a side sheet whose update callback reloads keywords for the current store. While the
 * section is Keywords, starting or resuming runs a five-minute timer that calls
 * adjustTableMaxHeight on the main thread, and pausing or destroying the fragment cancels it.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.keywords

import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.DotView
import com.galvevo.erp.v2.ui.compose.components.MiddleEllipsisText
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.MaterialAppTheme as AppTheme
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.fragment.advertsing.widget.AdvKeywordsStateLabel
import com.galvevo.erp.v2.ui.widget.compose.AsyncImageWidget
import com.galvevo.erp.v2.ui.widget.compose.ImageWidget
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import com.galvevo.erp.v2.ui.widget.compose.mod
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * Fragment whose work starts in initialize and whose timer depends on the lifecycle callbacks
 * below; the store field is filled asynchronously, so code reading it must handle null until the
 * first store arrives.
 */
class AdvKeywordsFragment : AppFragment() {

    /**
     * Maps the two-letter store code to a fixed identifier string that setExpand uses for campaign
     * nodes; a null store or an unlisted code gives an empty string.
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
     * Same code-to-enum mapping as in handleAdjustmentAction: a null store or an unlisted code
     * falls back to StoreCode.US.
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
    /**
     * Scoped to the activity, so its db (dates, platform, sidebar range) is the instance shared
     * with whatever else in that activity uses this view model.
     */
    private val navigationVm by activityViewModels<AdvertsingMainViewModel>()
    private val storeVm by viewModels<StoreViewModel>()
    private val keywordsVm by viewModels<AdvKeywordsViewModel>()
    /**
     * Null until activeStoreData first emits, and replaced on every later emission.
     */
    private var store: StoreBean? = null
    /**
     * Read from keywordsVm on first access and cached for this fragment's life; later
     * reassignments of the view model property are not seen here.
     */
    private val groupVisibility by lazy {
        keywordsVm.isGroupVisibility
    }
    private val nodeBeanToTreeBeanList: MutableList<NodeBeanToTreeBean> = mutableListOf()
    /**
     * Non-null only between startAutoRefresh and stopAutoRefresh.
     */
    private var refreshTimer: Timer? = null
    /**
     * Source for setExpand; while its value is null, setExpand returns without changing anything.
     */
    private val data: MutableLiveData<AdvKeywordsUiData?> = MutableLiveData<AdvKeywordsUiData?>()

    companion object {
        private const val REFRESH_DELAY = 5 * 60 * 1000L // 5 分钟
    }

    /**
     * Set only when the arguments carry a "section" string; callers check isInitialized before
     * reading it.
     */
    private lateinit var section: AdsSection
    override fun initialize(savedInstanceState: Bundle?) {
        // AdsSection.valueOf throws IllegalArgumentException when the string does not exactly
        // match an enum constant name.
        arguments?.getString("section")?.let {
            section = AdsSection.valueOf(it)
        }
        // Drives the progress dialog from the commission-update state: loading shows it, and
        // success, failure and error all hide it.
        keywordsVm.updateCommission.observe(this) {
            when (it) {
                // A plain change notification leaves the dialog as it is.
                DataState.STATE_CHANGED -> {}
                DataState.STATE_CALL_SUCCESS -> dismissProgress()
                DataState.STATE_CALL_FAILED -> dismissProgress()
                DataState.STATE_LOADING -> showProgress()
                DataState.STATE_ERROR -> dismissProgress()
            }
        }
        // Each store emission reloads the aggregate, so switching stores refetches data without
        // any other trigger.
        lifecycleScope.launch {
            storeVm.activeStoreData.collect {

                store = it
                // The dates and platform come from the shared db as text; if db is null, toString
                // yields the literal "null". The store moniker falls back to "US", and sku is sent
                // empty.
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
        // collectAsState turns uiState into Compose state, so every new emission recomposes the
        // filter and the content.
        binding.composeV.setContent {
            val uiState by keywordsVm.uiState.collectAsState()
            AppTheme {
                // One SelectDateStateHolder is remembered for the composition and provided to
                // descendants that read LocalDatePickStateHolder.
                CompositionLocalProvider(
                    LocalDatePickStateHolder provides remember { SelectDateStateHolder() }
                ) {
                    // Choosing a mode copies it into the view model's state with update, which
                    // re-emits through uiState and recomposes both children.
                    KeywordsFilter(
                        uiState,
                        onSelectMode = { mode ->
                                       keywordsVm._uiState.update { it.copy(mode = mode) }
                        }
                    )
                    KeywordsContent(uiState)
                }
            }
        }
        // Each payload from the view model opens an adjustment sheet, for as long as the lifecycle
        // scope is active.
        lifecycleScope.launch {
            keywordsVm.adjustmentObservable().collect { handleAdjustmentAction(it) }
        }
    }

    /**
     * onStart and onResume can both run startAutoRefresh, but it cancels any existing timer first,
     * so only one timer is ever live.
     */
    override fun onResume() {
        super.onResume()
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

    /**
     * Stops the timer while the fragment is not in the foreground; onResume starts it again for
     * the Keywords section.
     */
    override fun onPause() {
        super.onPause()
        stopAutoRefresh()
    }

    /**
     * Calling stopAutoRefresh again after onPause does nothing, since cancel is skipped on a null
     * timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopAutoRefresh()
    }

    private fun startAutoRefresh() {
        // Cancelling first keeps repeated starts from stacking timers.
        stopAutoRefresh()
        refreshTimer = Timer().apply {
            // REFRESH_DELAY is both the initial delay and the period, so the first tick comes
            // 300000 ms after start and then every 300000 ms.
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the timer's own thread, so the UI work is posted to the
                    // main thread; if the activity is gone, the tick is dropped.
                    activity?.runOnUiThread {
                        // The fragment may have been removed between scheduling and running, so
                        // the table is only touched while it is still attached.
                        if (isAdded && !isDetached) {
                            adjustTableMaxHeight()

                        }
                    }
                }
            }, REFRESH_DELAY, REFRESH_DELAY)
        }
    }

    private fun stopAutoRefresh() {
        refreshTimer?.cancel()
        refreshTimer = null
    }

    override fun showProgress(canCancel: Boolean) {
        super.showProgress(canCancel)
    }

    /**
     * Builds the side-sheet arguments from the payload and the current store. With sidebar start A
     * and end B, both dateRange and date become "A ~ B"; with no store, both are empty strings.
     */
    private fun handleAdjustmentAction(payload: AdvertisingKeywordsActionPayload) {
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
        // Shown on the parent manager under the tag "AdjustmentSheet"; after an update, onUpdated
        // reloads keywords for the store when one is known.
        val fragment = AdjustmentKeywordsSideSheetFragment.newInstance(args)
        fragment.show(parentFragmentManager, "AdjustmentSheet")
    }
    /**
     * 展开方法
     */
    private fun setExpand(nodeBean: NodeBean) {
        // The elvis return fires when data holds no value or when toRoom() yields null, and in
        // that case no expand state is changed.
        expand = data.value?.let {
            nodeTree(NodeBeanToTreeBean(nodeBean), it).toRoom()
        } ?: return
        expand?.let {
            // Nodes whose text contains "Campaign-" use the store-level regionParentCode; other
            // nodes use their own onlyCodeFlag, or an empty string when it is null.
            expandName = if (nodeBean.text?.contains("Campaign-") == true) {
                regionParentCode
            } else {
                nodeBean.onlyCodeFlag ?: ""
            }
            this.nodeBean = nodeBean
            binding.tree.dataList = data.value!!.nodeBeanList
        }
    }
}

/**
 * Rounded, bordered label button; border and text turn blue when [selected].
 */
@Composable
internal fun KeywordsButton(modifier: Modifier = Modifier, text: String, selected: Boolean = false) {
    // The 36dp minimum height keeps the button size steady for short labels; the width comes from
    // the caller's modifier.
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

/**
 * Clickable dropdown label with a trailing arrow. The text color is B600 while expanded, N700 when
 * text equals selectedText, and N111 otherwise. The text is bold when it is selected or when bold
 * is set.
 */
@Composable
fun SpannerItem(
    modifier: Modifier = Modifier,
    text: String,
    expanded: Boolean = false,
    selectedText: String = "",
    bold:Boolean = false,
    @DrawableRes iconRes: Int = R.drawable.arrow_down,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = modifier
            .clickableExt { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // weight(1f, false) lets the text shrink to leave room for the 2dp spacer and the 14dp
        // icon without forcing the row to fill its width.
        MiddleEllipsisText(
            text,
            modifier = Modifier
                .weight(1f, false),
            style = TextStyle(
                textAlign = TextAlign.Right,
                fontSize = 14.sp,
                lineHeight = 14.sp,
                color = if (expanded) Variables.B600
                else if (selectedText == text) Variables.N700
                else Variables.N111,
                fontWeight = if (selectedText == text || bold) FontWeight.W600 else FontWeight.W400
            )
        )
        SpacerWidth(2.dp)
        // The same icon resource is used in both states; when expanded it is rotated 180 degrees
        // and tinted B600.
        if (!expanded)
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = Variables.N700
            )
        else

            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(14.dp)
                    .rotate(180f),
                tint = Variables.B600
            )
    }
}

/**
 * Keyword row header: a 32dp colored icon tile, then a column with the status indicator, an
 * optional thumbnail and the keyword name on top, and the "投放" caption with an optional type label
 * below.
 */
@Composable
fun TouFang(
    showImage: Boolean,
    imageUrl: String? = null,
    text: String?,
    keyword: String,
    keywordName: String
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier
                .size(32.dp)
                .background(Color(0xFF6175FA), shape(6)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_put_in),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.White
            )
        }
        SpacerWidth(12.dp)
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    Modifier.size(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    DotOrPause(text)
                }
                SpacerWidth(3.dp)
                // With showImage set, an 18dp bordered thumbnail sits before the name; a null
                // imageUrl loads R.mipmap.img_default. Both branches draw the name on one line
                // with ellipsis.
                if (showImage) {
                    Box(
                        Modifier
                            .size(18.dp)
                            .border(
                                width = 0.5.dp,
                                color = Variables.bg,
                                shape = shape(2)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        AsyncImageWidget(
                            url = imageUrl ?: R.mipmap.img_default,
                            modifier = Modifier
                                .padding(0.5.dp)
                                .fillMaxWidth()
                        )
                    }
                    SpacerWidth(4.dp)
                    Text(
                        text = keywordName,
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        fontWeight = FontWeight(500),
                        color = Variables.N111,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                } else {
                    Text(
                        text = keywordName,
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        fontWeight = FontWeight(500),
                        color = Variables.N111,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            SpacerHeight(4.dp)
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "投放",
                    modifier = Modifier,
                    color = Variables.N700,
                    fontSize = 12.sp,
                    lineHeight = 18.sp,
                    fontWeight = FontWeight(400),
                )
                // An empty keyword shows only the caption. A keyword equal to "精准" gets a B600
                // label, and any other non-empty value gets NGreen.
                if (!TextUtils.isEmpty(keyword)) {
                    SpacerWidth(6.dp)
                    if (keyword == "精准") AdvKeywordsStateLabel(keyword, Variables.B600, isSmall = true)
                    else AdvKeywordsStateLabel(keyword, Variables.NGreen, isSmall = true)
                }
            }
        }
    }
}

/**
 * Draws nothing for empty text. Checks run in order and ignore case, so "sbv" shows "SBV" in
 * green, and a text containing both "SB" and "SP" takes the SB branch.
 */
@Composable
fun StateView(text: String) {
    if (TextUtils.isEmpty(text)) return
    if (text.contains("SB", ignoreCase = true)) {
        AdvKeywordsStateLabel(text.uppercase(Locale.CHINA), Variables.NGreen, isSmall = true)
    } else if (text.contains("SP", ignoreCase = true)) {
        // Any text containing "SP" but not "SB" is shown as exactly "SP", so "sp-auto" displays
        // "SP".
        AdvKeywordsStateLabel("SP", Variables.orange_8e3a, isSmall = true)
    } else {
        // Texts containing neither marker are uppercased with Locale.CHINA and shown in B600.
        AdvKeywordsStateLabel(text.uppercase(Locale.CHINA), Variables.B600, isSmall = true)
    }
}

/**
 * Exact, case-sensitive match: "enabled" draws a 9dp green dot, "paused" draws two bars, and
 * anything else, including null or "Enabled", falls through to the image.
 */
@Composable
fun DotOrPause(state: String?) {
    if (state == "enabled") {
        DotView(Modifier.size(9.dp), Variables.NGreen)
    } else if (state == "paused") {
        // Pause icon: two 3x10 bars in a row, 2dp apart
        RowArrangement(Modifier, RowArrangement.VerticalCenter) {
            Box(Modifier.size(3.dp, 10.dp).background(Variables.N500))
            SpacerWidth(2.dp)
            Box(Modifier.size(3.dp, 10.dp).background(Variables.N500))
        }
    } else {
        // The fallback drawable is shown at 16dp, which fills the 16dp box that TouFang wraps
        // around this indicator.
        ImageWidget(R.drawable.adv_state_pigeonhole, Modifier.size(16.dp))
    }
}
