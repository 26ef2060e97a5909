/*
 * Binds the layout_main_top_sale layout to a nested ConstraintLayout, a RecyclerView and two text
 * views, and exposes the root ConstraintLayout through getRoot. The layout is always inflated
 * detached, and the root is added to a parent only when requested. It is then passed to bind,
 * which checks the four children in order and throws at the first one missing.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;

public final class LayoutMainTopSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutSale;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLookAll;

  @NonNull
  public final TextView tvSalesSelect;

  private LayoutMainTopSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSale, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvLookAll, @NonNull TextView tvSalesSelect) {
    this.rootView = rootView;
    this.layoutSale = layoutSale;
    this.recyclerView = recyclerView;
    this.tvLookAll = tvLookAll;
    this.tvSalesSelect = tvSalesSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTopSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTopSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping the inflater's attach flag false makes it return the layout root that bind expects;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_top_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTopSaleBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      // Order only matters for the error message. With layoutSale present but both recyclerView
      // and tvLookAll missing, id ends as recyclerView, and that is the name that appears in the
      // message.
      id = R.id.layoutSale;
      ConstraintLayout layoutSale = ViewBindings.findChildViewById(rootView, id);
      if (layoutSale == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvLookAll;
      TextView tvLookAll = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAll == null) {
        break missingId;
      }

      id = R.id.tvSalesSelect;
      TextView tvSalesSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesSelect == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; casting the root assumes the layout's top
      // element is a ConstraintLayout.
      return new LayoutMainTopSaleBinding((ConstraintLayout) rootView, layoutSale, recyclerView,
          tvLookAll, tvSalesSelect);
    }
    // Turns the id left over from the failed lookup into a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
