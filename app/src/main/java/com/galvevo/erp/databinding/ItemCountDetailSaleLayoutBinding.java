package com.galvevo.erp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The after-sales trend (item_count_detail_sale_layout): returns/refunds switch, its figures and line chart. */
public abstract class ItemCountDetailSaleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.galvevo.erp.v2.ui.widget.LeftRightCheckView cbLeftRight;

  @NonNull
  public final com.galvevo.erp.v2.ui.widget.CommOverviewFireView coView;

  @NonNull
  public final com.galvevo.erp.v2.ui.widget.chart.line.MaxMinLineChart lineChart;

  protected ItemCountDetailSaleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.galvevo.erp.v2.ui.widget.LeftRightCheckView cbLeftRight, com.galvevo.erp.v2.ui.widget.CommOverviewFireView coView, com.galvevo.erp.v2.ui.widget.chart.line.MaxMinLineChart lineChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLeftRight = cbLeftRight;
    this.coView = coView;
    this.lineChart = lineChart;
  }
}
