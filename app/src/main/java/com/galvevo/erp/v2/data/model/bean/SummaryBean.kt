/*
 * Carries a turn-summary flag with CountFilter entries, as a Serializable object.
 */
package com.galvevo.erp.v2.data.model.bean

import com.galvevo.erp.v2.ui.widget.CountFilter

import java.io.Serializable

data class SummaryBean(
    var isTurnSummary: Boolean,
    val summaryList: List<CountFilter>
) : Serializable
