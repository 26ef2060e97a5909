/*
 * Keeps direct references to the required child views of
 * R.layout.item_purchase_order_detail_layout, whose root is a LinearLayout, so callers need not
 * search the tree again. Both inflate overloads build the view tree and pass it to bind, and bind
 * can also be called on a tree inflated elsewhere. bind looks up each ID in a fixed order and then
 * hands all the references to the private constructor in one call, so an instance exists only when
 * every lookup found a view. When an ID is absent, binding stops with a NullPointerException that
 * names the first ID it could not find.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;
import com.galvevo.erp.common.shape.view.BLConstraintLayout;
import com.galvevo.erp.common.shape.view.BLLinearLayout;

/**
 * Instances never change after construction, because every reference is final and is set once by
 * the constructor, which only bind calls.
 */
public final class ItemPurchaseOrderDetailLayoutBinding implements ViewBinding {
  /**
   * This is the same object that llItem holds, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLConstraintLayout blMore;

  @NonNull
  public final BLConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clP;

  @NonNull
  public final CardView cv1;

  /**
   * A ConstraintLayout Group draws nothing itself, and changing its visibility changes the
   * visibility of the views it references, so it is bound like any other view.
   */
  @NonNull
  public final Group groupLoadMore;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivExpColl;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final View l1;

  @NonNull
  public final View l2;

  @NonNull
  public final View lineBlock;

  /**
   * This view is not found by ID, because bind fills it with the root view itself, so llItem and
   * getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final BLLinearLayout llPurchasePlanNum;

  @NonNull
  public final TextView purchasePlanNoNum;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t4;

  @NonNull
  public final TextView t5;

  @NonNull
  public final TextView t51;

  @NonNull
  public final TextView t6;

  @NonNull
  public final TextView t7;

  @NonNull
  public final ImageView topLine;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvBoxNum;

  @NonNull
  public final TextView tvFnsku;

  @NonNull
  public final TextView tvLoadAll;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMsku;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOneBoxNum;

  @NonNull
  public final TextView tvPurchaseMoney;

  @NonNull
  public final TextView tvPurchasePlanNo;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSku;
  @NonNull
  public final TextView tvStore;
  @NonNull
  public final TextView tvTax;
  @NonNull
  public final TextView tvTaxRate;
  @NonNull
  public final TextView tvTitle;


  /**
   * The constructor is private, so bind is the only way to get an instance, and bind has already
   * checked that every argument is non-null.
   */
  private ItemPurchaseOrderDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BLConstraintLayout blMore, @NonNull BLConstraintLayout clHead,
      @NonNull ConstraintLayout clP, @NonNull CardView cv1, @NonNull Group groupLoadMore,
      @NonNull ImageView iv1, @NonNull ImageView ivExpColl, @NonNull ImageView ivPic, @NonNull View l1,
      @NonNull View l2, @NonNull View lineBlock, @NonNull LinearLayout llItem,
      @NonNull BLLinearLayout llPurchasePlanNum, @NonNull TextView purchasePlanNoNum,
      @NonNull TextView t1, @NonNull TextView t2, @NonNull TextView t3, @NonNull TextView t4,
      @NonNull TextView t5, @NonNull TextView t51, @NonNull TextView t6, @NonNull TextView t7,
      @NonNull ImageView topLine, @NonNull TextView tvArrivalTime, @NonNull TextView tvBoxNum,
      @NonNull TextView tvFnsku, @NonNull TextView tvLoadAll, @NonNull TextView tvMoney,
      @NonNull TextView tvMsku, @NonNull TextView tvNum, @NonNull TextView tvOneBoxNum,
      @NonNull TextView tvPurchaseMoney,
      @NonNull TextView tvPurchasePlanNo, @NonNull TextView tvRemark, @NonNull TextView tvSku,
      @NonNull TextView tvStore, @NonNull TextView tvTax, @NonNull TextView tvTaxRate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blMore = blMore;
    this.clHead = clHead;
    this.clP = clP;
    this.cv1 = cv1;
    this.groupLoadMore = groupLoadMore;
    this.iv1 = iv1;
    this.ivExpColl = ivExpColl;
    this.ivPic = ivPic;
    this.l1 = l1;
    this.l2 = l2;
    this.lineBlock = lineBlock;
    this.llItem = llItem;
    this.llPurchasePlanNum = llPurchasePlanNum;
    this.purchasePlanNoNum = purchasePlanNoNum;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
    this.t5 = t5;
    this.t51 = t51;
    this.t6 = t6;
    this.t7 = t7;
    this.topLine = topLine;
    this.tvArrivalTime = tvArrivalTime;
    this.tvBoxNum = tvBoxNum;
    this.tvFnsku = tvFnsku;
    this.tvLoadAll = tvLoadAll;
    this.tvMoney = tvMoney;
    this.tvMsku = tvMsku;
    this.tvNum = tvNum;
    this.tvOneBoxNum = tvOneBoxNum;
    this.tvPurchaseMoney = tvPurchaseMoney;
    this.tvPurchasePlanNo = tvPurchasePlanNo;
    this.tvRemark = tvRemark;
    this.tvSku = tvSku;
    this.tvStore = tvStore;
    this.tvTax = tvTax;
    this.tvTaxRate = tvTaxRate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseOrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseOrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's LayoutParams. Passing false makes
    // inflate return the inflated root instead of the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_purchase_order_detail_layout, parent, false);
    // Attaching is a separate step, so it happens only when asked for. With attachToParent true
    // and a null parent, addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an ID is missing, the root is already in the parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseOrderDetailLayoutBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup fails and the code breaks out, id still
    // holds the ID that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below it. The only
    // way to leave normally is the return at its end, after all lookups have succeeded.
    missingId: {
      id = R.id.bl_more;
      // findChildViewById searches below the root and returns null when no descendant carries the
      // ID. Lookups follow the field order, and that order decides which ID is reported when
      // several are missing.
      BLConstraintLayout blMore = ViewBindings.findChildViewById(rootView, id);
      if (blMore == null) {
        break missingId;
      }

      id = R.id.cl_head;
      BLConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_p;
      ConstraintLayout clP = ViewBindings.findChildViewById(rootView, id);
      if (clP == null) {
        break missingId;
      }

      id = R.id.cv1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.group_load_more;
      Group groupLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (groupLoadMore == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_exp_coll;
      ImageView ivExpColl = ViewBindings.findChildViewById(rootView, id);
      if (ivExpColl == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.l1;
      View l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      View l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.line_block;
      View lineBlock = ViewBindings.findChildViewById(rootView, id);
      if (lineBlock == null) {
        break missingId;
      }

      // The root has no required ID of its own, and a search of its children would never return
      // it, so it is cast instead. After the first eleven lookups succeed, a root that is not a
      // LinearLayout throws ClassCastException here, even if a later ID is also missing.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.ll_purchase_plan_num;
      BLLinearLayout llPurchasePlanNum = ViewBindings.findChildViewById(rootView, id);
      if (llPurchasePlanNum == null) {
        break missingId;
      }

      id = R.id.purchase_plan_no_num;
      TextView purchasePlanNoNum = ViewBindings.findChildViewById(rootView, id);
      if (purchasePlanNoNum == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.t4;
      TextView t4 = ViewBindings.findChildViewById(rootView, id);
      if (t4 == null) {
        break missingId;
      }

      id = R.id.t5;
      TextView t5 = ViewBindings.findChildViewById(rootView, id);
      if (t5 == null) {
        break missingId;
      }

      id = R.id.t51;
      TextView t51 = ViewBindings.findChildViewById(rootView, id);
      if (t51 == null) {
        break missingId;
      }

      id = R.id.t6;
      TextView t6 = ViewBindings.findChildViewById(rootView, id);
      if (t6 == null) {
        break missingId;
      }

      id = R.id.t7;
      TextView t7 = ViewBindings.findChildViewById(rootView, id);
      if (t7 == null) {
        break missingId;
      }

      id = R.id.top_line;
      ImageView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_arrival_time;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tv_box_num;
      TextView tvBoxNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxNum == null) {
        break missingId;
      }

      id = R.id.tv_fnsku;
      TextView tvFnsku = ViewBindings.findChildViewById(rootView, id);
      if (tvFnsku == null) {
        break missingId;
      }

      id = R.id.tv_load_all;
      TextView tvLoadAll = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadAll == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_msku;
      TextView tvMsku = ViewBindings.findChildViewById(rootView, id);
      if (tvMsku == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_one_box_num;
      TextView tvOneBoxNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOneBoxNum == null) {
        break missingId;
      }

      id = R.id.tv_purchase_money;
      TextView tvPurchaseMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseMoney == null) {
        break missingId;
      }

      id = R.id.tv_purchase_plan_no;
      TextView tvPurchasePlanNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasePlanNo == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_tax_rate;
      TextView tvTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so rootView and llItem end up holding the
      // same object.
      return new ItemPurchaseOrderDetailLayoutBinding((LinearLayout) rootView, blMore, clHead, clP,
          cv1, groupLoadMore, iv1, ivExpColl, ivPic, l1, l2, lineBlock, llItem, llPurchasePlanNum,
          purchasePlanNoNum, t1, t2, t3, t4, t5, t51, t6, t7, topLine, tvArrivalTime, tvBoxNum,
          tvFnsku, tvLoadAll, tvMoney, tvMsku, tvNum, tvOneBoxNum,
          tvPurchaseMoney, tvPurchasePlanNo, tvRemark, tvSku, tvStore, tvTax, tvTaxRate,
          tvTitle);
    }
    // getResourceName turns the int ID into a readable package:type/entry name. For example, if
    // the eleven lookups before the cast succeed and ll_purchase_plan_num is absent, id is
    // R.id.ll_purchase_plan_num and the message ends in ":id/ll_purchase_plan_num".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, because later IDs are never checked,
    // so correcting one layout error can expose the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
