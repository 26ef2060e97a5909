/*
 * Binds the item_sales_leaderboard_list_layout tree, whose root is a LinearLayout, to typed
 * fields. inflate builds the tree and calls bind. bind finds nine children by id, takes head2 from
 * the root itself, and either passes everything to the private constructor or throws naming the
 * first missing id. Unlike the lay bindings, the rank text is a plain TextView, and the row has
 * order, sale, sale value and shop name texts but no rank frame or bottom line.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;

public final class ItemSalesLeaderboardListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout crShop;

  @NonNull
  public final FrameLayout flStore;

  /**
   * Refers to the root LinearLayout itself; bind assigns it by a cast rather than by a lookup.
   */
  @NonNull
  public final LinearLayout head2;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final TextView tvOrder;

  /**
   * Typed as a plain TextView here, so any TextView subclass placed under tv_rank in the layout
   * also satisfies the lookup.
   */
  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvSaleValue;

  @NonNull
  public final TextView tvShopName;

  private ItemSalesLeaderboardListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout crShop, @NonNull FrameLayout flStore, @NonNull LinearLayout head2,
      @NonNull ImageView ivRank, @NonNull ImageView ivShop, @NonNull TextView tvOrder,
      @NonNull TextView tvRank, @NonNull TextView tvSale, @NonNull TextView tvSaleValue,
      @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.crShop = crShop;
    this.flStore = flStore;
    this.head2 = head2;
    this.ivRank = ivRank;
    this.ivShop = ivShop;
    this.tvOrder = tvOrder;
    this.tvRank = tvRank;
    this.tvSale = tvSale;
    this.tvSaleValue = tvSaleValue;
    this.tvShopName = tvShopName;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesLeaderboardListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesLeaderboardListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater take layout parameters for
    // the root from the parent. It also keeps the return value the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_sales_leaderboard_list_layout, parent, false);
    // attachToParent true needs a non-null parent; if parent is null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesLeaderboardListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cr_shop;
      FrameLayout crShop = ViewBindings.findChildViewById(rootView, id);
      if (crShop == null) {
        break missingId;
      }

      id = R.id.fl_store;
      FrameLayout flStore = ViewBindings.findChildViewById(rootView, id);
      if (flStore == null) {
        break missingId;
      }

      // Cast to LinearLayout to match the root; a root of any other type throws a
      // ClassCastException here.
      LinearLayout head2 = (LinearLayout) rootView;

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

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_sale_value;
      TextView tvSaleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleValue == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // Reached only after all nine lookups have returned views; rootView and head2 are passed as
      // the same object.
      return new ItemSalesLeaderboardListLayoutBinding((LinearLayout) rootView, crShop, flStore,
          head2, ivRank, ivShop, tvOrder, tvRank, tvSale, tvSaleValue, tvShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
