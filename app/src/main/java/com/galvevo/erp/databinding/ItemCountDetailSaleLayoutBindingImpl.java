package com.galvevo.erp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvevo.erp.R;

/** Holds the views of item_count_detail_sale_layout; the page sets them itself. */
public class ItemCountDetailSaleLayoutBindingImpl extends ItemCountDetailSaleLayoutBinding {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cb_left_right, 1);
        sViewsWithIds.put(R.id.co_view, 2);
        sViewsWithIds.put(R.id.line_chart, 3);
    }

    public ItemCountDetailSaleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemCountDetailSaleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galvevo.erp.v2.ui.widget.LeftRightCheckView) bindings[1]
            , (com.galvevo.erp.v2.ui.widget.CommOverviewFireView) bindings[2]
            , (com.galvevo.erp.v2.ui.widget.chart.line.MaxMinLineChart) bindings[3]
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
