package com.galvevo.erp.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.galvevo.erp.common.databinding.ItemTopSearchViewBinding

/** The search bar of a search page (the first commit's item_top_search_view): the field, its clear icon and 取消. */
class TopSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val bind = ItemTopSearchViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var clearCall: () -> Unit = {}

    init {
        bind.ivClear.setOnClickListener { clear(); clearCall() }
    }

    /** [call] gets the text when the keyboard's search key is hit. */
    fun setSearchCallback(call: (String) -> Unit) = bind.etSearch.setOnEditorActionListener { v, action, _ ->
        (action == EditorInfo.IME_ACTION_SEARCH).also { if (it) call(v.text.toString()) }
    }

    fun setTextChangeCall(call: (String?) -> Unit) = bind.etSearch.doAfterTextChanged {
        bind.ivClear.isVisible = !it.isNullOrEmpty()
        call(it?.toString())
    }

    fun setClearCallback(call: () -> Unit) { clearCall = call }

    fun setCancelCallback(call: () -> Unit) = bind.tvCancel.setOnClickListener { call() }

    fun clear() = bind.etSearch.setText("")
}
