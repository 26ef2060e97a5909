package com.galvevo.erp.v1.direct.approval.persenter

import android.content.Context
import com.galvevo.base.BaseView

/** The warehouse pages' presenter: [type] is the request type that failures report to [view]. */
class HousePresenter(val context: Context?, val type: Int, val view: BaseView)
