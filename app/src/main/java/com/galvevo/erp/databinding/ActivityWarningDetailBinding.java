/*
 * Typed holder for the views of the warning detail layout: thirteen views with ids, among them a
 * back button, finance and stock sections with their count and metric texts, a log list, a refresh
 * layout, and time and title texts. A subclass constructor sets each final field once from its
 * bindings array. The static inflate methods build the binding through DataBindingUtil's mapper,
 * which checks the root tag.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvevo.erp.R;

public abstract class ActivityWarningDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;
  @NonNull
  public final android.widget.LinearLayout layoutFinance;
  @NonNull
  public final android.widget.LinearLayout layoutStock;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvLogs;
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh;
  @NonNull
  public final android.widget.TextView tvFinanceCount;
  @NonNull
  public final android.widget.TextView tvFinanceMetric;
  @NonNull
  public final android.widget.TextView tvFinanceReport;
  @NonNull
  public final android.widget.TextView tvStockCount;
  @NonNull
  public final android.widget.TextView tvStockMetric;
  @NonNull
  public final android.widget.TextView tvStockProductType;
  @NonNull
  public final android.widget.TextView tvTime;
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The parameters follow the fields' alphabetical order, and the subclass's bindings slots 1 to
   * 13 mirror it; changing one order without the other assigns views to the wrong fields or fails
   * a cast.
   */
  protected ActivityWarningDetailBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.LinearLayout layoutFinance, android.widget.LinearLayout layoutStock, androidx.recyclerview.widget.RecyclerView rvLogs, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh, android.widget.TextView tvFinanceCount, android.widget.TextView tvFinanceMetric, android.widget.TextView tvFinanceReport, android.widget.TextView tvStockCount, android.widget.TextView tvStockMetric, android.widget.TextView tvStockProductType, android.widget.TextView tvTime, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.layoutFinance = layoutFinance;
    this.layoutStock = layoutStock;
    this.rvLogs = rvLogs;
    this.smartRefresh = smartRefresh;
    this.tvFinanceCount = tvFinanceCount;
    this.tvFinanceMetric = tvFinanceMetric;
    this.tvFinanceReport = tvFinanceReport;
    this.tvStockCount = tvStockCount;
    this.tvStockMetric = tvStockMetric;
    this.tvStockProductType = tvStockProductType;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityWarningDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id is the key the mapper looks up; the root's tag must then read
    // "layout/activity_warning_detail_0", or the mapper throws.
    return ViewDataBinding.<ActivityWarningDetailBinding>inflateInternal(inflater, R.layout.activity_warning_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWarningDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back unattached, and its layout_ attributes
    // aren't resolved against a parent.
    return inflate(inflater, null, false);
  }
}
