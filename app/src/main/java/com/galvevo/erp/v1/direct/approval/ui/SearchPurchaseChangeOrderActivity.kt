package com.galvevo.erp.v1.direct.approval.ui

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvevo.erp.v1.bean.ApprovalChangeOrderBean
import com.galvevo.erp.v1.direct.approval.adapter.ApprovalBatchChangeOrderAdapter
import com.galvevo.erp.v1.direct.approval.model.ApprovalModel
import com.galvevo.erp.v2.app.base.BaseSearchActivity
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** Searches the change orders by one field (change order no., purchase order no., buyer, creator, product, SKU, remark). */
class SearchPurchaseChangeOrderActivity : BaseSearchActivity() {
    private val params = listOf("order_sn", "purchase_order_sn", "buyer", "create_realname", "product_name", "sku", "remark")
    private val data = mutableListOf<ApprovalChangeOrderBean.ListBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val field = Spinner(this).apply { adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, searchFields) }
        val input = EditText(this).apply { imeOptions = EditorInfo.IME_ACTION_SEARCH; isSingleLine = true }
        val adapter = ApprovalBatchChangeOrderAdapter(this, data)
        input.setOnEditorActionListener { _, _, _ ->
            ApprovalModel().loadPurchaseChangeOrder(0, 20, search_field = params.getOrElse(field.selectedItemPosition) { params[0] },
                search_value = input.text.toString().trim(), supplier_ids = null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data.clear(); data.addAll(it.data?.list.orEmpty()); adapter.notifyDataChanged() }, {})
            true
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(LinearLayout(context).apply { addView(field); addView(input, LinearLayout.LayoutParams(0, -2, 1f)) })
            addView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter })
        })
    }
}
