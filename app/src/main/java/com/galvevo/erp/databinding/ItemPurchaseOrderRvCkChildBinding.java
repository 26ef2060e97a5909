/*
 * Keeps references to the eight required child views of R.layout.item_purchase_order_rv_ck_child,
 * whose root is a FrameLayout. It checks the same IDs in the same order as
 * ItemPurchaseOrderRvChildBinding, but it is a separate type tied to a different layout, so one
 * binding cannot be used where the other is expected. inflate hands the tree to bind, which builds
 * the holder only when every lookup succeeds.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;
import com.galvevo.erp.common.shape.view.BLConstraintLayout;

/**
 * Instances come only from bind and cannot change afterwards, because every view reference is
 * final.
 */
public final class ItemPurchaseOrderRvCkChildBinding implements ViewBinding {
  /**
   * This view is not found by ID, because bind casts the view passed to it, so that view must be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLConstraintLayout blConstraintLayout;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivSymbol;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so every instance passes through the null checks in bind.
   */
  private ItemPurchaseOrderRvCkChildBinding(@NonNull FrameLayout rootView,
      @NonNull BLConstraintLayout blConstraintLayout, @NonNull ImageView ivLeft,
      @NonNull ImageView ivSymbol, @NonNull TextView tvMoney, @NonNull TextView tvNum,
      @NonNull TextView tvSku, @NonNull TextView tvStore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blConstraintLayout = blConstraintLayout;
    this.ivLeft = ivLeft;
    this.ivSymbol = ivSymbol;
    this.tvMoney = tvMoney;
    this.tvNum = tvNum;
    this.tvSku = tvSku;
    this.tvStore = tvStore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseOrderRvCkChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseOrderRvCkChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, and the parent, when given, only
    // supplies LayoutParams. Attaching is done separately by addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_purchase_order_rv_ck_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an ID is missing, the root is already attached when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseOrderRvCkChildBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was missing.
    int id;
    // A failed lookup breaks out of this labeled block, and the only normal exit is the return at
    // its end.
    missingId: {
      id = R.id.bl_constraintLayout;
      // Only the root's descendants are searched, and the result is null when nothing carries the
      // ID.
      BLConstraintLayout blConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (blConstraintLayout == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivSymbol;
      ImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvSku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a missing ID is reported before
      // a root of the wrong type would throw ClassCastException.
      return new ItemPurchaseOrderRvCkChildBinding((FrameLayout) rootView, blConstraintLayout,
          ivLeft, ivSymbol, tvMoney, tvNum, tvSku, tvStore, tvTitle);
    }
    // For example, if the first four lookups succeed and tvNum is absent, id is R.id.tvNum and the
    // message ends in ":id/tvNum". tvSku, tvStore and tvTitle are not checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
