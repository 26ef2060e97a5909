/*
 * Holds typed references to the views of the purchase plan detail screen, filled once from an
 * inflated layout so callers reach each view through a field instead of repeated lookups. Both
 * inflate overloads inflate R.layout.activity_purchase_plan_detail and hand the root to bind,
 * which looks up every required view by id and passes them all to the private constructor. bind is
 * the only caller of that constructor, and it either returns a fully populated object or throws,
 * so every public field is non-null once an instance exists. All fields are final and set once;
 * the class keeps no other state.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;
import com.galvevo.erp.common.shape.view.BLConstraintLayout;
import com.galvevo.erp.common.shape.view.BLTextView;

/**
 * Implementing ViewBinding lets code that only knows the interface call getRoot() without knowing
 * this layout's concrete class.
 */
public final class ActivityPurchasePlanDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree that every other field lies under; it is private and reached through
   * getRoot, while the child views are public.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final BLConstraintLayout clFooter;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final FrameLayout flCenter;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references, so it shows or hides a set of views together.
   */
  @NonNull
  public final Group groupApproval;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final ImageView ivSymbol;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView t10;

  @NonNull
  public final TextView t11;

  @NonNull
  public final TextView t1101;

  @NonNull
  public final TextView t12;

  @NonNull
  public final TextView t13;

  @NonNull
  public final TextView t14;

  @NonNull
  public final TextView t15;

  @NonNull
  public final TextView t4;

  @NonNull
  public final TextView t5;

  @NonNull
  public final TextView t6;

  @NonNull
  public final TextView t7;

  @NonNull
  public final TextView t8;

  @NonNull
  public final TextView t9;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvAuthPerson;

  @NonNull
  public final TextView tvAuthTime2;

  @NonNull
  public final TextView tvBottomLeft;

  @NonNull
  public final TextView tvBuyer;

  @NonNull
  public final TextView tvBuyerNum;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreator;

  /**
   * Declared as BLTextView rather than TextView, like several fields below, so the layout must
   * give this id that exact class or a subclass of it.
   */
  @NonNull
  public final BLTextView tvDealWith;

  @NonNull
  public final TextView tvFnsku;

  @NonNull
  public final BLTextView tvHasBeenRejected;

  @NonNull
  public final TextView tvMsku;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvShopTitle;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLTextView tvToPurchase;

  @NonNull
  public final BLTextView tvUnExpense;

  @NonNull
  public final BLTextView tvVoided;

  /**
   * Called only from bind, after every lookup there has succeeded; it stores each argument as
   * given and does no checks of its own.
   */
  private ActivityPurchasePlanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull BLConstraintLayout clFooter,
      @NonNull ConstraintLayout clHead, @NonNull FrameLayout flCenter,
      @NonNull Group groupApproval, @NonNull ImageView ivBack, @NonNull ImageView ivMore,
      @NonNull ImageView ivProgress, @NonNull ImageView ivShop, @NonNull ImageView ivSymbol,
      @NonNull View line, @NonNull LinearLayout llProgress, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView t10, @NonNull TextView t11, @NonNull TextView t1101, @NonNull TextView t12,
      @NonNull TextView t13, @NonNull TextView t14, @NonNull TextView t15, @NonNull TextView t4,
      @NonNull TextView t5, @NonNull TextView t6, @NonNull TextView t7, @NonNull TextView t8,
      @NonNull TextView t9, @NonNull ConstraintLayout toolbar, @NonNull TextView tvAuthPerson,
      @NonNull TextView tvAuthTime2, @NonNull TextView tvBottomLeft, @NonNull TextView tvBuyer,
      @NonNull TextView tvBuyerNum, @NonNull TextView tvConfirm, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreator, @NonNull BLTextView tvDealWith, @NonNull TextView tvFnsku,
      @NonNull BLTextView tvHasBeenRejected, @NonNull TextView tvMsku, @NonNull TextView tvNo,
      @NonNull TextView tvNum, @NonNull TextView tvProgress, @NonNull TextView tvProvider,
      @NonNull TextView tvRemark, @NonNull TextView tvShopTitle, @NonNull TextView tvSku,
      @NonNull TextView tvStore, @NonNull TextView tvTitle, @NonNull BLTextView tvToPurchase,
      @NonNull BLTextView tvUnExpense, @NonNull BLTextView tvVoided) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clFooter = clFooter;
    this.clHead = clHead;
    this.flCenter = flCenter;
    this.groupApproval = groupApproval;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivProgress = ivProgress;
    this.ivShop = ivShop;
    this.ivSymbol = ivSymbol;
    this.line = line;
    this.llProgress = llProgress;
    this.nestedScrollView = nestedScrollView;
    this.t10 = t10;
    this.t11 = t11;
    this.t1101 = t1101;
    this.t12 = t12;
    this.t13 = t13;
    this.t14 = t14;
    this.t15 = t15;
    this.t4 = t4;
    this.t5 = t5;
    this.t6 = t6;
    this.t7 = t7;
    this.t8 = t8;
    this.t9 = t9;
    this.toolbar = toolbar;
    this.tvAuthPerson = tvAuthPerson;
    this.tvAuthTime2 = tvAuthTime2;
    this.tvBottomLeft = tvBottomLeft;
    this.tvBuyer = tvBuyer;
    this.tvBuyerNum = tvBuyerNum;
    this.tvConfirm = tvConfirm;
    this.tvCreateTime = tvCreateTime;
    this.tvCreator = tvCreator;
    this.tvDealWith = tvDealWith;
    this.tvFnsku = tvFnsku;
    this.tvHasBeenRejected = tvHasBeenRejected;
    this.tvMsku = tvMsku;
    this.tvNo = tvNo;
    this.tvNum = tvNum;
    this.tvProgress = tvProgress;
    this.tvProvider = tvProvider;
    this.tvRemark = tvRemark;
    this.tvShopTitle = tvShopTitle;
    this.tvSku = tvSku;
    this.tvStore = tvStore;
    this.tvTitle = tvTitle;
    this.tvToPurchase = tvToPurchase;
    this.tvUnExpense = tvUnExpense;
    this.tvVoided = tvVoided;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasePlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds the layout; when attachToParent is true the root is added to parent as its
   * last child before bind runs.
   */
  @NonNull
  public static ActivityPurchasePlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // without adding the view, and keeps the returned value as the layout's own root; with
    // attachToRoot true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.activity_purchase_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasePlanDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failing id,
    // skipping the return; the success path returns from inside it, so the code after the block
    // runs only on failure.
    missingId: {
      id = R.id.cl_bottom;
      // findChildViewById returns null when it finds no view for the id under rootView; that null
      // is the only signal of a missing view here.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_footer;
      // The found view is cast to the declared type on assignment, so an id that exists with a
      // different class throws ClassCastException rather than the missing-view error below.
      BLConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.fl_center;
      FrameLayout flCenter = ViewBindings.findChildViewById(rootView, id);
      if (flCenter == null) {
        break missingId;
      }

      id = R.id.group_approval;
      Group groupApproval = ViewBindings.findChildViewById(rootView, id);
      if (groupApproval == null) {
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

      id = R.id.iv_shop;
      ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      // This id, like nestedScrollView, is camelCase while most ids are snake_case; each lookup
      // must use the R.id name exactly as declared in the layout.
      id = R.id.ivSymbol;
      ImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The t ids are looked up in text order, so t10 to t15 come before t4 to t9; order only
      // decides which id is reported when several are missing.
      id = R.id.t10;
      TextView t10 = ViewBindings.findChildViewById(rootView, id);
      if (t10 == null) {
        break missingId;
      }

      id = R.id.t11;
      TextView t11 = ViewBindings.findChildViewById(rootView, id);
      if (t11 == null) {
        break missingId;
      }

      // Id t11_01 is stored in field t1101, so renaming either side means changing this lookup and
      // the constructor argument together.
      id = R.id.t11_01;
      TextView t1101 = ViewBindings.findChildViewById(rootView, id);
      if (t1101 == null) {
        break missingId;
      }

      id = R.id.t12;
      TextView t12 = ViewBindings.findChildViewById(rootView, id);
      if (t12 == null) {
        break missingId;
      }

      id = R.id.t13;
      TextView t13 = ViewBindings.findChildViewById(rootView, id);
      if (t13 == null) {
        break missingId;
      }

      id = R.id.t14;
      TextView t14 = ViewBindings.findChildViewById(rootView, id);
      if (t14 == null) {
        break missingId;
      }

      id = R.id.t15;
      TextView t15 = ViewBindings.findChildViewById(rootView, id);
      if (t15 == null) {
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

      id = R.id.t8;
      TextView t8 = ViewBindings.findChildViewById(rootView, id);
      if (t8 == null) {
        break missingId;
      }

      id = R.id.t9;
      TextView t9 = ViewBindings.findChildViewById(rootView, id);
      if (t9 == null) {
        break missingId;
      }

      // toolbar is held as a ConstraintLayout, not a Toolbar widget, so the layout must declare it
      // with that class.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // From here the tv ids are mostly snake_case, but tvDealWith, tvHasBeenRejected, tvNum,
      // tvToPurchase and tvUnExpense use camelCase ids.
      id = R.id.tv_auth_person;
      TextView tvAuthPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthPerson == null) {
        break missingId;
      }

      id = R.id.tv_auth_time2;
      TextView tvAuthTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTime2 == null) {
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

      id = R.id.tv_buyer_num;
      TextView tvBuyerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerNum == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tvDealWith;
      BLTextView tvDealWith = ViewBindings.findChildViewById(rootView, id);
      if (tvDealWith == null) {
        break missingId;
      }

      id = R.id.tv_fnsku;
      TextView tvFnsku = ViewBindings.findChildViewById(rootView, id);
      if (tvFnsku == null) {
        break missingId;
      }

      id = R.id.tvHasBeenRejected;
      BLTextView tvHasBeenRejected = ViewBindings.findChildViewById(rootView, id);
      if (tvHasBeenRejected == null) {
        break missingId;
      }

      id = R.id.tv_msku;
      TextView tvMsku = ViewBindings.findChildViewById(rootView, id);
      if (tvMsku == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_provider;
      TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_shop_title;
      TextView tvShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShopTitle == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToPurchase;
      BLTextView tvToPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvToPurchase == null) {
        break missingId;
      }

      id = R.id.tvUnExpense;
      BLTextView tvUnExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvUnExpense == null) {
        break missingId;
      }

      // Last of the 51 lookups; reaching the return below means every required view was found.
      id = R.id.tv_voided;
      BLTextView tvVoided = ViewBindings.findChildViewById(rootView, id);
      if (tvVoided == null) {
        break missingId;
      }

      // rootView is cast only here, so a root of another class gets through every lookup and then
      // throws ClassCastException instead of the missing-view error.
      return new ActivityPurchasePlanDetailBinding((LinearLayout) rootView, clBottom, clFooter,
          clHead, flCenter, groupApproval, ivBack, ivMore, ivProgress, ivShop, ivSymbol, line,
          llProgress, nestedScrollView, t10, t11, t1101, t12, t13, t14, t15, t4, t5, t6, t7, t8, t9,
          toolbar, tvAuthPerson, tvAuthTime2, tvBottomLeft, tvBuyer, tvBuyerNum, tvConfirm,
          tvCreateTime, tvCreator, tvDealWith, tvFnsku, tvHasBeenRejected, tvMsku, tvNo, tvNum,
          tvProgress, tvProvider, tvRemark, tvShopTitle, tvSku, tvStore, tvTitle, tvToPurchase,
          tvUnExpense, tvVoided);
    }
    // If cl_bottom and cl_footer are found but cl_head is not, the break leaves id equal to
    // R.id.cl_head, and getResourceName turns it into its full package:id/cl_head name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: any missing view ends in this exception, whose message carries the
    // resource name of the first id not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
