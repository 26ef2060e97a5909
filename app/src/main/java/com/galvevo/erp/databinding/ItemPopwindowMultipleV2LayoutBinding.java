/*
 * Binds the item_popwindow_multiple_v2_layout tree: a ConstraintLayout root, the iv_checked image
 * and the tv_item_name text. inflate creates the root without attaching it, adds it to the parent
 * when asked, and passes it to bind. bind validates the two children in order and returns a holder
 * with every field non-null. If either is missing, it throws a NullPointerException naming that
 * id.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;

public final class ItemPopwindowMultipleV2LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind obtains it by casting the root to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout flView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvItemName;

  private ItemPopwindowMultipleV2LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flView, @NonNull ImageView ivChecked,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.flView = flView;
    this.ivChecked = ivChecked;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopwindowMultipleV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopwindowMultipleV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false so bind receives the item view rather than the
    // parent. Asking to attach requires a non-null parent.
    View root = inflater.inflate(R.layout.item_popwindow_multiple_v2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopwindowMultipleV2LayoutBinding bind(@NonNull View rootView) {
    // Throws ClassCastException for a root that is not a ConstraintLayout, even when both children
    // exist.
    ConstraintLayout flView = (ConstraintLayout) rootView;

    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup exits this block to the throw after it. Success always returns from inside,
    // so the throw is reached only through a break.
    missingId: {
      // Checked first: if iv_checked and tv_item_name are both absent, the error names iv_checked.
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

      return new ItemPopwindowMultipleV2LayoutBinding((ConstraintLayout) rootView, flView, ivChecked,
          tvItemName);
    }
    // id was last set before the failing lookup, for example R.id.tv_item_name when only the text
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
