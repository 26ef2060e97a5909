/*
 * Declares the data-binding type for layout_guide01, which exposes an ImageView and two TextViews,
 * along with static factories that inflate or bind that layout. The object each factory returns
 * comes from the data binding library's lookup for the layout resource, so callers work with this
 * abstract type. Overloads that take no component fall back to
 * DataBindingUtil.getDefaultComponent, and the deprecated overloads let the caller pass one
 * explicitly.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvevo.erp.R;

/**
 * The deprecation suppression covers the overloads marked Deprecated that take a component
 * argument.
 */
@SuppressWarnings("deprecation")
public abstract class LayoutGuide01Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tvGuideHint1;

  @NonNull
  public final TextView tvGuideHint2;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks; the subclass supplies the three views it has already mapped.
   */
  protected LayoutGuide01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGuide, TextView tvGuideHint1, TextView tvGuideHint2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGuide = ivGuide;
    this.tvGuideHint1 = tvGuideHint1;
    this.tvGuideHint2 = tvGuideHint2;
  }

  @NonNull
  public static LayoutGuide01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default component, which is null unless one was set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGuide01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, attaching is left to inflateInternal, which hands
    // attachToParent to the inflater.
    return ViewDataBinding.<LayoutGuide01Binding>inflateInternal(inflater, R.layout.layout_guide01, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutGuide01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGuide01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutGuide01Binding>inflateInternal(inflater, R.layout.layout_guide01, null, false, component);
  }

  public static LayoutGuide01Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGuide01Binding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's protected static bind with this layout's id; the cast assumes the
    // view was inflated from layout_guide01.
    return (LayoutGuide01Binding)bind(component, view, R.layout.layout_guide01);
  }
}
