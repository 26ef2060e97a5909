/*
 * Wraps the item_purchase_order_rv_ck_header layout as a FrameLayout root plus thirteen child
 * views exposed as public final fields. Inflation goes through inflate, which hands the new root
 * to bind. bind resolves the children one id at a time in declaration order and either constructs
 * the binding with all of them or throws, naming the first id absent from the tree. Compared with
 * ItemPurchaseOrderRvHeaderBinding, it also requires bl_constraintLayout_header and ivCheck and
 * does not look up tv_rejected.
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
import com.galvevo.erp.common.shape.view.BLTextView;

public final class ItemPurchaseOrderRvCkHeaderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as FrameLayout rather than View, so callers get the
   * concrete container without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set once in the constructor and never null, since bind constructs only after finding every
   * child.
   */
  @NonNull
  public final BLConstraintLayout blConstraintLayoutHeader;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final BLTextView tv1688;

  @NonNull
  public final BLTextView tvFinish;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final BLTextView tvVoided;

  @NonNull
  public final BLTextView tvWaitApproval;

  @NonNull
  public final BLTextView tvWaitArrivalGoods;

  @NonNull
  public final BLTextView tvWaitOrder;

  @NonNull
  public final BLTextView tvWaitSubmit;

  /**
   * Only bind calls this, passing the thirteen views in the order their lookups ran.
   */
  private ItemPurchaseOrderRvCkHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull BLConstraintLayout blConstraintLayoutHeader, @NonNull ImageView iv1,
      @NonNull ImageView ivCheck, @NonNull BLTextView tv1688, @NonNull BLTextView tvFinish,
      @NonNull TextView tvLeftText, @NonNull TextView tvNo, @NonNull TextView tvStoreName,
      @NonNull BLTextView tvVoided, @NonNull BLTextView tvWaitApproval,
      @NonNull BLTextView tvWaitArrivalGoods, @NonNull BLTextView tvWaitOrder,
      @NonNull BLTextView tvWaitSubmit) {
    this.rootView = rootView;
    this.blConstraintLayoutHeader = blConstraintLayoutHeader;
    this.iv1 = iv1;
    this.ivCheck = ivCheck;
    this.tv1688 = tv1688;
    this.tvFinish = tvFinish;
    this.tvLeftText = tvLeftText;
    this.tvNo = tvNo;
    this.tvStoreName = tvStoreName;
    this.tvVoided = tvVoided;
    this.tvWaitApproval = tvWaitApproval;
    this.tvWaitArrivalGoods = tvWaitArrivalGoods;
    this.tvWaitOrder = tvWaitOrder;
    this.tvWaitSubmit = tvWaitSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseOrderRvCkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand that neither supplies a parent for layout params nor attaches the result
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseOrderRvCkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted, so the inflater returns the
    // inflated root; the parent is still used to derive its layout params.
    View root = inflater.inflate(R.layout.item_purchase_order_rv_ck_header, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so the two
    // arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseOrderRvCkHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // The ids mix naming styles (bl_constraintLayout_header, ivCheck, tvLeftText), and each R.id
      // constant must match the layout exactly; renaming one in the layout means renaming it here
      // too.
      id = R.id.bl_constraintLayout_header;
      // If a view exists under this id but is not a BLConstraintLayout, the implicit cast at this
      // assignment throws ClassCastException instead of reaching the missing-view error.
      BLConstraintLayout blConstraintLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (blConstraintLayoutHeader == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // Because checks run in order, a layout lacking both tv_1688 and tv_wait_submit reports
      // tv_1688.
      id = R.id.tv_1688;
      BLTextView tv1688 = ViewBindings.findChildViewById(rootView, id);
      if (tv1688 == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      BLTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvLeftText;
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_voided;
      BLTextView tvVoided = ViewBindings.findChildViewById(rootView, id);
      if (tvVoided == null) {
        break missingId;
      }

      id = R.id.tv_wait_approval;
      BLTextView tvWaitApproval = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitApproval == null) {
        break missingId;
      }

      id = R.id.tv_wait_arrival_goods;
      BLTextView tvWaitArrivalGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitArrivalGoods == null) {
        break missingId;
      }

      id = R.id.tv_wait_order;
      BLTextView tvWaitOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitOrder == null) {
        break missingId;
      }

      id = R.id.tv_wait_submit;
      BLTextView tvWaitSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitSubmit == null) {
        break missingId;
      }

      // Reached only if all thirteen lookups succeeded; casting rootView to FrameLayout requires
      // the layout's top element to be that type.
      return new ItemPurchaseOrderRvCkHeaderBinding((FrameLayout) rootView,
          blConstraintLayoutHeader, iv1, ivCheck, tv1688, tvFinish, tvLeftText, tvNo, tvStoreName,
          tvVoided, tvWaitApproval, tvWaitArrivalGoods, tvWaitOrder, tvWaitSubmit);
    }
    // Here id is the id of the failed lookup, turned into a readable resource name such as one
    // ending in id/ivCheck for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller catching a different exception
    // type will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
