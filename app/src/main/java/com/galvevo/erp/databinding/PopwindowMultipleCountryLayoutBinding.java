/*
 * Declares the abstract data-binding class for popwindow_multiple_country_layout, with typed
 * fields for its search box, check box, two RecyclerViews, cancel and confirm texts, and several
 * plain views. The static inflate and bind methods pass the layout id to ViewDataBinding's
 * inflateInternal or bind, which create and return a concrete instance. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). The deprecated overloads let
 * callers pass a component of their own.
 */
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevo.erp.R;

/**
 * Abstract, so instances are obtained through the static factories below rather than constructed
 * directly.
 */
public abstract class PopwindowMultipleCountryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox ckBox;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchClear;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View llBg1;

  @NonNull
  public final LinearLayout llBg2;

  @NonNull
  public final View llBg3;

  /**
   * Held as a plain View like llBg1, llBg3 and offsetLine, with no narrower type.
   */
  @NonNull
  public final View noData;

  @NonNull
  public final View offsetLine;

  @NonNull
  public final RecyclerView rvLeftList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Protected, for use by the concrete binding. Each view argument is stored unchanged in its
   * final field.
   */
  protected PopwindowMultipleCountryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox ckBox, EditText etSearch, ImageView ivSearch,
      ImageView ivSearchClear, View llBg1, LinearLayout llBg2, View llBg3, View noData,
      View offsetLine, RecyclerView rvLeftList, RecyclerView rvList, TextView tvCancel,
      TextView tvConfirm) {
    // The superclass keeps the binding component and root. It also uses the local field count to
    // size its tracking of observed variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.ckBox = ckBox;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.ivSearchClear = ivSearchClear;
    this.llBg1 = llBg1;
    this.llBg2 = llBg2;
    this.llBg3 = llBg3;
    this.noData = noData;
    this.offsetLine = offsetLine;
    this.rvLeftList = rvLeftList;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static PopwindowMultipleCountryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default binding component and defers to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopwindowMultipleCountryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout, may attach it to parent, and returns the binding tied
    // to the inflated root.
    return ViewDataBinding.<PopwindowMultipleCountryLayoutBinding>inflateInternal(inflater, R.layout.popwindow_multiple_country_layout, parent, attachToParent, component);
  }

  @NonNull
  public static PopwindowMultipleCountryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and has no parent, so the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopwindowMultipleCountryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed as null and attachment as false, so the caller must place the returned
    // root.
    return ViewDataBinding.<PopwindowMultipleCountryLayoutBinding>inflateInternal(inflater, R.layout.popwindow_multiple_country_layout, null, false, component);
  }

  @NonNull
  public static PopwindowMultipleCountryLayoutBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopwindowMultipleCountryLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind yields the binding for this view and layout id. The cast
    // narrows it to this type.
    return (PopwindowMultipleCountryLayoutBinding)bind(component, view, R.layout.popwindow_multiple_country_layout);
  }
}
