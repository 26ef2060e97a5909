/*
 * Binds the item_popwindow_multiple_top_layout tree: its LinearLayout root, the iv_checked image
 * and the tv_item_name text. The inflate overloads create the root unattached, optionally add it
 * to a parent, and pass it to bind. bind checks the two children in order and returns a holder
 * only if both are present. Otherwise it throws for the first missing id.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;

public final class ItemPopwindowMultipleTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout itself, the same object stored in rootView.
   */
  @NonNull
  public final LinearLayout flView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvItemName;

  private ItemPopwindowMultipleTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flView, @NonNull ImageView ivChecked, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.flView = flView;
    this.ivChecked = ivChecked;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopwindowMultipleTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopwindowMultipleTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means root is the item, not the parent. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_popwindow_multiple_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopwindowMultipleTopLayoutBinding bind(@NonNull View rootView) {
    // The cast fails with ClassCastException for any root other than a LinearLayout.
    LinearLayout flView = (LinearLayout) rootView;

    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks to the throw below; when both children are found, the return leaves the
    // method first.
    missingId: {
      // iv_checked is checked before tv_item_name, so when both are missing the message names
      // iv_checked.
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new ItemPopwindowMultipleTopLayoutBinding((LinearLayout) rootView, flView, ivChecked,
          tvItemName);
    }
    // id is whichever value was set just before the lookup that failed, turned into a
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
