/*
 * Declares the binding for the after-sales count detail layout: four view references fixed at
 * construction, a bindable view model slot, and static factories. Each factory ends in
 * inflateInternal or bind with the same layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Callers get a concrete binding whose setVm drives later
 * updates.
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

import com.galvevo.erp.R;
import com.galvevo.erp.v2.ui.fragment.count.detail.widget.AppraiseWidgetClass;
import com.galvevo.erp.v2.ui.widget.CommonSalesLeaderboardsView;
import com.galvevo.erp.v2.viewmodel.state.CountDetailAfterSalesViewModel;

public abstract class FragmentCountDetailAfterSalesLayoutBinding extends ViewDataBinding {
  /**
   * chart and returnReasonChart hold nested bindings for included layouts, while coAppraise and
   * salesLeaderboardsView are plain views; all four are final and assigned once in the
   * constructor.
   */
  @NonNull
  public final ItemCountDetailSaleLayoutBinding chart;

  @NonNull
  public final AppraiseWidgetClass coAppraise;

  @NonNull
  public final ItemCountDetailSaleReturnReasonLayoutBinding returnReasonChart;

  @NonNull
  public final CommonSalesLeaderboardsView salesLeaderboardsView;

  /**
   * Only a subclass's setVm writes this, and getVm just returns it, so it reads null until setVm
   * is called.
   */
  @Bindable
  protected CountDetailAfterSalesViewModel mVm;

  protected FragmentCountDetailAfterSalesLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemCountDetailSaleLayoutBinding chart, AppraiseWidgetClass coAppraise,
      ItemCountDetailSaleReturnReasonLayoutBinding returnReasonChart,
      CommonSalesLeaderboardsView salesLeaderboardsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.coAppraise = coAppraise;
    this.returnReasonChart = returnReasonChart;
    this.salesLeaderboardsView = salesLeaderboardsView;
  }

  /**
   * Implementations record the model and mark the bindings that read it for the next rebind.
   */
  public abstract void setVm(@Nullable CountDetailAfterSalesViewModel vm);

  @Nullable
  public CountDetailAfterSalesViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCountDetailAfterSalesLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCountDetailAfterSalesLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot is passed through, so a non-null root with true adds the inflated view to root
    // at once.
    return ViewDataBinding.<FragmentCountDetailAfterSalesLayoutBinding>inflateInternal(inflater, R.layout.fragment_count_detail_after_sales_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCountDetailAfterSalesLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCountDetailAfterSalesLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false returns a detached view, which the caller must add to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentCountDetailAfterSalesLayoutBinding>inflateInternal(inflater, R.layout.fragment_count_detail_after_sales_layout, null, false, component);
  }

  public static FragmentCountDetailAfterSalesLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCountDetailAfterSalesLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one; the cast
    // expects the binding found for this layout id.
    return (FragmentCountDetailAfterSalesLayoutBinding)bind(component, view, R.layout.fragment_count_detail_after_sales_layout);
  }
}
