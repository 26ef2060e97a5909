package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;
import com.galvevo.erp.common.widget.TopSearchView;

/** Written by hand in the form view binding generates: the warehouse search page (WarehouseSearchFragment). */
public final class FragmentWareHourseSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final TopSearchView tSearch;

  private FragmentWareHourseSearchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSearchList,
      @NonNull TopSearchView tSearch) {
    this.rootView = rootView;
    this.rvSearchList = rvSearchList;
    this.tSearch = tSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWareHourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ware_hourse_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWareHourseSearchBinding bind(@NonNull View rootView) {
    RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, R.id.rv_search_list);
    TopSearchView tSearch = ViewBindings.findChildViewById(rootView, R.id.t_search);
    if (rvSearchList == null || tSearch == null) {
      throw new NullPointerException("Missing required view in fragment_ware_hourse_search");
    }
    return new FragmentWareHourseSearchBinding((LinearLayout) rootView, rvSearchList, tSearch);
  }
}
