/*
 * Binds the purchase-plan batch detail layout through the data binding library, exposing one
 * ComposeView that hosts Compose UI. The non-deprecated inflate and bind overloads supply
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.activity_purchase_plan_batch_detail to ViewDataBinding to do the inflating or binding.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvevo.erp.R;

/**
 * 采购计划批次详情Page布局
 */
public abstract class ActivityPurchasePlanBatchDetailBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the mapped views and never reassigned.
   */
  @NonNull
  public final ComposeView content;

  /**
   * The local field count is the number of observable fields this binding tracks; the subclass
   * passes 0.
   */
  protected ActivityPurchasePlanBatchDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static ActivityPurchasePlanBatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_purchase_plan_batch_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPurchasePlanBatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding built for that layout id.
    return ViewDataBinding.<ActivityPurchasePlanBatchDetailBinding>inflateInternal(inflater, R.layout.activity_purchase_plan_batch_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchasePlanBatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and left unattached, so the caller must attach the
    // binding's root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_purchase_plan_batch_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPurchasePlanBatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPurchasePlanBatchDetailBinding>inflateInternal(inflater, R.layout.activity_purchase_plan_batch_detail, null, false, component);
  }

  public static ActivityPurchasePlanBatchDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPurchasePlanBatchDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding by layout id, so this cast holds only when view was
    // inflated from this layout.
    return (ActivityPurchasePlanBatchDetailBinding)bind(component, view, R.layout.activity_purchase_plan_batch_detail);
  }
}
