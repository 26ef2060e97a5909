/*
 * Declares the views of the fragment_home layout along with two bindable variables: a
 * HomeViewModel and a V2HomeFragment.ProxyClick handler. Besides plain views, it exposes the child
 * bindings of seven included layouts as final fields, which lets callers reach their views and
 * variables through this binding. The static inflate and bind methods route through the data
 * binding runtime for fragment_home, which supplies the concrete subclass. That subclass
 * implements setVm and setClick, and the getters return whatever those setters stored.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevo.erp.R;
import com.galvevo.erp.common.shape.view.BLLinearLayout;
import com.galvevo.erp.v2.ui.fragment.home.V2HomeFragment;
import com.galvevo.erp.v2.viewmodel.state.HomeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView bannerView;
    @NonNull
    public final BLLinearLayout bl1;
    @NonNull
    public final BLLinearLayout bl2;
    @NonNull
    public final ConstraintLayout clRoot;
    /**
     * The include fields are whole bindings of included layouts, not views. Their own views and
     * variables are reached through each of them.
     */
    @NonNull
    public final ItemHomeTop1LayoutBinding include1;
    @NonNull
    public final ItemHomeSalesLeaderboardLayoutBinding includeLeaderboard;
    @NonNull
    public final ItemHomeLinechartLayoutBinding includeLineChart;
    @NonNull
    public final ItemHomeMsgLayoutBinding includeMsg;
    @NonNull
    public final ItemHomeProfitSelesLayoutBinding includeProfitSales;
    @NonNull
    public final ItemHomeToolbarLayoutBinding includeToolbar;
    @NonNull
    public final ItemHomeInventoryDetailLayoutBinding includeWhDetail;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final LinearLayout ll1;
    @NonNull
    public final NestedScrollView scRoot;
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    /**
     * Read by getVm. Written only by the subclass's setVm.
     */
    @Bindable
    protected HomeViewModel mVm;
    /**
     * The click handler for the layout, read by getClick and written by setClick in the subclass.
     */
    @Bindable
    protected V2HomeFragment.ProxyClick mClick;

    /**
     * All seventeen views and include bindings are handed in already resolved, and each is stored
     * unchanged in its final field.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView bannerView, BLLinearLayout bl1, BLLinearLayout bl2,
            ConstraintLayout clRoot, ItemHomeTop1LayoutBinding include1,
            ItemHomeSalesLeaderboardLayoutBinding includeLeaderboard,
            ItemHomeLinechartLayoutBinding includeLineChart, ItemHomeMsgLayoutBinding includeMsg,
            ItemHomeProfitSelesLayoutBinding includeProfitSales,
            ItemHomeToolbarLayoutBinding includeToolbar,
            ItemHomeInventoryDetailLayoutBinding includeWhDetail, ImageView iv1, ImageView iv2,
            LinearLayout ll1, NestedScrollView scRoot, SmartRefreshLayout smartRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.bl1 = bl1;
        this.bl2 = bl2;
        this.clRoot = clRoot;
        this.include1 = include1;
        this.includeLeaderboard = includeLeaderboard;
        this.includeLineChart = includeLineChart;
        this.includeMsg = includeMsg;
        this.includeProfitSales = includeProfitSales;
        this.includeToolbar = includeToolbar;
        this.includeWhDetail = includeWhDetail;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.ll1 = ll1;
        this.scRoot = scRoot;
        this.smartRefresh = smartRefresh;
    }

    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_home into root, attaching it only if attachToRoot is true, and returns
        // the binding the runtime creates for it.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent. The caller must add getRoot to a container.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_home, otherwise the runtime cannot map it to this
        // binding type.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }

    @Nullable
    public HomeViewModel getVm() {
        return mVm;
    }

    /**
     * The subclass decides whether setting vm marks views dirty and requests a rebind.
     */
    public abstract void setVm(@Nullable HomeViewModel vm);

    @Nullable
    public V2HomeFragment.ProxyClick getClick() {
        return mClick;
    }

    /**
     * Like setVm, the effect on views depends on the subclass implementation.
     */
    public abstract void setClick(@Nullable V2HomeFragment.ProxyClick click);
}
