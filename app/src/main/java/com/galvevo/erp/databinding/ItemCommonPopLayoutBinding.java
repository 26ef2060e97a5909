/*
 * Binds a layout whose LinearLayout root holds a plain view and a ViewPager2. inflate creates the
 * tree from the layout resource and passes it to bind. bind finds empty_view and then viewPager2
 * by id. It returns a binding holding both, or throws with the resource name of the first id that
 * was missing.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galvevo.erp.R;

public final class ItemCommonPopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ViewPager2 viewPager2;

  private ItemCommonPopLayoutBinding(@NonNull LinearLayout rootView, @NonNull View emptyView,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonPopLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Recording the id first lets the break carry it to the error message. Any view class is
      // accepted for this id.
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Assigning the result casts it to ViewPager2, so a view with this id of another class fails
      // with ClassCastException rather than the missing-view error.
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only if both lookups succeeded. The cast requires the root to be a LinearLayout.
      return new ItemCommonPopLayoutBinding((LinearLayout) rootView, emptyView, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
