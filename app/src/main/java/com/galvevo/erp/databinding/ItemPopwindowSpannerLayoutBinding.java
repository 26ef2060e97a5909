/*
 * Wraps an inflated item_popwindow_spanner_layout tree whose FrameLayout root holds one required
 * tv_item_name text view. Either inflate overload creates the root unattached, optionally adds it
 * to a parent, and passes it to bind. bind returns a holder when the text view exists and throws a
 * NullPointerException naming the id otherwise.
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

public final class ItemPopwindowSpannerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvItemName;

  private ItemPopwindowSpannerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopwindowSpannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopwindowSpannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the item root, not the parent, is what bind receives. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_popwindow_spanner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopwindowSpannerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The only lookup breaks to the throw below on null; a found view leads to the return.
    missingId: {
      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after the lookup. A root of another type with
      // tv_item_name missing therefore throws the NullPointerException, not a ClassCastException.
      return new ItemPopwindowSpannerLayoutBinding((FrameLayout) rootView, tvItemName);
    }
    // id can only be R.id.tv_item_name at this point, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
