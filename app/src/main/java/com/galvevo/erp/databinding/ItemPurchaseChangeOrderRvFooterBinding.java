/*
 * Binds the item_purchase_change_order_rv_footer layout: a FrameLayout root plus eleven child
 * views, among them TextViews, BLTextViews, a ConstraintLayout and a plain View. The inflate
 * overloads create the root and pass it to bind. bind resolves each child by ID and builds the
 * object only when every lookup succeeded. Otherwise it throws with the name of the first missing
 * ID. The resulting fields never change and are never null.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;
import com.galvevo.erp.common.shape.view.BLTextView;

public final class ItemPurchaseChangeOrderRvFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final View l1;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final BLTextView tvBottomLeft;

  @NonNull
  public final BLTextView tvBottomRight;

  @NonNull
  public final TextView tvBuyNum;

  @NonNull
  public final BLTextView tvMore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalMoney2;

  /**
   * Accepts only references that bind has already found; it performs no checks of its own.
   */
  private ItemPurchaseChangeOrderRvFooterBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull View l1, @NonNull TextView t1, @NonNull TextView t2,
      @NonNull BLTextView tvBottomLeft, @NonNull BLTextView tvBottomRight,
      @NonNull TextView tvBuyNum, @NonNull BLTextView tvMore, @NonNull TextView tvTime,
      @NonNull TextView tvTotalMoney, @NonNull TextView tvTotalMoney2) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.l1 = l1;
    this.t1 = t1;
    this.t2 = t2;
    this.tvBottomLeft = tvBottomLeft;
    this.tvBottomRight = tvBottomRight;
    this.tvBuyNum = tvBuyNum;
    this.tvMore = tvMore;
    this.tvTime = tvTime;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalMoney2 = tvTotalMoney2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseChangeOrderRvFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the caller adds getRoot() to a
    // container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseChangeOrderRvFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the inflater returns the inflated root. Attaching is
    // done by hand below, so the same root reaches bind either way.
    View root = inflater.inflate(R.layout.item_purchase_change_order_rv_footer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseChangeOrderRvFooterBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break it is the first view not found: if tv_more is
    // missing, the lookups from cl1 through tv_buy_num have passed and id is R.id.tv_more.
    int id;
    // Leaving this block with break skips the return and falls through to the throw below.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.l1;
      View l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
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

      id = R.id.tv_bottom_left;
      BLTextView tvBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLeft == null) {
        break missingId;
      }

      id = R.id.tv_bottom_right;
      BLTextView tvBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRight == null) {
        break missingId;
      }

      id = R.id.tv_buy_num;
      TextView tvBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNum == null) {
        break missingId;
      }

      id = R.id.tv_more;
      BLTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_money2;
      TextView tvTotalMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney2 == null) {
        break missingId;
      }

      // All eleven views exist at this point; the cast requires the layout root to be a
      // FrameLayout, or ClassCastException is thrown.
      return new ItemPurchaseChangeOrderRvFooterBinding((FrameLayout) rootView, cl1, l1, t1, t2,
          tvBottomLeft, tvBottomRight, tvBuyNum, tvMore, tvTime, tvTotalMoney, tvTotalMoney2);
    }
    // getResourceName gives the package:type/entry form of the failing ID for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
