/*
 * Declares the bindable order-detail layout. It exposes a sales leaderboard widget and the
 * bindings of two included sections, one of them the line-chart section. It carries the same
 * view-model and click-proxy variables as that section. Static factories inflate or bind
 * fragment_count_detail_order_layout and return the concrete subclass. That subclass's bindings
 * pass forwards the variables into the included bindings.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.galvevo.erp.R;
import com.galvevo.erp.v2.ui.fragment.count.detail.CountDetailOrderFragment;
import com.galvevo.erp.v2.ui.widget.CommonSalesLeaderboardsView;
import com.galvevo.erp.v2.viewmodel.state.CountDetailOrderViewModel;

public abstract class FragmentCountDetailOrderLayoutBinding extends androidx.databinding.ViewDataBinding {
  /**
   * cazFlow and includeOrderAnalyze are binding objects of included layouts, not views. Their view
   * model is reassigned from this binding whenever its own view model changes, so values set on
   * them directly are replaced then.
   */
  @NonNull
  public final ItemCountOrderOrderFlowLayoutBinding cazFlow;

  @NonNull
  public final FragmentCountDetailLineLayoutBinding includeOrderAnalyze;

  @NonNull
  public final CommonSalesLeaderboardsView salesLeaderboardsView;

  /**
   * Read by the subclass on each bindings pass and passed on to both included bindings.
   */
  @Bindable
  protected CountDetailOrderViewModel mVm;

  /**
   * The subclass passes this on to includeOrderAnalyze only.
   */
  @Bindable
  protected CountDetailOrderFragment.ProxyClick mClick;

  /**
   * _localFieldCount covers both the view-model strings and the two included bindings, which the
   * subclass also observes.
   */
  protected FragmentCountDetailOrderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemCountOrderOrderFlowLayoutBinding cazFlow,
      FragmentCountDetailLineLayoutBinding includeOrderAnalyze,
      CommonSalesLeaderboardsView salesLeaderboardsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cazFlow = cazFlow;
    this.includeOrderAnalyze = includeOrderAnalyze;
    this.salesLeaderboardsView = salesLeaderboardsView;
  }

  public abstract void setVm(@Nullable CountDetailOrderViewModel vm);

  @Nullable
  public CountDetailOrderViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable CountDetailOrderFragment.ProxyClick click);

  @Nullable
  public CountDetailOrderFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentCountDetailOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @Deprecated
  @NonNull
  public static FragmentCountDetailOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCountDetailOrderLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_count_detail_order_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCountDetailOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @Deprecated
  @NonNull
  public static FragmentCountDetailOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCountDetailOrderLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_count_detail_order_layout, null, false, component);
  }

  @NonNull
  public static FragmentCountDetailOrderLayoutBinding bind(@NonNull View view) {
    // The view must come from fragment_count_detail_order_layout, since the overload below binds
    // by that id and casts.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @Deprecated
  public static FragmentCountDetailOrderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCountDetailOrderLayoutBinding)bind(component, view, R.layout.fragment_count_detail_order_layout);
  }
}
