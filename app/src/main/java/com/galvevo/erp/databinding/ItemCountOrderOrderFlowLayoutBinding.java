package com.galvevo.erp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvevo.erp.v2.ui.widget.LeftRightCheckView;
import com.galvevo.erp.v2.viewmodel.state.CountDetailOrderViewModel;
import com.github.mikephil.charting.charts.PieChart;

/** The order page's split of orders (ad/natural or promoted/not) as a ring and two figures (item_count_order_order_flow_layout). */
public abstract class ItemCountOrderOrderFlowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LeftRightCheckView cbLeftRight;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @Bindable
  protected CountDetailOrderViewModel mVm;

  protected ItemCountOrderOrderFlowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LeftRightCheckView cbLeftRight, PieChart pieChart, TextView tvLeft, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLeftRight = cbLeftRight;
    this.pieChart = pieChart;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  public abstract void setVm(@Nullable CountDetailOrderViewModel vm);

  @Nullable
  public CountDetailOrderViewModel getVm() {
    return mVm;
  }
}
