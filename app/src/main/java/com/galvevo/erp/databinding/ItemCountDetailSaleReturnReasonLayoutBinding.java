package com.galvevo.erp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The return reasons (item_count_detail_sale_return_reason_layout): a ring and a table, or the empty note. */
public abstract class ItemCountDetailSaleReturnReasonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llChart;

  @NonNull
  public final com.github.mikephil.charting.charts.PieChart pieChart;

  @NonNull
  public final com.galvevo.erp.v2.ui.fragment.count.detail.widget.ReturnReasonTableView returnReasonTable;

  @NonNull
  public final android.widget.TextView emptyLayout;

  protected ItemCountDetailSaleReturnReasonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llChart, com.github.mikephil.charting.charts.PieChart pieChart, com.galvevo.erp.v2.ui.fragment.count.detail.widget.ReturnReasonTableView returnReasonTable, android.widget.TextView emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llChart = llChart;
    this.pieChart = pieChart;
    this.returnReasonTable = returnReasonTable;
    this.emptyLayout = emptyLayout;
  }
}
