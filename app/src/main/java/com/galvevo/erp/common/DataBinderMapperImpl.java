package com.galvevo.erp.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvevo.erp.common.databinding.ItemMyMarkerLayoutV2BindingImpl;

import java.util.ArrayList;
import java.util.List;

/** The binding mapper of this module: the entries of its binding classes that the build holds. */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMMYMARKERLAYOUTV2 = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_marker_layout_v2, LAYOUT_ITEMMYMARKERLAYOUTV2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMMYMARKERLAYOUTV2: {
          if ("layout/item_my_marker_layout_v2_0".equals(tag)) {
            return new ItemMyMarkerLayoutV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_marker_layout_v2 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/item_my_marker_layout_v2_0".equals(tag) ? R.layout.item_my_marker_layout_v2 : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>(0);
  }
}
