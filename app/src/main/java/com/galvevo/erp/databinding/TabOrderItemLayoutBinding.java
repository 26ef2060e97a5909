/*
 * Types the view binding for the tab_order_item_layout layout and holds the
 * CountDetailOrderViewModel it displays. Every inflate and bind factory ends in a ViewDataBinding
 * inflation or bind call with that layout id, so callers get back the concrete subclass made for
 * the layout. setVm is left to that subclass, which records the model and schedules a rebind.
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
import com.galvevo.erp.v2.viewmodel.state.CountDetailOrderViewModel;

public abstract class TabOrderItemLayoutBinding extends ViewDataBinding {
  /**
   * Current view model, read by getVm and by the subclass when it rebinds; it stays null until
   * setVm is called.
   */
  @Bindable
  protected CountDetailOrderViewModel mVm;

  protected TabOrderItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable CountDetailOrderViewModel vm);

  @Nullable
  public CountDetailOrderViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static TabOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabOrderItemLayoutBinding>inflateInternal(inflater, R.layout.tab_order_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TabOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<TabOrderItemLayoutBinding>inflateInternal(inflater, R.layout.tab_order_item_layout, null, false, component);
  }

  @NonNull
  public static TabOrderItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabOrderItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from tab_order_item_layout, since bind looks the
    // binding up by that layout id.
    return (TabOrderItemLayoutBinding)bind(component, view, R.layout.tab_order_item_layout);
  }
}
