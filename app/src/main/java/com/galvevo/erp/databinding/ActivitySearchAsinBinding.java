/*
 * Declares typed fields for the ASIN search screen's views plus a bindable CountViewModel slot,
 * leaving setVm to a concrete subclass. The inflate overloads all route to
 * ViewDataBinding.inflateInternal with R.layout.activity_search_asin, and the bind overloads route
 * to ViewDataBinding.bind with the same layout id, using DataBindingUtil's default component
 * whenever none is given.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvevo.core.widegt.NoScrollViewPager;
import com.galvevo.erp.R;
import com.galvevo.erp.v2.viewmodel.state.CountViewModel;

public abstract class ActivitySearchAsinBinding extends ViewDataBinding {
  @NonNull
  public final EditText etValue;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvASIN;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final NoScrollViewPager viewPager;

  @Bindable
  protected CountViewModel mVm;

  /**
   * Protected so that only a subclass can call it; it passes the binding component, root and local
   * field count to ViewDataBinding and stores each view argument as given.
   */
  protected ActivitySearchAsinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etValue, ImageView ivSearchClear, ConstraintLayout topLayout, TextView tvASIN,
      TextView tvCancel, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etValue = etValue;
    this.ivSearchClear = ivSearchClear;
    this.topLayout = topLayout;
    this.tvASIN = tvASIN;
    this.tvCancel = tvCancel;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable CountViewModel vm);

  @Nullable
  public CountViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySearchAsinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchAsinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding typed by the type argument.
    return ViewDataBinding.<ActivitySearchAsinBinding>inflateInternal(inflater, R.layout.activity_search_asin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchAsinBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root and false, routed through the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchAsinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchAsinBinding>inflateInternal(inflater, R.layout.activity_search_asin, null, false, component);
  }

  @NonNull
  public static ActivitySearchAsinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchAsinBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding chosen by layout id; the cast narrows it, so
    // view must be the root of activity_search_asin.
    return (ActivitySearchAsinBinding)bind(component, view, R.layout.activity_search_asin);
  }
}
