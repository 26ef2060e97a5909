/*
 * Binds layout_empty_nodata, a LinearLayout root that getRoot returns and that is also exposed as
 * llEmpty, plus a single ImageView child. With only one child to find, bind checks it directly and
 * throws a NullPointerException naming its id if it is absent; otherwise it constructs the object.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;

public final class LayoutEmptyNodataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ImageView loadingEmptyimg;

  private LayoutEmptyNodataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull ImageView loadingEmptyimg) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.loadingEmptyimg = loadingEmptyimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView below attaches only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_empty_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyNodataBinding bind(@NonNull View rootView) {
    // The root serves as llEmpty, so its cast happens before the child lookup, and a wrong root
    // type fails with ClassCastException.
    LinearLayout llEmpty = (LinearLayout) rootView;

    // With a single lookup, the id is used directly instead of the labelled-block pattern.
    ImageView loadingEmptyimg = ViewBindings.findChildViewById(rootView, R.id.loading_emptyimg);
    if (loadingEmptyimg == null) {
      String missingId = rootView.getResources().getResourceName(R.id.loading_emptyimg);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutEmptyNodataBinding((LinearLayout) rootView, llEmpty, loadingEmptyimg);
  }
}
