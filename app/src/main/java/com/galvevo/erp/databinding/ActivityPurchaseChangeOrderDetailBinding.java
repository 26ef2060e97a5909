/*
 * Gives typed access to every required view of the activity_purchase_change_order_detail layout,
 * so calling code can reach each one without repeating lookups. A caller either inflates the
 * layout through one of the two inflate methods or passes an already inflated view to bind. Both
 * paths end in bind, which looks up each required child by resource id. If any id is missing it
 * throws a NullPointerException naming the first one; otherwise it passes all the found views to
 * the private constructor. The resulting object never changes: each view field is final and set
 * once, and getRoot returns the top-level LinearLayout that contains them.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;
import com.galvevo.erp.common.shape.view.BLConstraintLayout;
import com.galvevo.erp.common.shape.view.BLTextView;

/**
 * Implements ViewBinding by returning the LinearLayout handed to bind from getRoot, so code that
 * holds a plain ViewBinding reference can still get the root view without knowing this concrete
 * class.
 */
public final class ActivityPurchaseChangeOrderDetailBinding implements ViewBinding {
   /**
    * Kept private and exposed only through getRoot. bind casts the view it receives to
    * LinearLayout before storing it here, so a layout whose top element is another class fails
    * with a ClassCastException and never reaches this field.
    */
   @NonNull
   private final LinearLayout rootView;

   /**
    * Like every public view field below, this is final and non-null once constructed. The only
    * path to the private constructor is bind, which refuses to build an instance when the matching
    * id is absent, so callers can use the field without null checks for the whole life of the
    * binding.
    */
   @NonNull
   public final TextView buyWarehouse;

   @NonNull
   public final TextView buyWarehouse2;

   @NonNull
   public final ConstraintLayout clBody;

   @NonNull
   public final ConstraintLayout clBottom;

   /**
    * Typed as BLConstraintLayout, a class from this app's common shape view package, so code that
    * receives it gets that subclass's methods directly, without a cast of its own.
    */
   @NonNull
   public final BLConstraintLayout clFooter;

   @NonNull
   public final BLConstraintLayout clHead;

   /**
    * A ConstraintLayout Group holds no children; it refers to other views by id, and a visibility
    * change on the group is applied to every view it refers to. Toggling this field therefore
    * shows or hides that whole set at once.
    */
   @NonNull
   public final Group groupApprovalInfo;

   /**
    * A separate Group from groupApprovalInfo, so the two sets of views it controls can be shown or
    * hidden independently of each other.
    */
   @NonNull
   public final Group groupExpColl;

   @NonNull
   public final ImageView ivBack;

   @NonNull
   public final ImageView ivExp;

   @NonNull
   public final ImageView ivMore;

   @NonNull
   public final ImageView ivOtherFee;

   @NonNull
   public final ImageView ivProgress;

   @NonNull
   public final ImageView ivPurchaseMoney;

   @NonNull
   public final ImageView ivYunfei;

   @NonNull
   public final View l1;

   @NonNull
   public final LinearLayout llProgress;

   @NonNull
   public final NestedScrollView nestedScrollView;

   @NonNull
   public final TextView purchaseOrderNo;

   /**
    * Only the RecyclerView itself is bound here. This class sets no adapter or layout manager on
    * it, so the list stays empty until a caller attaches both.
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
   public final TextView t51;

   /**
    * Declared as a ConstraintLayout and not an androidx Toolbar, so Toolbar methods such as
    * setting a navigation icon or menu are not available through this field.
    */
   @NonNull
   public final ConstraintLayout toolbar;

   @NonNull
   public final TextView tv01;

   @NonNull
   public final TextView tv011;

   @NonNull
   public final TextView tv012;

   @NonNull
   public final TextView tv02;

   @NonNull
   public final TextView tv1;

   @NonNull
   public final TextView tv1688Payment;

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
   public final TextView tv8;

   @NonNull
   public final TextView tvApprovalPerson;

   @NonNull
   public final TextView tvApprovalSuggest;

   @NonNull
   public final TextView tvApprovalTime;

   @NonNull
   public final TextView tvBalanceStyle;

   @NonNull
   public final TextView tvBalanceStyle2;

   @NonNull
   public final TextView tvBottomLeft;

   @NonNull
   public final TextView tvBuyer;

   @NonNull
   public final TextView tvBuyer2;

   @NonNull
   public final TextView tvBuyerAmount;

   @NonNull
   public final TextView tvChangeTime;

   @NonNull
   public final TextView tvConfirm;

   /**
    * tvDealWithed, tvRejected and tvWaitApproval are the only BLTextView fields. bind checks their
    * type through the same typed assignment it uses for every other lookup.
    */
   @NonNull
   public final BLTextView tvDealWithed;

   @NonNull
   public final TextView tvExp;

   /**
    * Despite its tv prefix, this field is a LinearLayout, so it offers container methods and none
    * of the TextView ones such as setText.
    */
   @NonNull
   public final LinearLayout tvExpColl;

   @NonNull
   public final TextView tvFenPeiFangShi;

   @NonNull
   public final TextView tvFenPeiFangShi2;

   @NonNull
   public final TextView tvGoodsCatNum;

   @NonNull
   public final TextView tvLinkman;

   @NonNull
   public final TextView tvLinkman2;

   @NonNull
   public final TextView tvNo;

   @NonNull
   public final TextView tvOpName;

   @NonNull
   public final TextView tvOpTime;

   @NonNull
   public final TextView tvOtherFee;

   @NonNull
   public final TextView tvOtherFee2;

   @NonNull
   public final TextView tvPaymentMethod;

   @NonNull
   public final TextView tvPaymentMethod2;

   @NonNull
   public final TextView tvProgress;

   @NonNull
   public final TextView tvPurchaseMoney;

   @NonNull
   public final BLTextView tvRejected;

   @NonNull
   public final TextView tvRemark;

   @NonNull
   public final TextView tvSupplier;

   @NonNull
   public final TextView tvSupplier2;

   @NonNull
   public final TextView tvTitle;

   @NonNull
   public final BLTextView tvWaitApproval;

   @NonNull
   public final TextView tvYunfei;

   @NonNull
   public final TextView tvYunfei2;

   /**
    * Private, so bind is the only way to create an instance. It takes one argument per view field,
    * in declaration order, and only stores them; it does no lookup or validation of its own and
    * relies on bind having null-checked each view first.
    */
   private ActivityPurchaseChangeOrderDetailBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView buyWarehouse,
      @NonNull TextView buyWarehouse2,
      @NonNull ConstraintLayout clBody,
      @NonNull ConstraintLayout clBottom,
      @NonNull BLConstraintLayout clFooter,
      @NonNull BLConstraintLayout clHead,
      @NonNull Group groupApprovalInfo,
      @NonNull Group groupExpColl,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivExp,
      @NonNull ImageView ivMore,
      @NonNull ImageView ivOtherFee,
      @NonNull ImageView ivProgress,
      @NonNull ImageView ivPurchaseMoney,
      @NonNull ImageView ivYunfei,
      @NonNull View l1,
      @NonNull LinearLayout llProgress,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView purchaseOrderNo,
      @NonNull RecyclerView rvShop,
      @NonNull TextView t1,
      @NonNull TextView t2,
      @NonNull TextView t3,
      @NonNull TextView t4,
      @NonNull TextView t5,
      @NonNull TextView t51,
      @NonNull ConstraintLayout toolbar,
      @NonNull TextView tv01,
      @NonNull TextView tv011,
      @NonNull TextView tv012,
      @NonNull TextView tv02,
      @NonNull TextView tv1,
      @NonNull TextView tv1688Payment,
      @NonNull TextView tv2,
      @NonNull TextView tv3,
      @NonNull TextView tv4,
      @NonNull TextView tv5,
      @NonNull TextView tv6,
      @NonNull TextView tv7,
      @NonNull TextView tv8,
      @NonNull TextView tvApprovalPerson,
      @NonNull TextView tvApprovalSuggest,
      @NonNull TextView tvApprovalTime,
      @NonNull TextView tvBalanceStyle,
      @NonNull TextView tvBalanceStyle2,
      @NonNull TextView tvBottomLeft,
      @NonNull TextView tvBuyer,
      @NonNull TextView tvBuyer2,
      @NonNull TextView tvBuyerAmount,
      @NonNull TextView tvChangeTime,
      @NonNull TextView tvConfirm,
      @NonNull BLTextView tvDealWithed,
      @NonNull TextView tvExp,
      @NonNull LinearLayout tvExpColl,
      @NonNull TextView tvFenPeiFangShi,
      @NonNull TextView tvFenPeiFangShi2,
      @NonNull TextView tvGoodsCatNum,
      @NonNull TextView tvLinkman,
      @NonNull TextView tvLinkman2,
      @NonNull TextView tvNo,
      @NonNull TextView tvOpName,
      @NonNull TextView tvOpTime,
      @NonNull TextView tvOtherFee,
      @NonNull TextView tvOtherFee2,
      @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvPaymentMethod2,
      @NonNull TextView tvProgress,
      @NonNull TextView tvPurchaseMoney,
      @NonNull BLTextView tvRejected,
      @NonNull TextView tvRemark,
      @NonNull TextView tvSupplier,
      @NonNull TextView tvSupplier2,
      @NonNull TextView tvTitle,
      @NonNull BLTextView tvWaitApproval,
      @NonNull TextView tvYunfei,
      @NonNull TextView tvYunfei2) {
      // Plain assignments whose order has no effect, because no field depends on another. What
      // does matter is that the parameter order matches the argument order in bind's constructor
      // call: many parameters share the TextView type, so two swapped arguments would compile and
      // silently bind the wrong views.
      this.rootView = rootView;
      this.buyWarehouse = buyWarehouse;
      this.buyWarehouse2 = buyWarehouse2;
      this.clBody = clBody;
      this.clBottom = clBottom;
      this.clFooter = clFooter;
      this.clHead = clHead;
      this.groupApprovalInfo = groupApprovalInfo;
      this.groupExpColl = groupExpColl;
      this.ivBack = ivBack;
      this.ivExp = ivExp;
      this.ivMore = ivMore;
      this.ivOtherFee = ivOtherFee;
      this.ivProgress = ivProgress;
      this.ivPurchaseMoney = ivPurchaseMoney;
      this.ivYunfei = ivYunfei;
      this.l1 = l1;
      this.llProgress = llProgress;
      this.nestedScrollView = nestedScrollView;
      this.purchaseOrderNo = purchaseOrderNo;
      this.rvShop = rvShop;
      this.t1 = t1;
      this.t2 = t2;
      this.t3 = t3;
      this.t4 = t4;
      this.t5 = t5;
      this.t51 = t51;
      this.toolbar = toolbar;
      this.tv01 = tv01;
      this.tv011 = tv011;
      this.tv012 = tv012;
      this.tv02 = tv02;
      this.tv1 = tv1;
      this.tv1688Payment = tv1688Payment;
      this.tv2 = tv2;
      this.tv3 = tv3;
      this.tv4 = tv4;
      this.tv5 = tv5;
      this.tv6 = tv6;
      this.tv7 = tv7;
      this.tv8 = tv8;
      this.tvApprovalPerson = tvApprovalPerson;
      this.tvApprovalSuggest = tvApprovalSuggest;
      this.tvApprovalTime = tvApprovalTime;
      this.tvBalanceStyle = tvBalanceStyle;
      this.tvBalanceStyle2 = tvBalanceStyle2;
      this.tvBottomLeft = tvBottomLeft;
      this.tvBuyer = tvBuyer;
      this.tvBuyer2 = tvBuyer2;
      this.tvBuyerAmount = tvBuyerAmount;
      this.tvChangeTime = tvChangeTime;
      this.tvConfirm = tvConfirm;
      this.tvDealWithed = tvDealWithed;
      this.tvExp = tvExp;
      this.tvExpColl = tvExpColl;
      this.tvFenPeiFangShi = tvFenPeiFangShi;
      this.tvFenPeiFangShi2 = tvFenPeiFangShi2;
      this.tvGoodsCatNum = tvGoodsCatNum;
      this.tvLinkman = tvLinkman;
      this.tvLinkman2 = tvLinkman2;
      this.tvNo = tvNo;
      this.tvOpName = tvOpName;
      this.tvOpTime = tvOpTime;
      this.tvOtherFee = tvOtherFee;
      this.tvOtherFee2 = tvOtherFee2;
      this.tvPaymentMethod = tvPaymentMethod;
      this.tvPaymentMethod2 = tvPaymentMethod2;
      this.tvProgress = tvProgress;
      this.tvPurchaseMoney = tvPurchaseMoney;
      this.tvRejected = tvRejected;
      this.tvRemark = tvRemark;
      this.tvSupplier = tvSupplier;
      this.tvSupplier2 = tvSupplier2;
      this.tvTitle = tvTitle;
      this.tvWaitApproval = tvWaitApproval;
      this.tvYunfei = tvYunfei;
      this.tvYunfei2 = tvYunfei2;
   }

   /**
    * Returns the same LinearLayout on every call, the outermost view of the layout; every other
    * field was found inside it by bind.
    */
   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   /**
    * Overload for when there is no parent: it passes a null parent and attachToParent false. The
    * root's layout attributes that need a parent are then not turned into LayoutParams, and the
    * root stays detached until the caller adds it somewhere, for example through setContentView.
    */
   @NonNull
   public static ActivityPurchaseChangeOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * When attachToParent is true, parent must be non-null, because parent.addView is called on it
    * directly.
    */
   @NonNull
   public static ActivityPurchaseChangeOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
      // attachToRoot is always false here, even when the caller asks to attach. A non-null parent
      // is still used to build the root's LayoutParams. Passing false makes the inflater return
      // the inflated root rather than the parent, which bind needs because it treats its argument
      // as the layout's own LinearLayout.
      View root = inflater.inflate(R.layout.activity_purchase_change_order_detail, parent, false);
      // Attaching by hand after inflating gives the same view tree as inflating attached, while
      // root still refers to the layout's own top view and not to parent.
      if (attachToParent) {
         parent.addView(root);
      }
      // All lookups happen in bind. If a required id is missing, its NullPointerException is
      // thrown after root may already have been added to parent, so a caller that catches it may
      // find the half-used view already in the hierarchy.
      return bind(root);
   }

   /**
    * Accepts a view inflated from this layout by any means, not just the inflate methods above. It
    * inflates nothing and does not modify rootView; it only reads from it.
    */
   @NonNull
   public static ActivityPurchaseChangeOrderDetailBinding bind(@NonNull View rootView) {
      // Declared outside the labeled block so that it still holds the id being tried when a lookup
      // fails and control jumps past the block.
      int id;
      // The label marks a plain block, not a loop. A break to it skips the remaining lookups and
      // the return, landing on the error path at the end. Java keeps labels and variables in
      // separate namespaces, so the String with the same name further down does not clash with
      // this label.
      missingId: {
         // Each step sets id first, then looks it up, then breaks on null, so lookups run in this
         // fixed order and the first absent id decides the error. For example, if buy_warehouse
         // and buy_warehouse2 are found but cl_body is not, id holds R.id.cl_body at the break and
         // the message names that resource.
         id = R.id.buy_warehouse;
         // ViewBindings.findChildViewById searches the views under rootView for the id and returns
         // null instead of throwing when nothing matches. Its generic result is checked against
         // the declared local type on assignment, so a view of the wrong class throws
         // ClassCastException here rather than later.
         TextView buyWarehouse = ViewBindings.findChildViewById(rootView, id);
         if (buyWarehouse == null) {
            break missingId;
         }

         id = R.id.buy_warehouse2;
         TextView buyWarehouse2 = ViewBindings.findChildViewById(rootView, id);
         if (buyWarehouse2 == null) {
            break missingId;
         }

         id = R.id.cl_body;
         ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
         if (clBody == null) {
            break missingId;
         }

         id = R.id.cl_bottom;
         ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
         if (clBottom == null) {
            break missingId;
         }

         id = R.id.cl_footer;
         // The local type here is BLConstraintLayout, so a plain ConstraintLayout under cl_footer
         // in the layout would be rejected at this assignment even though it is found.
         BLConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
         if (clFooter == null) {
            break missingId;
         }

         id = R.id.cl_head;
         BLConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
         if (clHead == null) {
            break missingId;
         }

         id = R.id.group_approval_info;
         Group groupApprovalInfo = ViewBindings.findChildViewById(rootView, id);
         if (groupApprovalInfo == null) {
            break missingId;
         }

         id = R.id.group_exp_coll;
         Group groupExpColl = ViewBindings.findChildViewById(rootView, id);
         if (groupExpColl == null) {
            break missingId;
         }

         id = R.id.iv_back;
         ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
         if (ivBack == null) {
            break missingId;
         }

         id = R.id.iv_exp;
         ImageView ivExp = ViewBindings.findChildViewById(rootView, id);
         if (ivExp == null) {
            break missingId;
         }

         id = R.id.iv_more;
         ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
         if (ivMore == null) {
            break missingId;
         }

         id = R.id.iv_other_fee;
         ImageView ivOtherFee = ViewBindings.findChildViewById(rootView, id);
         if (ivOtherFee == null) {
            break missingId;
         }

         id = R.id.iv_progress;
         ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
         if (ivProgress == null) {
            break missingId;
         }

         id = R.id.iv_purchase_money;
         ImageView ivPurchaseMoney = ViewBindings.findChildViewById(rootView, id);
         if (ivPurchaseMoney == null) {
            break missingId;
         }

         id = R.id.iv_yunfei;
         ImageView ivYunfei = ViewBindings.findChildViewById(rootView, id);
         if (ivYunfei == null) {
            break missingId;
         }

         id = R.id.l1;
         View l1 = ViewBindings.findChildViewById(rootView, id);
         if (l1 == null) {
            break missingId;
         }

         id = R.id.ll_progress;
         LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
         if (llProgress == null) {
            break missingId;
         }

         // This resource name is written in camel case, unlike the snake_case ids around it. The
         // lookup depends on the exact spelling, so renaming the id in the layout requires the
         // same change here.
         id = R.id.nestedScrollView;
         NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
         if (nestedScrollView == null) {
            break missingId;
         }

         id = R.id.purchase_order_no;
         TextView purchaseOrderNo = ViewBindings.findChildViewById(rootView, id);
         if (purchaseOrderNo == null) {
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

         id = R.id.t51;
         TextView t51 = ViewBindings.findChildViewById(rootView, id);
         if (t51 == null) {
            break missingId;
         }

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

         id = R.id.tv011;
         TextView tv011 = ViewBindings.findChildViewById(rootView, id);
         if (tv011 == null) {
            break missingId;
         }

         id = R.id.tv012;
         TextView tv012 = ViewBindings.findChildViewById(rootView, id);
         if (tv012 == null) {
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

         id = R.id.tv_1688_payment;
         TextView tv1688Payment = ViewBindings.findChildViewById(rootView, id);
         if (tv1688Payment == null) {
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

         id = R.id.tv8;
         TextView tv8 = ViewBindings.findChildViewById(rootView, id);
         if (tv8 == null) {
            break missingId;
         }

         id = R.id.tv_approval_person;
         TextView tvApprovalPerson = ViewBindings.findChildViewById(rootView, id);
         if (tvApprovalPerson == null) {
            break missingId;
         }

         id = R.id.tv_approval_suggest;
         TextView tvApprovalSuggest = ViewBindings.findChildViewById(rootView, id);
         if (tvApprovalSuggest == null) {
            break missingId;
         }

         id = R.id.tv_approval_time;
         TextView tvApprovalTime = ViewBindings.findChildViewById(rootView, id);
         if (tvApprovalTime == null) {
            break missingId;
         }

         id = R.id.tv_balance_style;
         TextView tvBalanceStyle = ViewBindings.findChildViewById(rootView, id);
         if (tvBalanceStyle == null) {
            break missingId;
         }

         id = R.id.tv_balance_style2;
         TextView tvBalanceStyle2 = ViewBindings.findChildViewById(rootView, id);
         if (tvBalanceStyle2 == null) {
            break missingId;
         }

         id = R.id.tv_bottom_left;
         TextView tvBottomLeft = ViewBindings.findChildViewById(rootView, id);
         if (tvBottomLeft == null) {
            break missingId;
         }

         id = R.id.tv_buyer;
         TextView tvBuyer = ViewBindings.findChildViewById(rootView, id);
         if (tvBuyer == null) {
            break missingId;
         }

         id = R.id.tv_buyer2;
         TextView tvBuyer2 = ViewBindings.findChildViewById(rootView, id);
         if (tvBuyer2 == null) {
            break missingId;
         }

         id = R.id.tv_buyer_amount;
         TextView tvBuyerAmount = ViewBindings.findChildViewById(rootView, id);
         if (tvBuyerAmount == null) {
            break missingId;
         }

         id = R.id.tv_change_time;
         TextView tvChangeTime = ViewBindings.findChildViewById(rootView, id);
         if (tvChangeTime == null) {
            break missingId;
         }

         id = R.id.tv_confirm;
         TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
         if (tvConfirm == null) {
            break missingId;
         }

         id = R.id.tv_deal_withed;
         BLTextView tvDealWithed = ViewBindings.findChildViewById(rootView, id);
         if (tvDealWithed == null) {
            break missingId;
         }

         id = R.id.tv_exp;
         TextView tvExp = ViewBindings.findChildViewById(rootView, id);
         if (tvExp == null) {
            break missingId;
         }

         id = R.id.tv_exp_coll;
         // Looked up as a LinearLayout to match the field type, so the layout must keep a
         // LinearLayout or a subclass of it under tv_exp_coll.
         LinearLayout tvExpColl = ViewBindings.findChildViewById(rootView, id);
         if (tvExpColl == null) {
            break missingId;
         }

         id = R.id.tv_fen_pei_fang_shi;
         TextView tvFenPeiFangShi = ViewBindings.findChildViewById(rootView, id);
         if (tvFenPeiFangShi == null) {
            break missingId;
         }

         id = R.id.tv_fen_pei_fang_shi2;
         TextView tvFenPeiFangShi2 = ViewBindings.findChildViewById(rootView, id);
         if (tvFenPeiFangShi2 == null) {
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

         id = R.id.tv_linkman2;
         TextView tvLinkman2 = ViewBindings.findChildViewById(rootView, id);
         if (tvLinkman2 == null) {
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

         id = R.id.tv_other_fee2;
         TextView tvOtherFee2 = ViewBindings.findChildViewById(rootView, id);
         if (tvOtherFee2 == null) {
            break missingId;
         }

         id = R.id.tv_payment_method;
         TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
         if (tvPaymentMethod == null) {
            break missingId;
         }

         id = R.id.tv_payment_method2;
         TextView tvPaymentMethod2 = ViewBindings.findChildViewById(rootView, id);
         if (tvPaymentMethod2 == null) {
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

         id = R.id.tv_rejected;
         BLTextView tvRejected = ViewBindings.findChildViewById(rootView, id);
         if (tvRejected == null) {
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

         id = R.id.tv_supplier2;
         TextView tvSupplier2 = ViewBindings.findChildViewById(rootView, id);
         if (tvSupplier2 == null) {
            break missingId;
         }

         id = R.id.tv_title;
         TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvTitle == null) {
            break missingId;
         }

         id = R.id.tv_wait_approval;
         BLTextView tvWaitApproval = ViewBindings.findChildViewById(rootView, id);
         if (tvWaitApproval == null) {
            break missingId;
         }

         id = R.id.tv_yunfei;
         TextView tvYunfei = ViewBindings.findChildViewById(rootView, id);
         if (tvYunfei == null) {
            break missingId;
         }

         // The last required lookup. Getting past it means every id above resolved to a non-null
         // view of its declared type.
         id = R.id.tv_yunfei2;
         TextView tvYunfei2 = ViewBindings.findChildViewById(rootView, id);
         if (tvYunfei2 == null) {
            break missingId;
         }

         // Every argument is non-null at this point. rootView is cast to LinearLayout only here,
         // after all lookups, so a wrong root type is reported as a ClassCastException even when
         // no id was missing.
         return new ActivityPurchaseChangeOrderDetailBinding((LinearLayout) rootView, buyWarehouse,
            buyWarehouse2, clBody, clBottom, clFooter, clHead, groupApprovalInfo, groupExpColl,
            ivBack, ivExp, ivMore, ivOtherFee, ivProgress, ivPurchaseMoney, ivYunfei, l1,
            llProgress, nestedScrollView, purchaseOrderNo, rvShop, t1, t2, t3, t4, t5, t51,
            toolbar, tv01, tv011, tv012, tv02, tv1, tv1688Payment, tv2, tv3, tv4, tv5, tv6, tv7,
            tv8, tvApprovalPerson, tvApprovalSuggest, tvApprovalTime, tvBalanceStyle,
            tvBalanceStyle2, tvBottomLeft, tvBuyer, tvBuyer2, tvBuyerAmount, tvChangeTime,
            tvConfirm, tvDealWithed, tvExp, tvExpColl, tvFenPeiFangShi, tvFenPeiFangShi2,
            tvGoodsCatNum, tvLinkman, tvLinkman2, tvNo, tvOpName, tvOpTime, tvOtherFee,
            tvOtherFee2, tvPaymentMethod, tvPaymentMethod2, tvProgress, tvPurchaseMoney, tvRejected,
            tvRemark, tvSupplier, tvSupplier2, tvTitle, tvWaitApproval, tvYunfei, tvYunfei2);
      }
      // Reached only through the break to the label. getResourceName turns the int id into its
      // full name in package:type/entry form so the message is readable; it resolves because every
      // id used above comes from R.id and rootView's resources.
      String missingId = rootView.getResources().getResourceName(id);
      // Throwing instead of returning null means callers never receive a partly bound object.
      // concat needs a non-null argument, and getResourceName provides one because it throws when
      // an id is unknown rather than returning null.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
