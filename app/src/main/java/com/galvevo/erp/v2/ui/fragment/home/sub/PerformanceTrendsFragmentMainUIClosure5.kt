/*
 * Composes the performance trends screen as a callable lambda object. It shows a toolbar whose
 * back button pops the fragment's navigation stack, then a thin divider, then a pull-to-refresh
 * area that fills the rest of the column. The time, spanner selection, anchor view and up-status
 * state holders are shared with the toolbar's right-button closure. Chart data, table head and
 * body lists flow into the refresh widget's single footer item. The divider's view is written into
 * mAttachView, the same state object handed to the right-button closure.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.bean.chart.CombinedBeanItem
import com.galvevo.erp.v2.data.model.bean.home.TableBody
import com.galvevo.erp.v2.data.model.bean.home.TableHead
import com.galvevo.erp.v2.ui.compose.components.Toolbar
import com.galvevo.erp.v2.ui.compose.components.mail.SkeletonType
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.SmartRefreshWidget
import com.galvevo.erp.v2.viewmodel.request.LineDataBean
import com.jalsania.common.ext.nav
import kotlinx.coroutines.CoroutineScope

/**
 * Every input is kept as a constructor field so invoke can read it on each recomposition. The
 * MutableState and SnapshotStateList holders are passed by reference, so changes made through them
 * are seen by every closure that shares the same holder.
 */
internal class PerformanceTrendsFragmentMainUIClosure5(
    private val title: String?,
    private val fragment: PerformanceTrendsFragment,
    private val scope: CoroutineScope,
    private val tabIndex: Int,
    private val labels: List<String>,
    private val onSwitchClick: (Int) -> Unit,
    private val preTrendLineChartLiveData: LineDataBean?,
    private val combinedChartData: CombinedBeanItem?,
    private val mTableHead: SnapshotStateList<TableHead>,
    private val bodyList: SnapshotStateList<List<@JvmSuppressWildcards TableBody>>,
    private val time: MutableState<String?>,
    private val spannerTime: MutableState<SpannerTime?>,
    private val mAttachView: MutableState<View?>,
    private val isUpStatus: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val modifier = Modifier.fillMaxWidth().background(Variables.bg)

        Column(modifier = modifier) {
            val toolbarModifier = Modifier.background(Variables.bg)

            // Remembered per fragment, so recompositions hand Toolbar the same click instance
            // unless the fragment changes.
            val onNavClick = remember(fragment) {
                fun() {
                    fragment.nav().popBackStack()
                }
            }

            Toolbar(
                modifier = toolbarModifier,
                title = title,
                onNavClick = onNavClick,
                rightBtnCompose = { PerformanceTrendsFragmentMainUIClosure5x1x2(
                    fragment,
                    time,
                    spannerTime,
                    mAttachView,
                    isUpStatus
                )() }
            )

            // Full width, 0.5dp tall and painted with the screen background, so the view reads as
            // a thin divider line.
            val dividerModifier =
                Modifier.fillMaxWidth().height(0.5f.dp).background(Variables.bg)

            // The divider view doubles as the anchor view kept in mAttachView
            val factory = remember {
                // AndroidView calls the factory when it creates its view, not on every
                // recomposition, so mAttachView is set once for each view created.
                fun(it: Context): View {
                    val v = android.view.View(it)
                    mAttachView.value = v
                    return v
                }
            }

            AndroidView(
                factory = factory,
                modifier = dividerModifier
            )

            // weight comes from the Column scope, so the refresh area takes all the height left
            // after the toolbar and divider.
            val refreshModifier = Modifier.weight(1f)

            // With an empty list the widget gets no rows of its own, and all visible content comes
            // from the footer.
            val list = emptyList<String>()

            val skeleton = fragment.netReq.isSkeleton

            val ainSkeleton = SkeletonType.ChartsTale

            // Rebuilt only when scope or fragment changes; both are passed on to the refresh
            // closure.
            val onRefresh = remember(scope, fragment) {
                PerformanceTrendsFragmentMainUIClosure5x1x4x1(scope, fragment)
            }

            // The keys list most captured inputs, and when any of them changes the lambda is
            // rebuilt so the item sees fresh values. Its list argument is ignored, and exactly one
            // item is added, holding the content closure fed with the tab index, labels, switch
            // callback, time, chart data and table rows.
            val footer = remember(
                tabIndex,
                labels,
                onSwitchClick,
                preTrendLineChartLiveData,
                fragment,
                combinedChartData,
                mTableHead,
                bodyList
            ) {
                fun LazyListScope.(it: List<@JvmSuppressWildcards Any?>) {
                    item(
                        content = { PerformanceTrendsFragmentMainUIClosure5x1x5x1x1(
                            tabIndex,
                            labels,
                            onSwitchClick,
                            time,
                            combinedChartData,
                            fragment,
                            preTrendLineChartLiveData,
                            mTableHead,
                            bodyList
                        )(this) }
                    )
                }
            }

            SmartRefreshWidget(
                modifier = refreshModifier,
                list = list,
                hasError = false,
                isLastPage = false,
                skeleton = skeleton,
                ainSkeleton = ainSkeleton,
                onRefresh = onRefresh,
                coreType = true,
                footer = footer
            )
        }
    }
}
