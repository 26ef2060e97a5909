package com.galvevo.erp.v2.ui.widget

/** One text of an overview cell: its text, size (sp) and colour. */
data class OverviewItem(val text: String? = "", val size: Float = 13f, val color: Int = 0)

/**
 * An overview cell: a title ([ov1]), a figure ([ov2]) and a note ([ov3]); as an evaluation record, where it came
 * from ([origin]: 1 input, 2 operator rating, 3 customer comment), when ([createTime]) and what it says ([params]).
 */
data class OverviewBean(
    val ov1: OverviewItem? = null,
    val ov2: OverviewItem? = null,
    val ov3: OverviewItem? = null,
    val origin: Int = 0,
    val createTime: String = "",
    val params: String = "",
)
