/*
 * Gives typed access to the views of the dialog_company_validity layout through the data-binding
 * library, holding two image views and two text views as public final fields. Each inflate or bind
 * overload without a component argument forwards to its deprecated twin with DataBindingUtil's
 * default component. Those twins call inflateInternal or the base bind with this layout id. The
 * fields are set only by the protected constructor, which a concrete subclass calls with views it
 * has already located and cast.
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

public abstract class DialogCompanyValidityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCompanyValidity;

  @NonNull
  public final TextView tvProlongValidity;

  @NonNull
  public final TextView tvValidityHint;

  /**
   * The superclass receives the component, root and local field count before the four views are
   * stored. The views arrive already cast, so no lookup happens here.
   */
  protected DialogCompanyValidityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivCompanyValidity, TextView tvProlongValidity,
      TextView tvValidityHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivCompanyValidity = ivCompanyValidity;
    this.tvProlongValidity = tvProlongValidity;
    this.tvValidityHint = tvValidityHint;
  }

  @NonNull
  public static DialogCompanyValidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCompanyValidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. A null root with false builds
    // a detached tree.
    return ViewDataBinding.<DialogCompanyValidityBinding>inflateInternal(inflater, R.layout.dialog_company_validity, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCompanyValidityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCompanyValidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is never attached and its root gets no parent
    // layout params.
    return ViewDataBinding.<DialogCompanyValidityBinding>inflateInternal(inflater, R.layout.dialog_company_validity, null, false, component);
  }

  public static DialogCompanyValidityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCompanyValidityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from dialog_company_validity, because the base bind picks
    // the binding class from that layout id.
    return (DialogCompanyValidityBinding)bind(component, view, R.layout.dialog_company_validity);
  }
}
