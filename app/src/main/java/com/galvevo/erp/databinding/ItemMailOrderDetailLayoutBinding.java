/*
 * Binds item_mail_order_detail_layout, a LinearLayout holding a header ConstraintLayout, a
 * FrameLayout, two image views and ten TextViews. Both inflate overloads end in bind, the only
 * place an instance is made. bind resolves fourteen children by ID in declaration order and takes
 * llItem from the root itself. It builds the binding through the private constructor only when
 * every lookup succeeds; the first absent child aborts with a NullPointerException naming its ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMailOrderDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final FrameLayout cv1;

  /**
   * ShapeableImageView comes from the Material Components library. The generic lookup takes its
   * type from this field, so a view with this ID of another class fails with ClassCastException in
   * bind.
   */
  @NonNull
  public final ShapeableImageView ivLeft;

  @NonNull
  public final ImageView ivX;

  /**
   * Same LinearLayout as rootView, so getRoot and llItem return one object.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvAsin;

  @NonNull
  public final TextView tvAsin1;

  @NonNull
  public final TextView tvMsku;

  @NonNull
  public final TextView tvMsku1;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopName1;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvSku1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after all fourteen lookups and the root cast succeeded.
   */
  private ItemMailOrderDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull FrameLayout cv1,
      @NonNull ShapeableImageView ivLeft, @NonNull ImageView ivX, @NonNull LinearLayout llItem,
      @NonNull TextView tvAsin, @NonNull TextView tvAsin1, @NonNull TextView tvMsku,
      @NonNull TextView tvMsku1, @NonNull TextView tvNum, @NonNull TextView tvShopName,
      @NonNull TextView tvShopName1, @NonNull TextView tvSku, @NonNull TextView tvSku1,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.cv1 = cv1;
    this.ivLeft = ivLeft;
    this.ivX = ivX;
    this.llItem = llItem;
    this.tvAsin = tvAsin;
    this.tvAsin1 = tvAsin1;
    this.tvMsku = tvMsku;
    this.tvMsku1 = tvMsku1;
    this.tvNum = tvNum;
    this.tvShopName = tvShopName;
    this.tvShopName1 = tvShopName1;
    this.tvSku = tvSku;
    this.tvSku1 = tvSku1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMailOrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMailOrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is this layout's root. If the
    // inflater attached it, bind would receive the parent instead.
    View root = inflater.inflate(R.layout.item_mail_order_detail_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent with attachToParent true throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMailOrderDetailLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // Order matters only for reporting. With tv_msku and tv_title both absent, the message names
    // tv_msku, the seventh lookup, and tv_title, the fourteenth, is never reached.
    missingId: {
      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cv1;
      FrameLayout cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ShapeableImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_x;
      ImageView ivX = ViewBindings.findChildViewById(rootView, id);
      if (ivX == null) {
        break missingId;
      }

      // llItem is the root's own ID, outside the children findChildViewById walks, so it is taken
      // by cast. A root of another type throws ClassCastException here, after the first four
      // lookups passed.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_asin;
      TextView tvAsin = ViewBindings.findChildViewById(rootView, id);
      if (tvAsin == null) {
        break missingId;
      }

      id = R.id.tv_asin1;
      TextView tvAsin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAsin1 == null) {
        break missingId;
      }

      id = R.id.tv_msku;
      TextView tvMsku = ViewBindings.findChildViewById(rootView, id);
      if (tvMsku == null) {
        break missingId;
      }

      id = R.id.tv_msku1;
      TextView tvMsku1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsku1 == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_shop_name1;
      TextView tvShopName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName1 == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tv_sku1;
      TextView tvSku1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSku1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMailOrderDetailLayoutBinding((LinearLayout) rootView, clHead, cv1, ivLeft, ivX,
          llItem, tvAsin, tvAsin1, tvMsku, tvMsku1, tvNum, tvShopName, tvShopName1, tvSku, tvSku1,
          tvTitle);
    }
    // id holds the last ID assigned before the break. Each assignment comes just before its own
    // lookup, so that is exactly the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
