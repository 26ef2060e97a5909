/*
 * Connects the item_sales_lay3_layout tree to final typed fields, here with three value text views
 * and a FrameLayout for flStore. Either inflate overload builds the tree and calls bind, and bind
 * can also be called directly on an existing view. bind looks up ten children by id in a fixed
 * order. It either builds the binding from all of them or throws naming the first id not found, so
 * a caller never gets a binding with a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;
import com.galvevo.erp.v2.ui.widget.FontFamilyTextView;

public final class ItemSalesLay3LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout crShop;

  @NonNull
  public final FrameLayout flRank1;

  @NonNull
  public final FrameLayout flStore;

  /**
   * Not looked up as a child: bind fills it by casting the root, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout head2;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final FontFamilyTextView tvRank;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  private ItemSalesLay3LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout crShop, @NonNull FrameLayout flRank1, @NonNull FrameLayout flStore,
      @NonNull ConstraintLayout head2, @NonNull ImageView ivRank, @NonNull ImageView ivShop,
      @NonNull View lineBottom, @NonNull FontFamilyTextView tvRank, @NonNull TextView tvValue1,
      @NonNull TextView tvValue2, @NonNull TextView tvValue3) {
    this.rootView = rootView;
    this.crShop = crShop;
    this.flRank1 = flRank1;
    this.flStore = flStore;
    this.head2 = head2;
    this.ivRank = ivRank;
    this.ivShop = ivShop;
    this.lineBottom = lineBottom;
    this.tvRank = tvRank;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
  }

  /**
   * Returns the root as its concrete ConstraintLayout type, narrowing the View return type that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root is built without
   * a parent to take layout parameters from, and the caller must add it somewhere.
   */
  @NonNull
  public static ItemSalesLay3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesLay3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when a parent is given, so the returned view is the
    // inflated root itself rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.item_sales_lay3_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesLay3LayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Ten lookups follow. The first one to return null ends the block, with id still set to that
    // lookup's resource id.
    missingId: {
      id = R.id.cr_shop;
      FrameLayout crShop = ViewBindings.findChildViewById(rootView, id);
      if (crShop == null) {
        break missingId;
      }

      id = R.id.fl_rank1;
      FrameLayout flRank1 = ViewBindings.findChildViewById(rootView, id);
      if (flRank1 == null) {
        break missingId;
      }

      id = R.id.fl_store;
      FrameLayout flStore = ViewBindings.findChildViewById(rootView, id);
      if (flStore == null) {
        break missingId;
      }

      // This step sits between lookups but sets no id, so a failed cast gives a ClassCastException
      // that carries no resource name.
      ConstraintLayout head2 = (ConstraintLayout) rootView;

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_shop;
      ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      FontFamilyTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts act on the same object, so
      // head2 and rootView end up identical.
      return new ItemSalesLay3LayoutBinding((ConstraintLayout) rootView, crShop, flRank1, flStore,
          head2, ivRank, ivShop, lineBottom, tvRank, tvValue1, tvValue2, tvValue3);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // exception is thrown from bind, so callers of inflate see it as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
