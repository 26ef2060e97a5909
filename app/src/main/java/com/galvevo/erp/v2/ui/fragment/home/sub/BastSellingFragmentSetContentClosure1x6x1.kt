package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.compose.runtime.MutableState
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import kotlinx.coroutines.CoroutineScope

/** The date labels of the periods, for the period drop-down. */
internal class BastSellingFragmentSetContentClosure1x6x1(
    private val fragment: BastSellingFragment,
    private val spannerTimeState: MutableState<SpannerTime?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.countryViewModel.loadNewHomeList(fragment.netReq.midOb.value.orEmpty(), fragment.netReq.sidsOb.value.orEmpty()) {
            spannerTimeState.value = it
        }
    }
}
