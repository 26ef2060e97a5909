package com.galvevo.core.widegt.chart.marker

import com.galvevo.erp.common.widget.chart.line.LineRoundMarker

/** The ring on a highlighted value: one marker under two names. */
typealias RoundMarker = LineRoundMarker
