/*
 * Gives typed access to a FrameLayout root and its two ImageView children. Either inflate overload
 * builds the view tree from the layout resource and passes it to bind. bind finds both children by
 * id and fails with a NullPointerException naming the first id it cannot find.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;

public final class ItemUpDownArrowLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivUp;

  private ItemUpDownArrowLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDown,
      @NonNull ImageView ivUp) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.ivUp = ivUp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpDownArrowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpDownArrowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout's own root; the root is added
    // afterward, and passing true with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.item_up_down_arrow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpDownArrowLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemUpDownArrowLayoutBinding((FrameLayout) rootView, ivDown, ivUp);
    }
    // The value left in id at the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
