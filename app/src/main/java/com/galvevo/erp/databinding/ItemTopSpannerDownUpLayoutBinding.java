package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvevo.erp.R;

public abstract class ItemTopSpannerDownUpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivState;

  @NonNull
  public final android.widget.TextView tvLabel;

  protected ItemTopSpannerDownUpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivState, android.widget.TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivState = ivState;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static ItemTopSpannerDownUpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemTopSpannerDownUpLayoutBinding>inflateInternal(inflater, R.layout.item_top_spanner_down_up_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
