/*
 * Wraps one inflated item_popwindow_bottom_top_layout tree and keeps direct references to its
 * LinearLayout root, the line view and the tv_name text view. Both inflate overloads lead into
 * bind. bind looks up each child and throws a NullPointerException naming the resource if one is
 * absent, so a returned object has every field set.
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

public final class ItemPopwindowBottomTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind casts the root to LinearLayout and passes that one reference
   * twice.
   */
  @NonNull
  public final LinearLayout flView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvName;

  private ItemPopwindowBottomTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flView, @NonNull View line, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flView = flView;
    this.line = line;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopwindowBottomTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopwindowBottomTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then adding the view by hand, returns the item root
    // rather than the parent. The parent still supplies layout params. Passing attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_popwindow_bottom_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopwindowBottomTopLayoutBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout root is not a LinearLayout, before any child lookup
    // runs.
    LinearLayout flView = (LinearLayout) rootView;

    View line = ViewBindings.findChildViewById(rootView, R.id.line);
    if (line == null) {
      // The name comes back package-qualified, so a missing line view produces a message ending in
      // ":id/line".
      String missingId = rootView.getResources().getResourceName(R.id.line);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemPopwindowBottomTopLayoutBinding((LinearLayout) rootView, flView, line, tvName);
  }
}
