/*
 * Binds a layout whose FrameLayout root contains a FrameLayout, a text view and a plain view found
 * by id. inflate creates the tree and passes it to bind. bind checks fl_checked, tv_text and
 * view_checked in that order. It either builds the binding or throws with the name of the first id
 * that was not found. flowLayout needs no lookup because it is the root itself.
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

public final class ItemCheckedLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flChecked;

  @NonNull
  public final FrameLayout flowLayout;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final View viewChecked;

  private ItemCheckedLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flChecked, @NonNull FrameLayout flowLayout, @NonNull TextView tvText,
      @NonNull View viewChecked) {
    this.rootView = rootView;
    this.flChecked = flChecked;
    this.flowLayout = flowLayout;
    this.tvText = tvText;
    this.viewChecked = viewChecked;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checked_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckedLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before the search lets a failed lookup break out with this id still held for
      // the error message.
      id = R.id.fl_checked;
      FrameLayout flChecked = ViewBindings.findChildViewById(rootView, id);
      if (flChecked == null) {
        break missingId;
      }

      // No search is done for this field: it is the root cast to FrameLayout, so flowLayout and
      // rootView are the same object and this step cannot cause a missing-view error.
      FrameLayout flowLayout = (FrameLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view_checked;
      View viewChecked = ViewBindings.findChildViewById(rootView, id);
      if (viewChecked == null) {
        break missingId;
      }

      // Reached only after the three lookups succeed. The root is passed twice, once as rootView
      // and once as flowLayout.
      return new ItemCheckedLayoutBinding((FrameLayout) rootView, flChecked, flowLayout, tvText,
          viewChecked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
