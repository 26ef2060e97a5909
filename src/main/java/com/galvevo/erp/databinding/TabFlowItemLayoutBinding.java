/*
 * Declares the typed handle for the tab_flow_item_layout view tree, with six FontFamilyTextView
 * references and one CountDetailHomeViewModel variable. The static inflate and bind factories pass
 * that layout id to ViewDataBinding, which builds the concrete binding and returns it cast to this
 * type. Callers hand in a view model through setVm, whose body lives in the subclass, and read it
 * back with getVm.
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
import com.galvevo.erp.v2.ui.widget.FontFamilyTextView;
import com.galvevo.erp.v2.viewmodel.state.CountDetailHomeViewModel;

public abstract class TabFlowItemLayoutBinding extends ViewDataBinding {
  /**
   * Each tv field is non-null and fixed at construction; the subclass fills them from the view
   * array that the framework maps out of the layout.
   */
  @NonNull
  public final FontFamilyTextView tv1;

  @NonNull
  public final FontFamilyTextView tv2;

  @NonNull
  public final FontFamilyTextView tv3;

  @NonNull
  public final FontFamilyTextView tv4;

  @NonNull
  public final FontFamilyTextView tv5;

  @NonNull
  public final FontFamilyTextView tv6;

  @Bindable
  protected CountDetailHomeViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the shown subclass
   * passes 6.
   */
  protected TabFlowItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontFamilyTextView tv1, FontFamilyTextView tv2, FontFamilyTextView tv3,
      FontFamilyTextView tv4, FontFamilyTextView tv5, FontFamilyTextView tv6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
  }

  public abstract void setVm(@Nullable CountDetailHomeViewModel vm);

  @Nullable
  public CountDetailHomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static TabFlowItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so this overload differs from the four-argument one
    // only in which component is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabFlowItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabFlowItemLayoutBinding>inflateInternal(inflater, R.layout.tab_flow_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TabFlowItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabFlowItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TabFlowItemLayoutBinding>inflateInternal(inflater, R.layout.tab_flow_item_layout, null, false, component);
  }

  @NonNull
  public static TabFlowItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabFlowItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that is already inflated instead of inflating a new one; the layout id
    // tells the framework which binding to build for it.
    return (TabFlowItemLayoutBinding)bind(component, view, R.layout.tab_flow_item_layout);
  }
}
