/*
 * Gives typed access to a layout whose root is a single ComposeView. inflate builds the tree and
 * passes it to bind, which casts the root and keeps that same view as both rootView and
 * composeView.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.galvevo.erp.R;

public final class ItemComposeLayoutBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private ItemComposeLayoutBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComposeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComposeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only on request. attachToParent true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_compose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComposeLayoutBinding bind(@NonNull View rootView) {
    // There is no child lookup here, so the only checks are this explicit null test and the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the ComposeView, so both fields refer to one object. A root of another class
    // throws ClassCastException.
    ComposeView composeView = (ComposeView) rootView;

    return new ItemComposeLayoutBinding((ComposeView) rootView, composeView);
  }
}
