/*
 * Holds typed references into the layout_no_permission view tree: the LinearLayout root and two
 * text views, tvDesc and tvNoData. Each inflate overload inflates the layout, may attach it to a
 * parent, and then calls bind. bind resolves the children and throws if either one is absent.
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

public final class LayoutNoPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNoData;

  private LayoutNoPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNoData, @NonNull TextView tvDesc, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.tvDesc = tvDesc;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload passes no parent, so the result is a detached view with default
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the returned value the layout root, which bind
    // needs.
    View root = inflater.inflate(R.layout.layout_no_permission, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoPermissionBinding bind(@NonNull View rootView) {
    // The root view itself is exposed as layoutNoData. It must be a LinearLayout, or the cast
    // fails.
    LinearLayout layoutNoData = (LinearLayout) rootView;

    // tvDesc is looked up before tvNoData. When both are absent, the exception names tvDesc.
    TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tvDesc);
    if (tvDesc == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.tvDesc)));
    }

    // Reached only once tvDesc has been found.
    TextView tvNoData = ViewBindings.findChildViewById(rootView, R.id.tvNoData);
    if (tvNoData == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.tvNoData)));
    }

    return new LayoutNoPermissionBinding((LinearLayout) rootView, layoutNoData, tvDesc, tvNoData);
  }
}
