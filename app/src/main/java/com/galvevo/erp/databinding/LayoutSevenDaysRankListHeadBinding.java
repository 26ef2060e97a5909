/*
 * Gives typed access to the layout_seven_days_rank_list_head views: a ConstraintLayout root, also
 * exposed as topLayout, and the tvSalesSelect text view. The inflate overloads build the tree, may
 * attach it to a parent, and hand it to bind. bind finds the child and builds the holder.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;

public final class LayoutSevenDaysRankListHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvSalesSelect;

  private LayoutSevenDaysRankListHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvSalesSelect) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.tvSalesSelect = tvSalesSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSevenDaysRankListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSevenDaysRankListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Adding the view is left to the branch below.
    View root = inflater.inflate(R.layout.layout_seven_days_rank_list_head, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when the flag is true but no parent was given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSevenDaysRankListHeadBinding bind(@NonNull View rootView) {
    // The root and topLayout are the same object. A root that is not a ConstraintLayout fails this
    // cast.
    ConstraintLayout topLayout = (ConstraintLayout) rootView;

    TextView tvSalesSelect = ViewBindings.findChildViewById(rootView, R.id.tvSalesSelect);
    // A missing tvSalesSelect stops binding with its resource name in the message.
    if (tvSalesSelect == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tvSalesSelect)));
    }

    return new LayoutSevenDaysRankListHeadBinding((ConstraintLayout) rootView, topLayout,
        tvSalesSelect);
  }
}
