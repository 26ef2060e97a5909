/*
 * Gives typed access to the item_top_search_view views: the inflate overloads inflate the layout
 * and hand its ConstraintLayout root to bind, which looks up five child views (a BLEditText, an
 * ImageView, a plain View, a BLFrameLayout and a TextView) and stores them in final fields. A
 * binding is only built when all five are found; otherwise bind throws and no instance is
 * returned.
 */
package com.galvevo.erp.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.common.R;
import com.galvevo.erp.common.shape.view.BLEditText;
import com.galvevo.erp.common.shape.view.BLFrameLayout;

public final class ItemTopSearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLEditText etSearch;

  @NonNull
  public final ImageView ivClear;

  /**
   * Typed as plain View, so no cast can fail for this id; any view class under l1 is accepted.
   */
  @NonNull
  public final View l1;

  @NonNull
  public final BLFrameLayout ll1;

  @NonNull
  public final TextView tvCancel;

  private ItemTopSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLEditText etSearch, @NonNull ImageView ivClear, @NonNull View l1,
      @NonNull BLFrameLayout ll1, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.l1 = l1;
    this.ll1 = ll1;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens in the addView
    // below, so the view passed to bind is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_top_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopSearchViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are tried in the order etSearch, iv_clear, l1, ll1, tv_cancel, and a null result skips
    // the rest; e.g. if ll1 and tv_cancel are both absent, only ll1 is reported.
    missingId: {
      id = R.id.etSearch;
      BLEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.l1;
      View l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.ll1;
      BLFrameLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ItemTopSearchViewBinding((ConstraintLayout) rootView, etSearch, ivClear, l1, ll1,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
