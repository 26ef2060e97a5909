/*
 * Binds the item_purchase_change_order_rv_header layout, a FrameLayout root with nine child views,
 * the same views as the ck header binding minus ivCheck. Inflation funnels into bind, which
 * resolves the children by ID in declaration order. It then either builds the object from the
 * complete set or throws naming the first ID it could not find. Fields are final and non-null once
 * constructed.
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
import com.galvevo.erp.common.shape.view.BLTextView;

public final class ItemPurchaseChangeOrderRvHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final BLTextView tv1688;

  @NonNull
  public final BLTextView tvDealWithed;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final BLTextView tvRejected;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreNameChange;

  @NonNull
  public final BLTextView tvWaitApproval;

  /**
   * Only bind calls this, after confirming every view exists.
   */
  private ItemPurchaseChangeOrderRvHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iv1, @NonNull BLTextView tv1688, @NonNull BLTextView tvDealWithed,
      @NonNull TextView tvLeftText, @NonNull TextView tvNo, @NonNull BLTextView tvRejected,
      @NonNull TextView tvStoreName, @NonNull TextView tvStoreNameChange,
      @NonNull BLTextView tvWaitApproval) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.tv1688 = tv1688;
    this.tvDealWithed = tvDealWithed;
    this.tvLeftText = tvLeftText;
    this.tvNo = tvNo;
    this.tvRejected = tvRejected;
    this.tvStoreName = tvStoreName;
    this.tvStoreNameChange = tvStoreNameChange;
    this.tvWaitApproval = tvWaitApproval;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseChangeOrderRvHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; without a parent the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseChangeOrderRvHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToParent false makes inflate return the root itself, which bind needs. parent
    // is still passed so the layout params match it.
    View root = inflater.inflate(R.layout.item_purchase_change_order_rv_header, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseChangeOrderRvHeaderBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so a failed lookup leaves the right ID for the error
    // message.
    int id;
    missingId: {
      id = R.id.iv1;
      // Each lookup returns null when no descendant of rootView has the ID; the first null stops
      // binding.
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tv_1688;
      BLTextView tv1688 = ViewBindings.findChildViewById(rootView, id);
      if (tv1688 == null) {
        break missingId;
      }

      id = R.id.tv_deal_withed;
      BLTextView tvDealWithed = ViewBindings.findChildViewById(rootView, id);
      if (tvDealWithed == null) {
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

      id = R.id.tv_rejected;
      BLTextView tvRejected = ViewBindings.findChildViewById(rootView, id);
      if (tvRejected == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_name_change;
      TextView tvStoreNameChange = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreNameChange == null) {
        break missingId;
      }

      id = R.id.tv_wait_approval;
      BLTextView tvWaitApproval = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitApproval == null) {
        break missingId;
      }

      // Every lookup succeeded; a root that is not a FrameLayout makes this cast throw
      // ClassCastException.
      return new ItemPurchaseChangeOrderRvHeaderBinding((FrameLayout) rootView, iv1, tv1688,
          tvDealWithed, tvLeftText, tvNo, tvRejected, tvStoreName, tvStoreNameChange,
          tvWaitApproval);
    }
    // Converts the numeric ID into a readable resource name, such as one ending in id/tv_rejected
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
