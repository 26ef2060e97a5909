/*
 * Shows a platform picker popup: it loads platform items from CommonPlatformViewModel into a state
 * list, filters them by search text, and lists an "all" header row followed by one row per
 * matching item, with a confirm button. PickerPlatformUI owns all picker state: the header item,
 * the item list, search text, expanded flag and multiple-choice flag. It passes these state
 * objects by reference to private suspend wrappers, each launched on the supplied coroutine scope,
 * and the wrappers forward to the *Data and *Content functions. Loading happens once on first
 * composition. After each search change, selectAll re-derives the header's checked state.
 */
package com.galvevo.erp.v2.ui.widget.country

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.data.model.bean.PlatformItem
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.ui.compose.components.mail.EmptyView
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.viewmodel.request.CommonPlatformViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * Entry composable for the picker; callDismiss and the nullable onConfirm are handed through to
 * the confirmation step, and isInitialLoad and cacheKey steer the initial load.
 */
@Composable
fun PickerPlatformUI(
    platformViewModel: CommonPlatformViewModel,
    cacheKey: CacheType,
    isEnabled: Boolean,
    showPlatformButton: Boolean = false,
    platformButtonSelected: Boolean = false,
    onPlatformButtonChanged: (Boolean) -> Unit = {},
    scope: CoroutineScope = rememberCoroutineScope(),
    isInitialLoad: Boolean,
    callDismiss: () -> Unit,
    onConfirm: ((List<PlatformItem>) -> Unit)? = null
) {
    // The header row is a PlatformItem kept apart from platformItems; only its name and isChecked
    // are changed below, via copy, so the other constructor values stay as built here.
    val headerItem = remember { mutableStateOf(PlatformItem(-1, "全部", "", -1, false)) }
    val platformItems = remember { mutableStateListOf<PlatformItem>() }
    val searchTextField = remember { mutableStateOf("") }
    val isExpanded = remember { mutableStateOf(false) }
    val isMultipleChoice = remember { mutableStateOf(false) }

    // Recomputes the header from the items whose name contains the search text, ignoring case. The
    // header is checked only when every visible item is checked and at least one is visible. For
    // example, 3 visible with 3 checked gives checked, 3 visible with 2 checked gives unchecked,
    // and 0 visible gives unchecked rather than a vacuous true. The label becomes "全选" while a
    // search is active and "全部" otherwise. remember has no keys, which works because it captures
    // remembered state holders and reads their current values on each call.
    val selectAll: () -> Unit = remember {
        {
            val size = platformItems.filter { it.name.contains(searchTextField.value, ignoreCase = true) }.size
            val sizeChecked = platformItems.filter { it.name.contains(searchTextField.value, ignoreCase = true) }.filter { it.isChecked }.size
            val isAddCheck = size == sizeChecked && size != 0

            headerItem.value = if (!TextUtils.isEmpty(searchTextField.value)) {
                headerItem.value.copy(name = "全选", isChecked = isAddCheck)
            } else {
                headerItem.value.copy(name = "全部", isChecked = isAddCheck)
            }
        }
    }

    // This local deliberately shadows the onConfirm parameter for all code below, but its own key
    // list and lambda body still see the nullable parameter, because a Kotlin local is not in
    // scope inside its own initializer. The Boolean is forwarded as includeProductInfo.
    val onConfirm: (Boolean) -> Unit = remember(scope, platformViewModel, cacheKey, callDismiss, onConfirm) {
        { includeProductInfo ->
            scope.launch {
                confirmPlatforms(
                    includeProductInfo,
                    platformItems,
                    platformViewModel,
                    cacheKey,
                    callDismiss,
                    isExpanded,
                    isMultipleChoice,
                    headerItem,
                    onConfirm
                )
            }
        }
    }

    // Loads the list for the first time. Although it is keyed on isInitialLoad and cacheKey, it
    // only runs from the LaunchedEffect below, so a later change to those keys rebuilds the lambda
    // without reloading.
    val onInitData: () -> Unit = remember(scope, platformViewModel, isInitialLoad, cacheKey) {
        {
            scope.launch {
                loadPlatformItems(platformViewModel, isInitialLoad, cacheKey, platformItems, isMultipleChoice, headerItem)
            }
        }
    }
    // Re-initialises the item list without the cache key or load flag; used when switching between
    // single and multiple choice and when the user cancels.
    val initData: () -> Unit = remember(scope, platformViewModel) {
        {
            scope.launch {
                initPlatformItems(platformViewModel, platformItems)
            }
        }
    }

    // Row and header clicks go through here; they get the local Boolean onConfirm so a click can
    // confirm directly, and selectAll so the header can be refreshed after a toggle.
    val onPlatformItemCall: (Int, PlatformItem) -> Unit = remember(scope, onConfirm) {
        { index, item ->
            scope.launch {
                onPlatformItemClick(platformItems, item, index, onConfirm, selectAll, isMultipleChoice, searchTextField, headerItem)
            }
        }
    }

    // Keyed on Unit, so loading runs once per entry into composition and not on recomposition.
    LaunchedEffect(Unit) { onInitData() }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showPlatformButton) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Variables.white),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SpacerHeight(15.dp)
                // PlatformButton remembers its own selection, so platformButtonSelected only seeds
                // it on first composition.
                PlatformButton(onChanged = onPlatformButtonChanged, initialSelected = platformButtonSelected)
                SpacerHeight(3.dp)
            }
        }

        TopPopSurface(
            isMultipleChoice = isMultipleChoice.value,
            isSearch = false,
            placeholderSearch = null,
            confirmText = run {
                // Counts checked items across the whole list, not only those matching the search:
                // 5 items with 2 checked gives "确定(2)", and an empty list or no checks gives plain
                // "确定".
                val selected = platformItems.filter { it.isChecked }
                val selectedCount = selected.size
                if (platformItems.isEmpty() || selected.isEmpty()) "确定" else "确定(${selectedCount})"
            },
            onQueryTextChange = { txt ->
                searchTextField.value = txt ?: ""
                selectAll()
            },
            onButtonClicked = {
                isMultipleChoice.value = !isMultipleChoice.value
                initData()
            },
            onConfirmClicked = { confirmed ->
                if (!confirmed) {
                    // The cancel path resets items, collapses the popup and clears the header back
                    // to "全部" unchecked, discarding any selection.
                    initData()
                    isExpanded.value = false
                    headerItem.value = headerItem.value.copy(name = "全部", isChecked = false)
                } else {
                    // Passes true, so the explicit confirm button always requests product info.
                    onConfirm(true)
                }
            }
        ) {
            // The empty view uses the list's maximum height so the popup keeps its size; returning
            // ends the content lambda before the list is built.
            if (platformItems.isEmpty()) {
                EmptyView(modifier = Modifier.height(336.dp))
                return@TopPopSurface
            }

            LazyColumn(
                modifier = Modifier.heightIn(100.dp, max = 336.dp),
            ) {
                // The header is emitted as the first lazy item, ahead of the filtered rows.
                platformHeader(
                    this,
                    isMultipleChoice,
                    onPlatformItemCall,
                    headerItem,
                    searchTextField
                )

                // Uses the same case-insensitive contains filter as selectAll, so the header state
                // matches the visible rows; the index each row reports is its position in this
                // filtered list, not in platformItems.
                val items = platformItems.filter { it.name.contains(searchTextField.value, ignoreCase = true) }
                itemsIndexed(items) {
                    index, item -> PlatformItemRow(items, index, onPlatformItemCall)
                }
            }

            // Only single-choice mode adds this 16dp white strip below the list.
            if (!isMultipleChoice.value) {
                Box(
                    modifier = Modifier
                        .height(16.dp)
                        .background(Color.White)
                )
            }
        }
    }

}

/**
 * Multi-choice mode always shows the header. Single-choice mode shows it only while no search text
 * is entered, and it is left out once a search is active.
 */
private fun platformHeader(
    scope: LazyListScope,
    isMultipleChoice: MutableState<Boolean>,
    onPlatformItemCall: (Int, PlatformItem) -> Unit,
    allItem: MutableState<PlatformItem>,
    searchText: MutableState<String>
) {
    if (isMultipleChoice.value) {
        scope.item {
            MultiPlatformHeader(onPlatformItemCall, allItem)
        }
    } else if (TextUtils.isEmpty(searchText.value)) {
        scope.item {
            SinglePlatformHeader(onPlatformItemCall, allItem)
        }
    }
}

/**
 * A two-segment toggle between Amazon and multi-platform. Its state is seeded once from
 * initialSelected, because remember has no key, and onChanged reports each switch.
 */
@Composable
fun PlatformButton(
    onChanged: (Boolean) -> Unit = {},
    initialSelected: Boolean = true
) {
    val isMulti = remember { mutableStateOf(initialSelected) }

    Row(
        modifier = Modifier
            .height(38.dp)
            .clip(RoundedCornerShape(26.dp))
            .background(Variables.bg)
            .padding(3.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The Amazon segment is clickable only while multi is selected, so tapping the active
        // segment does nothing and onChanged fires only on a real change; its dark background
        // marks it as active.
        Row(
            modifier = Modifier
                .width(114.dp)
                .fillMaxHeight()
                .clip(RoundedCornerShape(26.dp))
                .background(if (isMulti.value) Color.Transparent else Variables.N111)
                .clickable(enabled = isMulti.value) {
                    isMulti.value = false
                    onChanged(false)
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(if (isMulti.value) R.drawable.ic_popup_amazon else R.drawable.ic_popup_amazon_selected),
                contentDescription = "Amazon",
                modifier = Modifier.size(16.dp)
            )
            Text(
                modifier = Modifier.padding(start = 4.dp),
                text = "Amazon",
                color = if (isMulti.value) Variables.N000 else Variables.white,
                fontSize = 14.sp
            )
        }

        SpacerWidth(8.dp)

        // Mirror of the Amazon segment: clickable only while Amazon is active, and dark-filled
        // while multi is selected.
        Row(
            modifier = Modifier
                .width(104.dp)
                .fillMaxHeight()
                .clip(RoundedCornerShape(20.dp))
                .background(if (!isMulti.value) Color.Transparent else Variables.N111)
                .clickable(enabled = !isMulti.value) {
                    isMulti.value = true
                    onChanged(true)
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(if (isMulti.value) R.drawable.ic_popup_multiplatform_selected else R.drawable.ic_popup_multiplatform),
                contentDescription = "MultiPlatform",
                modifier = Modifier.size(16.dp)
            )
            Text(
                modifier = Modifier.padding(start = 4.dp),
                text = "多平台",
                color = if (!isMulti.value) Variables.N000 else Variables.white,
                fontSize = 14.sp
            )
        }
    }
}

/**
 * A 44dp single-line row that shows the item name, colored by its checked flag, plus a check icon
 * when checked.
 */
@Composable
fun SpannerListItem(
    modifier: Modifier,
    item: PlatformItem
) {
    Surface(
        modifier = modifier
            .height(44.dp)
            .fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SpacerWidth(20.dp)
            Text(
                text = item.name,
                style = TextStyle(
                    color = if (item.isChecked) Variables.B700 else Variables.N111,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 20.sp
                )
            )

            // The weighted spacer pushes the check icon, and the trailing 20dp gap, to the row's
            // end.
            Spacer(modifier = Modifier.weight(1f))

            if (item.isChecked) {
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.ic_confirm_check),
                    contentDescription = null,
                    tint = Variables.B600
                )
            }

            SpacerWidth(20.dp)
        }
    }
}

/**
 * Forwards every argument unchanged and in the same order to confirmPlatformSelection; the state
 * holders it receives are the ones PickerPlatformUI remembers, so changes made there show up in
 * the UI.
 */
private suspend fun confirmPlatforms(
    includeProductInfo: Boolean,
    platformItems: SnapshotStateList<PlatformItem>,
    platformViewModel: CommonPlatformViewModel,
    cacheKey: CacheType,
    callDismiss: () -> Unit,
    isExpanded: MutableState<Boolean>,
    isMultipleChoice: MutableState<Boolean>,
    allItem: MutableState<PlatformItem>,
    onConfirm: ((List<PlatformItem>) -> Unit)?
) = confirmPlatformSelection(
    includeProductInfo,
    platformItems,
    platformViewModel,
    cacheKey,
    callDismiss,
    isExpanded,
    isMultipleChoice,
    allItem,
    onConfirm
)

/**
 * Forwards to loadPlatformItemsData, which fills the shared list and can update the
 * multiple-choice flag and header item, since all three are passed as mutable state.
 */
private suspend fun loadPlatformItems(
    platformViewModel: CommonPlatformViewModel,
    isInitialLoad: Boolean,
    cacheKey: CacheType,
    platformItems: SnapshotStateList<PlatformItem>,
    isMultipleChoice: MutableState<Boolean>,
    selectAllItem: MutableState<PlatformItem>
) = loadPlatformItemsData(
    platformViewModel,
    isInitialLoad,
    cacheKey,
    platformItems,
    isMultipleChoice,
    selectAllItem
)

/**
 * Forwards to initPlatformItemsData with only the view model and the shared item list.
 */
private suspend fun initPlatformItems(
    platformViewModel: CommonPlatformViewModel,
    platformItems: SnapshotStateList<PlatformItem>
) = initPlatformItemsData(platformViewModel, platformItems)

/**
 * Forwards a click to onPlatformItemClickData; the index is relative to the filtered list, and
 * selectAll is passed so the header can be recomputed afterwards.
 */
private suspend fun onPlatformItemClick(
    platformItems: SnapshotStateList<PlatformItem>,
    item: PlatformItem,
    index: Int,
    onConfirmChanged: (Boolean) -> Unit,
    selectAll: () -> Unit,
    isMultipleChoice: MutableState<Boolean>,
    searchText: MutableState<String>,
    selectAllItem: MutableState<PlatformItem>
) = onPlatformItemClickData(
    platformItems,
    item,
    index,
    onConfirmChanged,
    selectAll,
    isMultipleChoice,
    searchText,
    selectAllItem
)

/**
 * Header for multi-choice mode, drawn by MultiPlatformHeaderContent from the shared header state.
 */
@Composable
private fun MultiPlatformHeader(
    onPlatformItemCall: (Int, PlatformItem) -> Unit,
    allItem: MutableState<PlatformItem>
) = MultiPlatformHeaderContent(onPlatformItemCall, allItem)

/**
 * Header for single-choice mode, drawn by SinglePlatformHeaderContent; it is only emitted while
 * the search text is empty.
 */
@Composable
private fun SinglePlatformHeader(
    onPlatformItemCall: (Int, PlatformItem) -> Unit,
    allItem: MutableState<PlatformItem>
) = SinglePlatformHeaderContent(onPlatformItemCall, allItem)

/**
 * Draws one row from the filtered list at the given index through PlatformItemRowContent.
 */
@Composable
private fun PlatformItemRow(
    items: List<PlatformItem>,
    index: Int,
    onPlatformItemCall: (Int, PlatformItem) -> Unit
) = PlatformItemRowContent(items, index, onPlatformItemCall)
