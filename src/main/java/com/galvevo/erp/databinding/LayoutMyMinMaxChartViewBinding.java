/*
 * Binds the layout_my_min_max_chart_view layout, whose root view is itself a
 * CustomMarkerLineChart, so rootView and chart refer to the same object. inflate inflates without
 * attaching, adds the root to a parent only when asked, and passes it to bind, which checks for
 * null and casts the root.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvevo.erp.R;
import com.galvevo.erp.v2.ui.widget.chart.CustomMarkerLineChart;

public final class LayoutMyMinMaxChartViewBinding implements ViewBinding {
  @NonNull
  private final CustomMarkerLineChart rootView;

  @NonNull
  public final CustomMarkerLineChart chart;

  private LayoutMyMinMaxChartViewBinding(@NonNull CustomMarkerLineChart rootView,
      @NonNull CustomMarkerLineChart chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  @NonNull
  public CustomMarkerLineChart getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyMinMaxChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyMinMaxChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the inflated chart rather than the parent; addView on the next
    // line does the attaching.
    View root = inflater.inflate(R.layout.layout_my_min_max_chart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyMinMaxChartViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CustomMarkerLineChart.
    CustomMarkerLineChart chart = (CustomMarkerLineChart) rootView;

    return new LayoutMyMinMaxChartViewBinding((CustomMarkerLineChart) rootView, chart);
  }
}
