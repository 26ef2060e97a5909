/*
 * Binds the fragment_count_search_list_v3 layout to a V3CountViewModel variable and exposes the
 * bottom nav, list and refresh views from it as final fields. Each static inflate and bind entry
 * point ends in ViewDataBinding's inflateInternal or bind with this layout id. The overloads
 * without a component fill in DataBindingUtil's default component. The view model is read through
 * getVm, but storing it is left to the subclass's setVm.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevo.erp.R;
import com.galvevo.erp.v2.ui.widget.bottom.CountBottomNavClass;
import com.galvevo.erp.v2.viewmodel.state.V3CountViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base type for the layout's binding; the three view fields are set once in the constructor and
 * never change afterwards.
 */
public abstract class FragmentCountSearchListV3Binding extends ViewDataBinding {
    @NonNull
    public final CountBottomNavClass btNav;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Bindable view model slot, returned by getVm and assigned by a subclass's setVm; it may be
     * null until one is set.
     */
    @Bindable
    protected V3CountViewModel mVm;

    protected FragmentCountSearchListV3Binding(Object _bindingComponent, View _root,
            int _localFieldCount, CountBottomNavClass btNav, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btNav = btNav;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static FragmentCountSearchListV3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCountSearchListV3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by id and returns the binding created for it, cast
        // to this type; attachToRoot decides whether root receives the new tree.
        return ViewDataBinding.<FragmentCountSearchListV3Binding>inflateInternal(inflater, R.layout.fragment_count_search_list_v3, root, attachToRoot, component);
    }

    public static FragmentCountSearchListV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCountSearchListV3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent with attach false yields a detached tree, so the caller must add getRoot()
        // to a parent itself.
        return ViewDataBinding.<FragmentCountSearchListV3Binding>inflateInternal(inflater, R.layout.fragment_count_search_list_v3, null, false, component);
    }

    /**
     * Use on a view already inflated from this layout, for example one created without a binding.
     */
    public static FragmentCountSearchListV3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCountSearchListV3Binding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only if the view came from fragment_count_search_list_v3, since the
        // binding is resolved by that layout id.
        return (FragmentCountSearchListV3Binding)bind(component, view, R.layout.fragment_count_search_list_v3);
    }

    @Nullable
    public V3CountViewModel getVm() {
        return mVm;
    }

    /**
     * Abstract so the concrete binding decides what storing a view model triggers.
     */
    public abstract void setVm(@Nullable V3CountViewModel vm);
}
