package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.galvevo.erp.R;

/** The count search history page (V2CountSearchHistoryFragment): the earlier searches and the clear button. */
public abstract class FragmentCountSearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClean;

  protected FragmentCountSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvClean) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvClean = tvClean;
  }

  @NonNull
  public static FragmentCountSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentCountSearchHistoryBinding>inflateInternal(inflater, R.layout.fragment_count_search_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
