/*
 * Holds typed references to a FrameLayout root and its two TextViews, tvCenterName and tvTopName.
 * inflate builds the layout and hands the root to bind, which finds both children and creates the
 * holder.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;

public final class ItemHomeRvbanner2LayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvTopName;

  private ItemHomeRvbanner2LayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCenterName, @NonNull TextView tvTopName) {
    this.rootView = rootView;
    this.tvCenterName = tvCenterName;
    this.tvTopName = tvTopName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRvbanner2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRvbanner2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and the inflater never attaches; the view is added
    // with addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_rvbanner2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRvbanner2LayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break the exception names the first missing view. The
    // root must be a FrameLayout or the cast throws.
    missingId: {
      id = R.id.tvCenterName;
      TextView tvCenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.tvTopName;
      TextView tvTopName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopName == null) {
        break missingId;
      }

      return new ItemHomeRvbanner2LayoutBinding((FrameLayout) rootView, tvCenterName, tvTopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
