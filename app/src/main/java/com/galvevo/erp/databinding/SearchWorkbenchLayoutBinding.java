package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.galvevo.erp.v2.ui.widget.ui.common.flow.FlowLayout;
import com.galvevo.erp.v2.viewmodel.state.SearchWorkbenchViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding of search_workbench_layout, written from its caller SearchWorkbenchFragment (variable vm). */
public abstract class SearchWorkbenchLayoutBinding extends ViewDataBinding {
    @NonNull public final LinearLayout clSearch;
    @NonNull public final EditText etValue;
    @NonNull public final FlowLayout flowLayout;
    @NonNull public final ImageView ivDelete;
    @NonNull public final ImageView ivSearchClear;
    @NonNull public final LinearLayout llTop;
    @NonNull public final RecyclerView rvList;
    @NonNull public final SmartRefreshLayout smartRefreshLayout;
    @NonNull public final TextView tvASIN;
    @NonNull public final TextView tvCancel;
    @Bindable
    protected SearchWorkbenchViewModel mVm;

    protected SearchWorkbenchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout clSearch,
            EditText etValue, FlowLayout flowLayout, ImageView ivDelete, ImageView ivSearchClear, LinearLayout llTop,
            RecyclerView rvList, SmartRefreshLayout smartRefreshLayout, TextView tvASIN, TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSearch = clSearch;
        this.etValue = etValue;
        this.flowLayout = flowLayout;
        this.ivDelete = ivDelete;
        this.ivSearchClear = ivSearchClear;
        this.llTop = llTop;
        this.rvList = rvList;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvASIN = tvASIN;
        this.tvCancel = tvCancel;
    }

    public static SearchWorkbenchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SearchWorkbenchLayoutBinding>inflateInternal(inflater, R.layout.search_workbench_layout, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SearchWorkbenchLayoutBinding bind(@NonNull View view) {
        return (SearchWorkbenchLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_workbench_layout);
    }

    @Nullable
    public SearchWorkbenchViewModel getVm() { return mVm; }

    public abstract void setVm(@Nullable SearchWorkbenchViewModel vm);
}
