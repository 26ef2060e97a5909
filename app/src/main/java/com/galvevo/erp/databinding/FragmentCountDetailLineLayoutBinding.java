/*
 * Declares typed handles for the views of the fragment_count_detail_line_layout layout. It also
 * declares two bindable variables, a count-detail view model and a click proxy. Its static
 * factories inflate or attach that layout. Every factory ends in ViewDataBinding.inflateInternal
 * or bind with this one layout id, which returns the concrete subclass. Callers then set the
 * variables through setters left abstract, so the subclass decides which views must be rebound
 * when each one changes.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.galvevo.erp.R;
import com.galvevo.erp.v2.ui.fragment.count.detail.CountDetailOrderFragment;
import com.galvevo.erp.v2.ui.widget.CommOverviewFireView;
import com.galvevo.erp.v2.ui.widget.UpDownArrowPickerView;
import com.galvevo.erp.v2.ui.widget.chart.line.MaxMinLineChart;
import com.galvevo.erp.v2.viewmodel.state.CountDetailOrderViewModel;

public abstract class FragmentCountDetailLineLayoutBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Each view field is filled once, in the constructor, from views the subclass has already
   * located in the inflated tree, and is never reassigned.
   */
  @NonNull
  public final CommOverviewFireView coView;

  @NonNull
  public final View div;

  @NonNull
  public final FrameLayout ivScreenExp;

  @NonNull
  public final MaxMinLineChart lineChart;

  @NonNull
  public final View lineEmpty;

  @NonNull
  public final TextView t1;

  @NonNull
  public final UpDownArrowPickerView udOrderQt;

  @NonNull
  public final UpDownArrowPickerView upDownTime;

  /**
   * Holds the view model passed to setVm. The subclass reads it at the start of each bindings
   * pass, so changing it alone does not update any view.
   */
  @Bindable
  protected CountDetailOrderViewModel mVm;

  /**
   * Holds the click proxy passed to setClick. It is only returned by getClick; nothing in this
   * class applies it to a view.
   */
  @Bindable
  protected CountDetailOrderFragment.ProxyClick mClick;

  /**
   * _localFieldCount tells the base class how many observable slots to keep change listeners for.
   * The remaining arguments are the located views, stored as given.
   */
  protected FragmentCountDetailLineLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommOverviewFireView coView, View div, FrameLayout ivScreenExp,
      MaxMinLineChart lineChart, View lineEmpty, TextView t1, UpDownArrowPickerView udOrderQt,
      UpDownArrowPickerView upDownTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coView = coView;
    this.div = div;
    this.ivScreenExp = ivScreenExp;
    this.lineChart = lineChart;
    this.lineEmpty = lineEmpty;
    this.t1 = t1;
    this.udOrderQt = udOrderQt;
    this.upDownTime = upDownTime;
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
  public static FragmentCountDetailLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component and delegates to the four-argument overload,
    // which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @Deprecated
  @NonNull
  public static FragmentCountDetailLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for this layout id.
    return (FragmentCountDetailLineLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_count_detail_line_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCountDetailLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root is not added to any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @Deprecated
  @NonNull
  public static FragmentCountDetailLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCountDetailLineLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_count_detail_line_layout, null, false, component);
  }

  @NonNull
  public static FragmentCountDetailLineLayoutBinding bind(@NonNull View view) {
    // The view must come from fragment_count_detail_line_layout, since the two-argument overload
    // binds by that layout id and casts the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @Deprecated
  public static FragmentCountDetailLineLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCountDetailLineLayoutBinding)bind(component, view, R.layout.fragment_count_detail_line_layout);
  }
}
