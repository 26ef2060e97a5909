package com.galvevo.erp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.galvevo.erp.BR;
import com.galvevo.erp.R;
import com.galvevo.erp.v2.viewmodel.state.CountDetailOrderViewModel;

/** Binds the two halves: "name  orders  share" of the ad (promoted) and the natural (not promoted) orders. */
public class ItemCountOrderOrderFlowLayoutBindingImpl extends ItemCountOrderOrderFlowLayoutBinding {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cb_left_right, 1);
        sViewsWithIds.put(R.id.pie_chart, 2);
        sViewsWithIds.put(R.id.tv_left, 3);
        sViewsWithIds.put(R.id.tv_right, 4);
    }
    private boolean mDirty = true;

    public ItemCountOrderOrderFlowLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemCountOrderOrderFlowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.galvevo.erp.v2.ui.widget.LeftRightCheckView) bindings[1]
            , (com.github.mikephil.charting.charts.PieChart) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirty = true; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirty; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm != variableId) return false;
        setVm((CountDetailOrderViewModel) variable);
        return true;
    }

    @Override
    public void setVm(@Nullable CountDetailOrderViewModel vm) {
        this.mVm = vm;
        synchronized (this) { mDirty = true; }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) { mDirty = true; }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirty = false; }
        CountDetailOrderViewModel vm = mVm;
        if (vm == null) return;
        Observable[] fields = {vm.getAdsLeft(), vm.getVolumeOrderAdv(), vm.getCharLeftPc(), vm.getAdsRight(), vm.getVolumeOrderNature(), vm.getCharRightPc()};
        for (int i = 0; i < fields.length; i++) updateRegistration(i, fields[i]);
        tvLeft.setText(vm.getAdsLeft().get() + "  " + vm.getVolumeOrderAdv().get() + "  " + vm.getCharLeftPc().get());
        tvRight.setText(vm.getAdsRight().get() + "  " + vm.getVolumeOrderNature().get() + "  " + vm.getCharRightPc().get());
    }
}
