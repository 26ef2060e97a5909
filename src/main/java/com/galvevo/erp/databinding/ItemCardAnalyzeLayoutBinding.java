/*
 * Binds the card analyze layout, a FrameLayout containing a single ChainRatioView exposed as
 * crView. Callers get an instance from inflate, which builds and then binds the tree, or from bind
 * on an already inflated root.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;
import com.galvevo.erp.v2.ui.widget.ChainRatioView;

public final class ItemCardAnalyzeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChainRatioView crView;

  private ItemCardAnalyzeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ChainRatioView crView) {
    this.rootView = rootView;
    this.crView = crView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardAnalyzeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardAnalyzeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means the root passed to bind is always
    // the card, never the parent. A null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.item_card_analyze_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardAnalyzeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cr_view;
      // A view under cr_view that is not a ChainRatioView raises ClassCastException here instead
      // of the missing-view error.
      ChainRatioView crView = ViewBindings.findChildViewById(rootView, id);
      if (crView == null) {
        break missingId;
      }

      return new ItemCardAnalyzeLayoutBinding((FrameLayout) rootView, crView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
