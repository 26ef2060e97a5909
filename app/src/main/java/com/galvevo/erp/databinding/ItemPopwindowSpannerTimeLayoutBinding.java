/*
 * Holds references into an inflated item_popwindow_spanner_time_layout tree: its LinearLayout root
 * and the tv_item_name and tv_time text views. Both inflate overloads create the root unattached,
 * optionally add it to a parent, then call bind. bind finds the two text views in order, returns a
 * holder when both exist, and throws for the first missing id otherwise.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;

public final class ItemPopwindowSpannerTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvTime;

  private ItemPopwindowSpannerTimeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopwindowSpannerTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopwindowSpannerTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, root is the item view itself. A later addView needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_popwindow_spanner_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopwindowSpannerTimeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks to the throw after this block; only the return inside leaves it on
    // success.
    missingId: {
      // tv_item_name is checked before tv_time, so with both absent the message names
      // tv_item_name.
      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed. A missing child is therefore
      // reported before a wrong root type.
      return new ItemPopwindowSpannerTimeLayoutBinding((LinearLayout) rootView, tvItemName, tvTime);
    }
    // id is the one set just before the failing lookup, either R.id.tv_item_name or R.id.tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
