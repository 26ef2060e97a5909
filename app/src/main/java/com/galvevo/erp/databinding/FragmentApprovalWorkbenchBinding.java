package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevo.erp.R;
import com.galvevo.erp.v2.ui.fragment.approval.ApprovalWorkbenchFragment;
import com.galvevo.erp.v2.ui.widget.TopUpDownView;
import com.galvevo.erp.v2.viewmodel.request.ApprovalWorkbenchViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding of fragment_approval_workbench, written from its caller ApprovalWorkbenchFragment (variables vm, click). */
public abstract class FragmentApprovalWorkbenchBinding extends ViewDataBinding {
    @NonNull public final FrameLayout clRoot;
    @NonNull public final ImageView imageView3;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivSearch;
    @NonNull public final View line;
    @NonNull public final LinearLayout llBatch;
    @NonNull public final LinearLayout llMultipleDeal;
    @NonNull public final RecyclerView rvList;
    @NonNull public final SmartRefreshLayout smartRefreshLayout;
    @NonNull public final TopUpDownView tab1;
    @NonNull public final TopUpDownView tab2;
    @NonNull public final TopUpDownView tab3;
    @NonNull public final TopUpDownView tab4;
    @NonNull public final TextView tv1;
    @Bindable
    protected ApprovalWorkbenchViewModel mVm;
    @Bindable
    protected ApprovalWorkbenchFragment.ProxyClick mClick;

    protected FragmentApprovalWorkbenchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout clRoot, ImageView imageView3, ImageView ivBack, ImageView ivSearch, View line, LinearLayout llBatch,
            LinearLayout llMultipleDeal, RecyclerView rvList, SmartRefreshLayout smartRefreshLayout, TopUpDownView tab1,
            TopUpDownView tab2, TopUpDownView tab3, TopUpDownView tab4, TextView tv1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.imageView3 = imageView3;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.line = line;
        this.llBatch = llBatch;
        this.llMultipleDeal = llMultipleDeal;
        this.rvList = rvList;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.tv1 = tv1;
    }

    public static FragmentApprovalWorkbenchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<FragmentApprovalWorkbenchBinding>inflateInternal(inflater, R.layout.fragment_approval_workbench,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentApprovalWorkbenchBinding bind(@NonNull View view) {
        return (FragmentApprovalWorkbenchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_approval_workbench);
    }

    @Nullable
    public ApprovalWorkbenchViewModel getVm() { return mVm; }

    public abstract void setVm(@Nullable ApprovalWorkbenchViewModel vm);

    @Nullable
    public ApprovalWorkbenchFragment.ProxyClick getClick() { return mClick; }

    public abstract void setClick(@Nullable ApprovalWorkbenchFragment.ProxyClick click);
}
