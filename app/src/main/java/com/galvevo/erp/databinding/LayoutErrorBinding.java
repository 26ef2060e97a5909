/*
 * Binds layout_error: a LinearLayout root also exposed as llError, a TextView and an ImageView.
 * bind, called directly or through inflate, looks up the text first and the image second, taking
 * the root as llError between them. It builds the object only when both children are found.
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

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final ImageView loadingErrorimg;

  private LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
      @NonNull LinearLayout llError, @NonNull ImageView loadingErrorimg) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.llError = llError;
    this.loadingErrorimg = loadingErrorimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null unless attachToParent is true, because attaching is done by addView after
    // inflation.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Placed after the text lookup, so a tree missing error_text reports that id even when the
      // root is not a LinearLayout. Only a tree that has error_text reaches this cast and can fail
      // with ClassCastException.
      LinearLayout llError = (LinearLayout) rootView;

      id = R.id.loading_errorimg;
      ImageView loadingErrorimg = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorimg == null) {
        break missingId;
      }

      return new LayoutErrorBinding((LinearLayout) rootView, errorText, llError, loadingErrorimg);
    }
    // id names whichever of error_text or loading_errorimg was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
