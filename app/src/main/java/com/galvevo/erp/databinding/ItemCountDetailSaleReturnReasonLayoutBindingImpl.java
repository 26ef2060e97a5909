package com.galvevo.erp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvevo.erp.R;

/** Holds the views of item_count_detail_sale_return_reason_layout; the page sets them itself. */
public class ItemCountDetailSaleReturnReasonLayoutBindingImpl extends ItemCountDetailSaleReturnReasonLayoutBinding {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_chart, 1);
        sViewsWithIds.put(R.id.pie_chart, 2);
        sViewsWithIds.put(R.id.return_reason_table, 3);
        sViewsWithIds.put(R.id.empty_layout, 4);
    }

    public ItemCountDetailSaleReturnReasonLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemCountDetailSaleReturnReasonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.github.mikephil.charting.charts.PieChart) bindings[2]
            , (com.galvevo.erp.v2.ui.fragment.count.detail.widget.ReturnReasonTableView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
