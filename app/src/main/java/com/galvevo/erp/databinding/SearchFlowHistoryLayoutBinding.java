package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvevo.erp.R;
import com.galvevo.erp.v2.ui.widget.ui.common.flow.FlowLayout;

/** The search history page (SearchFlowHistoryFragment): the earlier searches as labels and the clear icon. */
public abstract class SearchFlowHistoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivDelete;

  protected SearchFlowHistoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowLayout, ImageView ivDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.ivDelete = ivDelete;
  }

  @NonNull
  public static SearchFlowHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SearchFlowHistoryLayoutBinding>inflateInternal(inflater, R.layout.search_flow_history_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
