package com.galvevo.erp.v2.ui.compose.components.loadmore

// Written from its callers (SwipeRefreshColumnLayout): pull down to refresh, pull up at the end to load more.
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

enum class SmartSwipeStateFlag { IDLE, REFRESHING, SUCCESS, ERROR }

/** Set once a finished refresh ([isRefresh]) or load-more has slid its header / footer back. */
data class SmartSwipeRefreshAnimateFinishing(val isFinishing: Boolean = false, val isRefresh: Boolean = false)

class SmartSwipeRefreshState {
    var refreshFlag by mutableStateOf(SmartSwipeStateFlag.IDLE)
    var loadMoreFlag by mutableStateOf(SmartSwipeStateFlag.IDLE)
    var smartSwipeRefreshAnimateFinishing by mutableStateOf(SmartSwipeRefreshAnimateFinishing())
    /** Pull distance in px: above 0 the header shows, below 0 the footer. */
    internal val offset = Animatable(0f)
    internal val busy get() = refreshFlag == SmartSwipeStateFlag.REFRESHING || loadMoreFlag == SmartSwipeStateFlag.REFRESHING
}

@Composable
fun rememberSmartSwipeRefreshState() = remember { SmartSwipeRefreshState() }

@Composable
fun SmartSwipeRefresh(
    state: SmartSwipeRefreshState,
    onRefresh: suspend () -> Unit,
    onLoadMore: suspend () -> Unit,
    isNeedRefresh: Boolean = true,
    isNeedLoadMore: Boolean = true,
    refreshComponent: @Composable () -> Unit,
    loadMoreComponent: @Composable () -> Unit,
    contentComponent: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val threshold = with(LocalDensity.current) { 60.dp.toPx() }
    val connection = remember(state, isNeedRefresh, isNeedLoadMore, threshold) {
        object : NestedScrollConnection {
            // While pulled, scrolling back takes the pull in first
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val o = state.offset.value
                if (state.busy || !(o > 0 && available.y < 0 || o < 0 && available.y > 0)) return Offset.Zero
                val n = if (o > 0) (o + available.y).coerceAtLeast(0f) else (o + available.y).coerceAtMost(0f)
                scope.launch { state.offset.snapTo(n) }
                return Offset(0f, n - o)
            }

            // What the list could not scroll (at its top or end) pulls the header / footer, at half speed
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                val y = available.y
                if (source != NestedScrollSource.UserInput || state.busy || !(y > 0 && isNeedRefresh || y < 0 && isNeedLoadMore)) return Offset.Zero
                scope.launch { state.offset.snapTo(state.offset.value + y / 2) }
                return Offset(0f, y)
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                val o = state.offset.value
                when {
                    state.busy || o == 0f -> return Velocity.Zero
                    o >= threshold -> {
                        state.smartSwipeRefreshAnimateFinishing = SmartSwipeRefreshAnimateFinishing()
                        state.refreshFlag = SmartSwipeStateFlag.REFRESHING
                        scope.launch { onRefresh() }
                        state.offset.animateTo(threshold)
                    }
                    o <= -threshold -> {
                        state.smartSwipeRefreshAnimateFinishing = SmartSwipeRefreshAnimateFinishing()
                        state.loadMoreFlag = SmartSwipeStateFlag.REFRESHING
                        scope.launch { onLoadMore() }
                        state.offset.animateTo(-threshold)
                    }
                    else -> state.offset.animateTo(0f)
                }
                return available
            }
        }
    }
    // Once the caller sets the outcome, show it a moment, then slide back
    LaunchedEffect(state.refreshFlag, state.loadMoreFlag) {
        val refresh = state.offset.value > 0
        val flag = if (refresh) state.refreshFlag else state.loadMoreFlag
        if (state.offset.value == 0f || flag == SmartSwipeStateFlag.REFRESHING) return@LaunchedEffect
        if (flag != SmartSwipeStateFlag.IDLE) delay(500)
        state.offset.animateTo(0f)
        if (refresh) state.refreshFlag = SmartSwipeStateFlag.IDLE else state.loadMoreFlag = SmartSwipeStateFlag.IDLE
        state.smartSwipeRefreshAnimateFinishing = SmartSwipeRefreshAnimateFinishing(true, refresh)
    }
    Box(Modifier.clipToBounds().nestedScroll(connection)) {
        Box(Modifier.graphicsLayer { translationY = state.offset.value }) { contentComponent() }
        Box(Modifier.align(Alignment.TopCenter).graphicsLayer { translationY = state.offset.value - size.height }) { refreshComponent() }
        Box(Modifier.align(Alignment.BottomCenter).graphicsLayer { translationY = state.offset.value + size.height }) { loadMoreComponent() }
    }
}
