package com.galvevo.erp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevo.erp.R;
import com.galvevo.erp.v2.ui.fragment.approval.ApprovalWorkbenchFragment;
import com.galvevo.erp.v2.ui.widget.TopUpDownView;
import com.galvevo.erp.v2.viewmodel.request.ApprovalWorkbenchViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binds the title (vm.topFilterCurrentChecked), the tab labels (vm.tab1..tab3) and the clicks (click). */
public class FragmentApprovalWorkbenchBindingImpl extends FragmentApprovalWorkbenchBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 1);
        sViewsWithIds.put(R.id.imageView3, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.ll_batch, 6);
        sViewsWithIds.put(R.id.ll_multiple_deal, 7);
        sViewsWithIds.put(R.id.rv_list, 8);
        sViewsWithIds.put(R.id.smartRefreshLayout, 9);
        sViewsWithIds.put(R.id.tab1, 10);
        sViewsWithIds.put(R.id.tab2, 11);
        sViewsWithIds.put(R.id.tab3, 12);
        sViewsWithIds.put(R.id.tab4, 13);
        sViewsWithIds.put(R.id.tv1, 14);
    }

    private long mDirtyFlags = -1L;

    public FragmentApprovalWorkbenchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentApprovalWorkbenchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (FrameLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (View) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7],
                (RecyclerView) bindings[8], (SmartRefreshLayout) bindings[9], (TopUpDownView) bindings[10],
                (TopUpDownView) bindings[11], (TopUpDownView) bindings[12], (TopUpDownView) bindings[13], (TextView) bindings[14]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = -1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 == variableId) setVm((ApprovalWorkbenchViewModel) variable);
        else if (1 == variableId) setClick((ApprovalWorkbenchFragment.ProxyClick) variable);
        else return false;
        return true;
    }

    @Override
    public void setVm(@Nullable ApprovalWorkbenchViewModel vm) {
        this.mVm = vm;
        invalidateAll();
    }

    @Override
    public void setClick(@Nullable ApprovalWorkbenchFragment.ProxyClick click) {
        this.mClick = click;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) { mDirtyFlags |= 1L << localFieldId; }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        ApprovalWorkbenchViewModel vm = mVm;
        if (vm != null) {
            updateRegistration(0, vm.getTopFilterCurrentChecked());
            updateRegistration(1, vm.getTab1());
            updateRegistration(2, vm.getTab2());
            updateRegistration(3, vm.getTab3());
            tv1.setText(vm.getTopFilterCurrentChecked().get());
            tab1.setLabel(vm.getTab1().get());
            tab2.setLabel(vm.getTab2().get());
            tab3.setLabel(vm.getTab3().get());
            tab4.setLabel("时间");
        }
        ApprovalWorkbenchFragment.ProxyClick click = mClick;
        if (click != null) {
            ivBack.setOnClickListener(v -> click.clickBack());
            tv1.setOnClickListener(v -> click.clickFilter());
            imageView3.setOnClickListener(v -> click.clickFilter());
            ivSearch.setOnClickListener(v -> click.doSearch());
            tab1.setOnClickListener(v -> click.clickNav1());
            tab2.setOnClickListener(v -> click.clickNav2());
            tab3.setOnClickListener(v -> click.clickNav3());
            tab4.setOnClickListener(v -> click.clickNav4());
        }
    }
}
