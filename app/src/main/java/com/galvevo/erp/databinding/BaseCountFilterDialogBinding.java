package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.galvevo.erp.R;
import com.kyleduo.switchbutton.SwitchButton;

/** The statistics filter sheet (CountFilterPopupView): product columns, sort, currency, the merge and today switches, detail columns. */
public final class BaseCountFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvSort;

  @NonNull
  public final FrameLayout flLine;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final SwitchButton switchTodayButton;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout llToday;

  @NonNull
  public final RecyclerView rvCurrency;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final LinearLayout layoutProduct;

  @NonNull
  public final LinearLayout saleLayout;

  @NonNull
  public final RecyclerView rvSale;

  private BaseCountFilterDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.ivClose = rootView.findViewById(R.id.iv_close);
    this.tvTitle = rootView.findViewById(R.id.tv_title);
    this.btnReset = rootView.findViewById(R.id.btn_reset);
    this.btnConfirm = rootView.findViewById(R.id.btn_confirm);
    this.llTitle = rootView.findViewById(R.id.ll_title);
    this.rvSort = rootView.findViewById(R.id.rv_sort);
    this.flLine = rootView.findViewById(R.id.fl_line);
    this.switchButton = rootView.findViewById(R.id.switch_button);
    this.switchTodayButton = rootView.findViewById(R.id.switch_today_button);
    this.rvList = rootView.findViewById(R.id.rv_list);
    this.llToday = rootView.findViewById(R.id.ll_today);
    this.rvCurrency = rootView.findViewById(R.id.rv_currency);
    this.layoutSort = rootView.findViewById(R.id.layout_sort);
    this.layoutProduct = rootView.findViewById(R.id.layout_product);
    this.saleLayout = rootView.findViewById(R.id.sale_layout);
    this.rvSale = rootView.findViewById(R.id.rv_sale);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCountFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_count_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new BaseCountFilterDialogBinding((LinearLayout) root);
  }
}
