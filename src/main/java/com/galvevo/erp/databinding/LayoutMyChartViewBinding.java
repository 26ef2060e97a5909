/*
 * Binds the layout_my_chart_view layout, whose root view is itself a MarkerLineChart, so rootView
 * and chart refer to the same object. inflate inflates without attaching, adds the root to a
 * parent only when asked, and passes it to bind, which casts the root.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvevo.erp.R;
import com.galvevo.erp.v2.ui.widget.MarkerLineChart;

public final class LayoutMyChartViewBinding implements ViewBinding {
  @NonNull
  private final MarkerLineChart rootView;

  @NonNull
  public final MarkerLineChart chart;

  private LayoutMyChartViewBinding(@NonNull MarkerLineChart rootView,
      @NonNull MarkerLineChart chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  @NonNull
  public MarkerLineChart getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_chart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyChartViewBinding bind(@NonNull View rootView) {
    // No child is looked up, so a null root is caught here instead of by a failed lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a MarkerLineChart.
    MarkerLineChart chart = (MarkerLineChart) rootView;

    return new LayoutMyChartViewBinding((MarkerLineChart) rootView, chart);
  }
}
