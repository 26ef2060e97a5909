/*
 * Holds a typed reference to each child view of the activity_purchase_order_wait_submit layout, so
 * screen code can reach them without looking each one up again. The usual path is inflate, which
 * inflates the layout, optionally attaches it to a parent, then hands the root to bind; bind can
 * also be called directly on a view that is already inflated. bind looks up every required child
 * by ID in a fixed order and builds the binding only when all of them are found. The first absent
 * view stops the lookup and raises a NullPointerException that names its resource. Fields are
 * final and set once, so a binding always reflects the hierarchy it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;
import com.galvevo.erp.common.shape.view.BLConstraintLayout;
import com.galvevo.erp.common.shape.view.BLTextView;

/**
 * Instances come only from bind, because the constructor is private. Every field is therefore
 * non-null once an object exists, since bind never reaches the constructor after any lookup
 * returns null.
 */
public final class ActivityPurchaseOrderWaitSubmitBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type. A root of any other type
   * throws ClassCastException, but only after all child lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyWarehouse;

  @NonNull
  public final BLConstraintLayout clFooter;

  @NonNull
  public final BLConstraintLayout clHead;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references at once. Toggling
   * this one, or the two below, keeps those views in step instead of hiding them one by one.
   */
  @NonNull
  public final Group groupArrivalStatus;

  @NonNull
  public final Group groupExpColl;

  @NonNull
  public final Group groupVoidReason;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final View l1;

  /**
   * Shows nothing until the caller sets an adapter and a layout manager; the binding only supplies
   * the reference.
   */
  @NonNull
  public final RecyclerView rvShop;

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
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tvArrivalStatus;

  @NonNull
  public final TextView tvBalanceStyle;

  @NonNull
  public final TextView tvBuyer;

  @NonNull
  public final TextView tvBuyerAmount;

  /**
   * Despite the tv prefix, this field is a LinearLayout, not a TextView, so TextView methods such
   * as setText are not available on it.
   */
  @NonNull
  public final LinearLayout tvExpColl;

  @NonNull
  public final TextView tvFenPeiFangShi;

  @NonNull
  public final BLTextView tvFinish;

  @NonNull
  public final TextView tvGoodsCatNum;

  @NonNull
  public final TextView tvLinkman;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOpName;

  @NonNull
  public final TextView tvOpTime;

  @NonNull
  public final TextView tvOtherFee;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvPurchaseMoney;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoidReason;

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

  @NonNull
  public final TextView tvYunfei;

  /**
   * Only assigns fields and does no null checks of its own; it relies on bind having checked each
   * argument. Most parameters share the type TextView, so the parameter order here must match the
   * argument order in bind's return call. Swapping two of them would still compile but would wire
   * a field to the wrong view.
   */
  private ActivityPurchaseOrderWaitSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyWarehouse, @NonNull BLConstraintLayout clFooter,
      @NonNull BLConstraintLayout clHead, @NonNull Group groupArrivalStatus,
      @NonNull Group groupExpColl, @NonNull Group groupVoidReason, @NonNull ImageView ivBack,
      @NonNull ImageView ivMore, @NonNull ImageView ivProgress, @NonNull View l1,
      @NonNull RecyclerView rvShop, @NonNull TextView t1, @NonNull TextView t2, @NonNull TextView t3,
      @NonNull TextView t4, @NonNull TextView t5, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tv01, @NonNull TextView tv02, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tv7, @NonNull TextView tvArrivalStatus, @NonNull TextView tvBalanceStyle,
      @NonNull TextView tvBuyer, @NonNull TextView tvBuyerAmount, @NonNull LinearLayout tvExpColl,
      @NonNull TextView tvFenPeiFangShi, @NonNull BLTextView tvFinish,
      @NonNull TextView tvGoodsCatNum, @NonNull TextView tvLinkman, @NonNull TextView tvNo,
      @NonNull TextView tvOpName, @NonNull TextView tvOpTime, @NonNull TextView tvOtherFee,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvProgress,
      @NonNull TextView tvPurchaseMoney, @NonNull TextView tvRemark, @NonNull TextView tvSupplier,
      @NonNull TextView tvTitle, @NonNull TextView tvVoidReason, @NonNull BLTextView tvVoided,
      @NonNull BLTextView tvWaitApproval, @NonNull BLTextView tvWaitArrivalGoods,
      @NonNull BLTextView tvWaitOrder, @NonNull BLTextView tvWaitSubmit,
      @NonNull TextView tvYunfei) {
    this.rootView = rootView;
    this.buyWarehouse = buyWarehouse;
    this.clFooter = clFooter;
    this.clHead = clHead;
    this.groupArrivalStatus = groupArrivalStatus;
    this.groupExpColl = groupExpColl;
    this.groupVoidReason = groupVoidReason;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivProgress = ivProgress;
    this.l1 = l1;
    this.rvShop = rvShop;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
    this.t5 = t5;
    this.toolbar = toolbar;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tvArrivalStatus = tvArrivalStatus;
    this.tvBalanceStyle = tvBalanceStyle;
    this.tvBuyer = tvBuyer;
    this.tvBuyerAmount = tvBuyerAmount;
    this.tvExpColl = tvExpColl;
    this.tvFenPeiFangShi = tvFenPeiFangShi;
    this.tvFinish = tvFinish;
    this.tvGoodsCatNum = tvGoodsCatNum;
    this.tvLinkman = tvLinkman;
    this.tvNo = tvNo;
    this.tvOpName = tvOpName;
    this.tvOpTime = tvOpTime;
    this.tvOtherFee = tvOtherFee;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvProgress = tvProgress;
    this.tvPurchaseMoney = tvPurchaseMoney;
    this.tvRemark = tvRemark;
    this.tvSupplier = tvSupplier;
    this.tvTitle = tvTitle;
    this.tvVoidReason = tvVoidReason;
    this.tvVoided = tvVoided;
    this.tvWaitApproval = tvWaitApproval;
    this.tvWaitArrivalGoods = tvWaitArrivalGoods;
    this.tvWaitOrder = tvWaitOrder;
    this.tvWaitSubmit = tvWaitSubmit;
    this.tvYunfei = tvYunfei;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, which a covariant override allows. It
   * returns the same object that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. With no parent, LayoutInflater cannot resolve the root
   * element's layout_ attributes, so this form suits a root that becomes a whole window's content
   * rather than a child of another layout.
   */
  @NonNull
  public static ActivityPurchaseOrderWaitSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always tells LayoutInflater not to attach, then attaches by hand. With attach set to true,
   * LayoutInflater.inflate would return the parent instead of the inflated root, and bind needs
   * the root.
   */
  @NonNull
  public static ActivityPurchaseOrderWaitSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchase_order_wait_submit, parent, false);
    // When attachToParent is true the caller must pass a non-null parent; with a null parent,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView. If a required view is missing, the exception is thrown while
    // the root is already attached to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the expected IDs, not only on one that came from
   * inflate. Nothing is stored unless every lookup succeeds, so a failure leaves no partly filled
   * binding behind.
   */
  @NonNull
  public static ActivityPurchaseOrderWaitSubmitBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported with its resource name.
    int id;
    // id is reassigned just before each lookup, so at any break it holds exactly the ID that
    // failed. The block ends in a return, so the code after it runs only after a break. Example:
    // if tv_remark is absent, every lookup through tv_purchase_money succeeds, id becomes
    // R.id.tv_remark, the null check breaks, and the message then names tv_remark.
    missingId: {
      id = R.id.buy_warehouse;
      // findChildViewById is generic, so the cast to TextView happens on this assignment. A view
      // that exists under this ID but has an incompatible type throws ClassCastException here
      // instead of yielding null.
      TextView buyWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (buyWarehouse == null) {
        break missingId;
      }

      id = R.id.cl_footer;
      BLConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.cl_head;
      BLConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.group_arrival_status;
      Group groupArrivalStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupArrivalStatus == null) {
        break missingId;
      }

      id = R.id.group_exp_coll;
      Group groupExpColl = ViewBindings.findChildViewById(rootView, id);
      if (groupExpColl == null) {
        break missingId;
      }

      id = R.id.group_void_reason;
      Group groupVoidReason = ViewBindings.findChildViewById(rootView, id);
      if (groupVoidReason == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.l1;
      View l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.rv_shop;
      RecyclerView rvShop = ViewBindings.findChildViewById(rootView, id);
      if (rvShop == null) {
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

      // Looked up as a ConstraintLayout, so the layout must declare this ID on a ConstraintLayout
      // or a subclass of it.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_arrival_status;
      TextView tvArrivalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalStatus == null) {
        break missingId;
      }

      id = R.id.tv_balance_style;
      TextView tvBalanceStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceStyle == null) {
        break missingId;
      }

      id = R.id.tv_buyer;
      TextView tvBuyer = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyer == null) {
        break missingId;
      }

      id = R.id.tv_buyer_amount;
      TextView tvBuyerAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerAmount == null) {
        break missingId;
      }

      // The lookup expects a LinearLayout under tv_exp_coll, matching the field type rather than
      // the tv naming used by the TextView lookups.
      id = R.id.tv_exp_coll;
      LinearLayout tvExpColl = ViewBindings.findChildViewById(rootView, id);
      if (tvExpColl == null) {
        break missingId;
      }

      id = R.id.tv_fen_pei_fang_shi;
      TextView tvFenPeiFangShi = ViewBindings.findChildViewById(rootView, id);
      if (tvFenPeiFangShi == null) {
        break missingId;
      }

      // BLTextView comes from the app's common shape package. A plain TextView under this ID fails
      // the cast on this assignment, and the same holds for the other BLTextView and
      // BLConstraintLayout lookups.
      id = R.id.tv_finish;
      BLTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_goods_cat_num;
      TextView tvGoodsCatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCatNum == null) {
        break missingId;
      }

      id = R.id.tv_linkman;
      TextView tvLinkman = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkman == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_op_name;
      TextView tvOpName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpName == null) {
        break missingId;
      }

      id = R.id.tv_op_time;
      TextView tvOpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpTime == null) {
        break missingId;
      }

      id = R.id.tv_other_fee;
      TextView tvOtherFee = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherFee == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_purchase_money;
      TextView tvPurchaseMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseMoney == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_supplier;
      TextView tvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplier == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_void_reason;
      TextView tvVoidReason = ViewBindings.findChildViewById(rootView, id);
      if (tvVoidReason == null) {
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

      // The last check. Reaching the return below means all required views were found, and their
      // count matches the constructor's parameter list apart from the root.
      id = R.id.tv_yunfei;
      TextView tvYunfei = ViewBindings.findChildViewById(rootView, id);
      if (tvYunfei == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child lookup. A root of the wrong
      // type therefore fails with ClassCastException and never with the missing-view
      // NullPointerException.
      return new ActivityPurchaseOrderWaitSubmitBinding((LinearLayout) rootView, buyWarehouse,
          clFooter, clHead, groupArrivalStatus, groupExpColl, groupVoidReason, ivBack, ivMore,
          ivProgress, l1, rvShop, t1, t2, t3, t4, t5, toolbar, tv01, tv02, tv1, tv2, tv3, tv4, tv5,
          tv6, tv7, tvArrivalStatus, tvBalanceStyle, tvBuyer, tvBuyerAmount, tvExpColl,
          tvFenPeiFangShi, tvFinish, tvGoodsCatNum, tvLinkman, tvNo, tvOpName, tvOpTime, tvOtherFee,
          tvPaymentMethod, tvProgress, tvPurchaseMoney, tvRemark, tvSupplier, tvTitle, tvVoidReason,
          tvVoided, tvWaitApproval, tvWaitArrivalGoods, tvWaitOrder, tvWaitSubmit, tvYunfei);
    }
    // id always comes from R, so getResourceName resolves it to the package:type/entry form, for
    // example package:id/tv_remark, which makes the message name the layout ID directly.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. Callers that want to handle a layout without these views must catch
    // NullPointerException, and the layout must be fixed to match this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
