/*
 * Wraps the item_purchase_change_order_rv_child layout so its ten required child views can be used
 * as typed, non-null fields. Both inflate overloads inflate the layout and call bind. bind checks
 * each id in field order and either builds the instance through the private constructor or throws
 * with the first missing id. The root must be a FrameLayout, which getRoot returns.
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
 * Holds one final reference per required child view plus the root. Because the constructor is
 * private and only bind calls it, every field is set once and never null.
 */
public final class ItemPurchaseChangeOrderRvChildBinding implements ViewBinding {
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
  public final TextView tvMoney2;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as passed. Argument order must match bind's call, since seven parameters
   * share the TextView type and a swap would still compile.
   */
  private ItemPurchaseChangeOrderRvChildBinding(@NonNull FrameLayout rootView,
      @NonNull BLConstraintLayout blConstraintLayout, @NonNull ImageView ivLeft,
      @NonNull ImageView ivSymbol, @NonNull TextView tvMoney, @NonNull TextView tvMoney2,
      @NonNull TextView tvNum, @NonNull TextView tvNum2, @NonNull TextView tvSku,
      @NonNull TextView tvStore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blConstraintLayout = blConstraintLayout;
    this.ivLeft = ivLeft;
    this.ivSymbol = ivSymbol;
    this.tvMoney = tvMoney;
    this.tvMoney2 = tvMoney2;
    this.tvNum = tvNum;
    this.tvNum2 = tvNum2;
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
  public static ItemPurchaseChangeOrderRvChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must place the returned root into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseChangeOrderRvChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the item root itself and parent
    // only supplies layout parameters. Attaching is done separately, just below.
    View root = inflater.inflate(R.layout.item_purchase_change_order_rv_child, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseChangeOrderRvChildBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // The ids here mix camelCase and snake_case forms. Each lookup uses the id exactly as
      // declared in the layout, so renaming an id there changes which R.id constant this line must
      // use.
      id = R.id.bl_constraintLayout;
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

      id = R.id.tv_money2;
      TextView tvMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney2 == null) {
        break missingId;
      }

      // If tvNum is absent, id holds R.id.tvNum when the block is left, and any later views such
      // as tvSku are never searched.
      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvNum2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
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

      // Runs only after all ten lookups succeed. The FrameLayout cast throws ClassCastException if
      // the layout's root is another class.
      return new ItemPurchaseChangeOrderRvChildBinding((FrameLayout) rootView, blConstraintLayout,
          ivLeft, ivSymbol, tvMoney, tvMoney2, tvNum, tvNum2, tvSku, tvStore, tvTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
