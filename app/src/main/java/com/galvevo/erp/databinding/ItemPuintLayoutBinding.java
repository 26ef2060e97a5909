/*
 * Wraps an inflated item_puint_layout tree whose FrameLayout root is the only view kept, since no
 * child is looked up. inflate creates the root unattached, optionally adds it to a parent, and
 * passes it to bind, which checks it for null and casts it.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvevo.erp.R;

public final class ItemPuintLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemPuintLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPuintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPuintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, root is the item itself. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_puint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPuintLayoutBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView" instead of failing
    // inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new ItemPuintLayoutBinding((FrameLayout) rootView);
  }
}
