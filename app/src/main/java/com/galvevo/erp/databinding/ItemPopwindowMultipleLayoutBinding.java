/*
 * Binds the item_popwindow_multiple_layout tree: a ConstraintLayout root, the iv_checked image,
 * two plain views named line and line_top, and two text views. inflate builds the root without
 * attaching it and may add it to the parent afterwards, then hands it to bind. bind resolves the
 * five children in a fixed order. It either builds the holder with all of them or throws for the
 * first id it could not find.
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

public final class ItemPopwindowMultipleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same reference as rootView, produced by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout flView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final View line;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvNameFlag;

  private ItemPopwindowMultipleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flView, @NonNull ImageView ivChecked, @NonNull View line,
      @NonNull View lineTop, @NonNull TextView tvItemName, @NonNull TextView tvNameFlag) {
    this.rootView = rootView;
    this.flView = flView;
    this.ivChecked = ivChecked;
    this.line = line;
    this.lineTop = lineTop;
    this.tvItemName = tvItemName;
    this.tvNameFlag = tvNameFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopwindowMultipleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopwindowMultipleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that root itself, not the parent, reaches bind.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_popwindow_multiple_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopwindowMultipleLayoutBinding bind(@NonNull View rootView) {
    ConstraintLayout flView = (ConstraintLayout) rootView;

    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor to reach the shared
    // throw below. Normal completion of the block cannot happen because its last statement
    // returns.
    missingId: {
      // Lookups run as iv_checked, line, line_top, tv_item_name, tv_name_flag. If both line and
      // tv_name_flag are absent, only line is reported.
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_name_flag;
      TextView tvNameFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFlag == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded, so no field of the new object is null.
      return new ItemPopwindowMultipleLayoutBinding((ConstraintLayout) rootView, flView, ivChecked,
          line, lineTop, tvItemName, tvNameFlag);
    }
    // id still holds the value assigned just before the failing lookup. For example, it is
    // R.id.line_top when lineTop came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
