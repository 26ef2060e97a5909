/*
 * Binds the layout_main_today_sellert layout, a ConstraintLayout that holds nine text views, to
 * final fields. The views come in three groups, each with a value, a description and a time. The
 * inflate overloads inflate the layout detached, add the root to the given parent if asked, and
 * then call bind. bind looks up each required view in turn, and either builds the binding or
 * throws an exception that names the first id it could not find.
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

public final class LayoutMainTodaySellertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAdvSpend;

  @NonNull
  public final TextView tvAdvSpendDesc;

  @NonNull
  public final TextView tvAdvSpendTime;

  @NonNull
  public final TextView tvSalesLimit;

  @NonNull
  public final TextView tvSalesLimitDesc;

  @NonNull
  public final TextView tvSalesLimitTime;

  @NonNull
  public final TextView tvSalesVolume;

  @NonNull
  public final TextView tvSalesVolumeDesc;

  @NonNull
  public final TextView tvSalesVolumeTime;

  /**
   * Private, so instances come only from bind, which passes in nine views that have already been
   * checked for null.
   */
  private LayoutMainTodaySellertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAdvSpend, @NonNull TextView tvAdvSpendDesc,
      @NonNull TextView tvAdvSpendTime, @NonNull TextView tvSalesLimit,
      @NonNull TextView tvSalesLimitDesc, @NonNull TextView tvSalesLimitTime,
      @NonNull TextView tvSalesVolume, @NonNull TextView tvSalesVolumeDesc,
      @NonNull TextView tvSalesVolumeTime) {
    this.rootView = rootView;
    this.tvAdvSpend = tvAdvSpend;
    this.tvAdvSpendDesc = tvAdvSpendDesc;
    this.tvAdvSpendTime = tvAdvSpendTime;
    this.tvSalesLimit = tvSalesLimit;
    this.tvSalesLimitDesc = tvSalesLimitDesc;
    this.tvSalesLimitTime = tvSalesLimitTime;
    this.tvSalesVolume = tvSalesVolume;
    this.tvSalesVolumeDesc = tvSalesVolumeDesc;
    this.tvSalesVolumeTime = tvSalesVolumeTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTodaySellertBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form returns a root that has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTodaySellertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so that the layout's own root, not the
    // parent, reaches bind; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_main_today_sellert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTodaySellertBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      // Lookups run in a fixed order. For example, if both tvAdvSpendDesc and tvSalesVolume are
      // absent, the block is left at tvAdvSpendDesc, id still holds that value, and only that name
      // is reported.
      id = R.id.tvAdvSpend;
      TextView tvAdvSpend = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvSpend == null) {
        break missingId;
      }

      id = R.id.tvAdvSpendDesc;
      TextView tvAdvSpendDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvSpendDesc == null) {
        break missingId;
      }

      id = R.id.tvAdvSpendTime;
      TextView tvAdvSpendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvSpendTime == null) {
        break missingId;
      }

      id = R.id.tvSalesLimit;
      TextView tvSalesLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesLimit == null) {
        break missingId;
      }

      id = R.id.tvSalesLimitDesc;
      TextView tvSalesLimitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesLimitDesc == null) {
        break missingId;
      }

      id = R.id.tvSalesLimitTime;
      TextView tvSalesLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesLimitTime == null) {
        break missingId;
      }

      id = R.id.tvSalesVolume;
      TextView tvSalesVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesVolume == null) {
        break missingId;
      }

      id = R.id.tvSalesVolumeDesc;
      TextView tvSalesVolumeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesVolumeDesc == null) {
        break missingId;
      }

      id = R.id.tvSalesVolumeTime;
      TextView tvSalesVolumeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesVolumeTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new LayoutMainTodaySellertBinding((ConstraintLayout) rootView, tvAdvSpend,
          tvAdvSpendDesc, tvAdvSpendTime, tvSalesLimit, tvSalesLimitDesc, tvSalesLimitTime,
          tvSalesVolume, tvSalesVolumeDesc, tvSalesVolumeTime);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and the
    // failure is signaled as a NullPointerException rather than by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
