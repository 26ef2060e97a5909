package com.galvevo.erp.v2.app.base

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** What a search screen looks for. */
enum class SearchType { PURCHASE_CHANGE_ORDER }

/** A search screen: the fields to search by come in the intent ("SEARCH_FIELDS"), in the order given. */
abstract class BaseSearchActivity : AppCompatActivity() {
    protected val searchFields: List<String> by lazy { intent.getStringArrayListExtra("SEARCH_FIELDS").orEmpty() }

    companion object {
        fun doSearch(context: Context, type: SearchType, fields: MutableList<String>, activity: Class<*>) =
            context.startActivity(Intent(context, activity).putExtra("SEARCH_TYPE", type.name).putStringArrayListExtra("SEARCH_FIELDS", ArrayList(fields)))
    }
}
