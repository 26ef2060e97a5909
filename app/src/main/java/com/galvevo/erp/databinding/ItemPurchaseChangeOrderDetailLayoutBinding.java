/*
 * Binds the required child views of the item_purchase_change_order_detail_layout layout into
 * immutable public fields so adapters or screens can fill them directly. inflate inflates the
 * layout and delegates to bind. bind finds 38 children by id in field order, uses the root itself
 * as llItem, and calls the private constructor only when nothing is missing; otherwise it throws
 * with the first missing id. The root must be a LinearLayout, and getRoot and llItem return the
 * same object. Adding a view id to the layout needs a matching field, constructor parameter and
 * lookup step in the same order.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;
import com.galvevo.erp.common.shape.view.BLConstraintLayout;
import com.galvevo.erp.common.shape.view.BLTextView;

/**
 * Instances exist only through bind, so all 39 public fields are non-null once a caller holds a
 * binding. The fields keep their view references for the binding's lifetime, and nothing here
 * clears them.
 */
public final class ItemPurchaseChangeOrderDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the custom BLConstraintLayout type. The generic lookup in bind casts to it on
   * assignment, so a view of another class under bl_more throws ClassCastException.
   */
  @NonNull
  public final BLConstraintLayout blMore;

  /**
   * Typed as LinearLayout even though its id reads cl_head; the lookup casts to LinearLayout, so
   * the layout must declare that class for this id.
   */
  @NonNull
  public final LinearLayout clHead;

  @NonNull
  public final CardView cv1;

  /**
   * A ConstraintLayout Group is a helper view with no content of its own. Changing its visibility
   * changes the visibility of the views it references, so callers toggle it rather than each
   * member view.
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
  public final View l2;

  /**
   * The root view itself.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t4;

  @NonNull
  public final TextView t5;

  @NonNull
  public final TextView t6;

  @NonNull
  public final TextView t7;

  @NonNull
  public final ImageView topLine;

  @NonNull
  public final TextView tvBoxNum;

  @NonNull
  public final TextView tvBoxNum2;

  /**
   * Like tvMove, this is a BLTextView rather than a plain TextView. Code that sets it needs this
   * type only for the custom class's own methods, since it is still a TextView.
   */
  @NonNull
  public final BLTextView tvChange;

  @NonNull
  public final TextView tvFnsku;

  @NonNull
  public final TextView tvFnsku2;

  @NonNull
  public final TextView tvLoadAll;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoney2;

  @NonNull
  public final BLTextView tvMove;

  @NonNull
  public final TextView tvMsku;

  @NonNull
  public final TextView tvMsku2;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvOneBoxNum;

  @NonNull
  public final TextView tvOneBoxNum2;

  @NonNull
  public final TextView tvPurchaseMoney;

  @NonNull
  public final TextView tvPurchaseMoney2;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomLine;

  /**
   * Private, so bind is the only way to get an instance. The argument order must match the call in
   * bind exactly, because many parameters share the TextView type and a swap would still compile.
   */
  private ItemPurchaseChangeOrderDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BLConstraintLayout blMore, @NonNull LinearLayout clHead, @NonNull CardView cv1,
      @NonNull Group groupLoadMore, @NonNull ImageView iv1, @NonNull ImageView ivExpColl,
      @NonNull ImageView ivPic, @NonNull View l2, @NonNull LinearLayout llItem, @NonNull TextView t2,
      @NonNull TextView t3, @NonNull TextView t4, @NonNull TextView t5, @NonNull TextView t6,
      @NonNull TextView t7, @NonNull ImageView topLine, @NonNull TextView tvBoxNum,
      @NonNull TextView tvBoxNum2, @NonNull BLTextView tvChange, @NonNull TextView tvFnsku,
      @NonNull TextView tvFnsku2, @NonNull TextView tvLoadAll, @NonNull TextView tvMoney,
      @NonNull TextView tvMoney2, @NonNull BLTextView tvMove, @NonNull TextView tvMsku,
      @NonNull TextView tvMsku2, @NonNull TextView tvNum, @NonNull TextView tvNum2,
      @NonNull TextView tvOneBoxNum, @NonNull TextView tvOneBoxNum2,
      @NonNull TextView tvPurchaseMoney, @NonNull TextView tvPurchaseMoney2,
      @NonNull TextView tvRemark, @NonNull TextView tvSku, @NonNull TextView tvStore,
      @NonNull TextView tvTax, @NonNull TextView tvTitle, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.blMore = blMore;
    this.clHead = clHead;
    this.cv1 = cv1;
    this.groupLoadMore = groupLoadMore;
    this.iv1 = iv1;
    this.ivExpColl = ivExpColl;
    this.ivPic = ivPic;
    this.l2 = l2;
    this.llItem = llItem;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
    this.t5 = t5;
    this.t6 = t6;
    this.t7 = t7;
    this.topLine = topLine;
    this.tvBoxNum = tvBoxNum;
    this.tvBoxNum2 = tvBoxNum2;
    this.tvChange = tvChange;
    this.tvFnsku = tvFnsku;
    this.tvFnsku2 = tvFnsku2;
    this.tvLoadAll = tvLoadAll;
    this.tvMoney = tvMoney;
    this.tvMoney2 = tvMoney2;
    this.tvMove = tvMove;
    this.tvMsku = tvMsku;
    this.tvMsku2 = tvMsku2;
    this.tvNum = tvNum;
    this.tvNum2 = tvNum2;
    this.tvOneBoxNum = tvOneBoxNum;
    this.tvOneBoxNum2 = tvOneBoxNum2;
    this.tvPurchaseMoney = tvPurchaseMoney;
    this.tvPurchaseMoney2 = tvPurchaseMoney2;
    this.tvRemark = tvRemark;
    this.tvSku = tvSku;
    this.tvStore = tvStore;
    this.tvTax = tvTax;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object as llItem, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemPurchaseChangeOrderDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseChangeOrderDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout parameters. The
    // inflater then returns the inflated LinearLayout rather than the parent, which is what bind
    // needs as its search root.
    View root = inflater.inflate(R.layout.item_purchase_change_order_detail_layout, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseChangeOrderDetailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Each lookup sets id before searching, so a break always leaves the block with the id of
      // the view just tried. A missing view ends binding at the first gap in field order, and
      // later ids are not checked.
      id = R.id.bl_more;
      BLConstraintLayout blMore = ViewBindings.findChildViewById(rootView, id);
      if (blMore == null) {
        break missingId;
      }

      id = R.id.cl_head;
      LinearLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cv1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.group_load_more;
      // Found by id like any other child, so the Group must be declared with group_load_more
      // inside the same inflated hierarchy.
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

      id = R.id.l2;
      View l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      // Needs no lookup because llItem is the root. The cast runs here, partway through the
      // lookups, so a non-LinearLayout root throws ClassCastException only if every earlier view
      // was found. Otherwise the missing-view exception comes first.
      LinearLayout llItem = (LinearLayout) rootView;

      // Numbering starts at t2 because no t1 id is bound in this layout.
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

      id = R.id.tv_box_num;
      TextView tvBoxNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxNum == null) {
        break missingId;
      }

      id = R.id.tv_box_num2;
      TextView tvBoxNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxNum2 == null) {
        break missingId;
      }

      id = R.id.tv_change;
      BLTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_fnsku;
      TextView tvFnsku = ViewBindings.findChildViewById(rootView, id);
      if (tvFnsku == null) {
        break missingId;
      }

      id = R.id.tv_fnsku2;
      TextView tvFnsku2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFnsku2 == null) {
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

      id = R.id.tv_money2;
      TextView tvMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney2 == null) {
        break missingId;
      }

      id = R.id.tv_move;
      BLTextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tv_msku;
      TextView tvMsku = ViewBindings.findChildViewById(rootView, id);
      if (tvMsku == null) {
        break missingId;
      }

      id = R.id.tv_msku2;
      TextView tvMsku2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsku2 == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_one_box_num;
      TextView tvOneBoxNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOneBoxNum == null) {
        break missingId;
      }

      id = R.id.tv_one_box_num2;
      TextView tvOneBoxNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOneBoxNum2 == null) {
        break missingId;
      }

      id = R.id.tv_purchase_money;
      TextView tvPurchaseMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseMoney == null) {
        break missingId;
      }

      id = R.id.tv_purchase_money2;
      TextView tvPurchaseMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseMoney2 == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last lookup. When it succeeds, all 38 searched views plus the root are
      // available for the constructor.
      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout again for the private rootView field, so rootView and
      // llItem refer to the same instance.
      return new ItemPurchaseChangeOrderDetailLayoutBinding((LinearLayout) rootView, blMore, clHead,
          cv1, groupLoadMore, iv1, ivExpColl, ivPic, l2, llItem, t2, t3, t4, t5, t6, t7, topLine,
          tvBoxNum, tvBoxNum2, tvChange, tvFnsku, tvFnsku2, tvLoadAll, tvMoney, tvMoney2, tvMove,
          tvMsku, tvMsku2, tvNum, tvNum2, tvOneBoxNum, tvOneBoxNum2, tvPurchaseMoney,
          tvPurchaseMoney2, tvRemark, tvSku, tvStore, tvTax, tvTitle, vBottomLine);
    }
    // Reached only by break. getResourceName expands the int id into package:type/name, which
    // makes the message identify the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with that name rather than returning null, so a binding that is
    // returned never has an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
