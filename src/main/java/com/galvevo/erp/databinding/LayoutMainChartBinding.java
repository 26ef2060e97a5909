/*
 * Binds the layout_main_chart tree: a LinearLayout root and, among its descendants, a
 * LineChartView, a RadioGroup, three RadioButtons, a ConstraintLayout and the tvDateSelect
 * TextView, each exposed as a final field. inflate inflates without attaching, adds the root to
 * the parent only when attachToParent is true, and passes it to bind. bind looks up each id in
 * field order and builds the binding only once all seven are found; otherwise it throws a
 * NullPointerException naming the first id that was missing.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.core.widegt.chart.LineChartView;
import com.galvevo.erp.R;

public final class LayoutMainChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChartView lineChart;

  @NonNull
  public final RadioButton rbOrderVolume;

  @NonNull
  public final RadioButton rbSalesLimit;

  @NonNull
  public final RadioButton rbSalesVolume;

  @NonNull
  public final RadioGroup rgSelect;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvDateSelect;

  /**
   * The root is kept private and reached through getRoot; the other arguments are stored exactly
   * as bind found them.
   */
  private LayoutMainChartBinding(@NonNull LinearLayout rootView, @NonNull LineChartView lineChart,
      @NonNull RadioButton rbOrderVolume, @NonNull RadioButton rbSalesLimit,
      @NonNull RadioButton rbSalesVolume, @NonNull RadioGroup rgSelect,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvDateSelect) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.rbOrderVolume = rbOrderVolume;
    this.rbSalesLimit = rbSalesLimit;
    this.rbSalesVolume = rbSalesVolume;
    this.rgSelect = rgSelect;
    this.topLayout = topLayout;
    this.tvDateSelect = tvDateSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching waits for the next line so that
    // bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_main_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainChartBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      // Each step records its id before the lookup, so when the block is left, id names the view
      // whose lookup just returned null.
      id = R.id.lineChart;
      LineChartView lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.rbOrderVolume;
      RadioButton rbOrderVolume = ViewBindings.findChildViewById(rootView, id);
      if (rbOrderVolume == null) {
        break missingId;
      }

      id = R.id.rbSalesLimit;
      RadioButton rbSalesLimit = ViewBindings.findChildViewById(rootView, id);
      if (rbSalesLimit == null) {
        break missingId;
      }

      id = R.id.rbSalesVolume;
      RadioButton rbSalesVolume = ViewBindings.findChildViewById(rootView, id);
      if (rbSalesVolume == null) {
        break missingId;
      }

      id = R.id.rgSelect;
      RadioGroup rgSelect = ViewBindings.findChildViewById(rootView, id);
      if (rgSelect == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvDateSelect;
      TextView tvDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSelect == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is some other view type.
      return new LayoutMainChartBinding((LinearLayout) rootView, lineChart, rbOrderVolume,
          rbSalesLimit, rbSalesVolume, rgSelect, topLayout, tvDateSelect);
    }
    // For example, if lineChart is found but rbOrderVolume is not, id still holds
    // R.id.rbOrderVolume, and the message ends with its full name in package:id/rbOrderVolume
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
