/*
 * Binding for the warning detail layout with no variables or expressions. Its constructor finds
 * the views with ids once through mapBindings and hands them up in slot order. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty flag, so a rebind only sets and clears
 * it.
 */
package com.galvevo.erp.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.galvevo.erp.R;

public class ActivityWarningDetailBindingImpl extends ActivityWarningDetailBinding {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps a view id to its bindings slot, which follows the super constructor's parameter
        // order; slot 0 stays for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.layoutFinance, 2);
        sViewsWithIds.put(R.id.layoutStock, 3);
        sViewsWithIds.put(R.id.rvLogs, 4);
        sViewsWithIds.put(R.id.smartRefresh, 5);
        sViewsWithIds.put(R.id.tvFinanceCount, 6);
        sViewsWithIds.put(R.id.tvFinanceMetric, 7);
        sViewsWithIds.put(R.id.tvFinanceReport, 8);
        sViewsWithIds.put(R.id.tvStockCount, 9);
        sViewsWithIds.put(R.id.tvStockMetric, 10);
        sViewsWithIds.put(R.id.tvStockProductType, 11);
        sViewsWithIds.put(R.id.tvTime, 12);
        sViewsWithIds.put(R.id.tvTitle, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWarningDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the 13 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ActivityWarningDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after the tag check, so setRootTag can link the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only flag used; any nonzero value means a rebind is pending.
        synchronized(this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until executeBindings runs.
        synchronized(this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { return true; }

    /**
     * false: with no observed fields (count 0 above), no change notification needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        // With no expressions, a rebind only clears the flags.
        synchronized(this) { mDirtyFlags = 0; }
    }
    /**
     * Though it is declared last, this initializer runs right after the super call, so the
     * all-ones value lasts only until invalidateAll sets 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
