package com.galvevo.erp.v2.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

// Written from its caller ItemHomeSalesLeaderboardLayoutBinding (the old home's leaderboard card): the build's leaderboard view.
class SalesLeaderboardsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CommonSalesLeaderboardsView(context, attrs)

// Written from its caller ItemHomeSalesLeaderboardLayoutBinding: the order-quantity picker of that card (no member called).
class V2UpDownArrowPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
