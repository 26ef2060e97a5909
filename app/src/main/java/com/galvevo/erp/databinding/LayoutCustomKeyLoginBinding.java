/*
 * Gives typed access to the three views of the layout_custom_key_login layout: an EditText, a
 * TextView and a plain View. Both inflate overloads end in bind, and bind can also be called on a
 * root that was inflated elsewhere. bind looks up each child by id in a fixed order and throws as
 * soon as one is absent, so every instance it returns holds all three views.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;

public final class LayoutCustomKeyLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDomain;

  @NonNull
  public final TextView tvGalvevoDomain;

  @NonNull
  public final View view3;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private LayoutCustomKeyLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDomain, @NonNull TextView tvGalvevoDomain, @NonNull View view3) {
    this.rootView = rootView;
    this.etDomain = etDomain;
    this.tvGalvevoDomain = tvGalvevoDomain;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false and added by hand afterwards, so the
   * inflater returns the layout root and not parent; if attachToParent is true while parent is
   * null, addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutCustomKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_key_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomKeyLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.etDomain;
      EditText etDomain = ViewBindings.findChildViewById(rootView, id);
      if (etDomain == null) {
        break missingId;
      }

      id = R.id.tvGalvevoDomain;
      TextView tvGalvevoDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvGalvevoDomain == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // but only after all three lookups have succeeded.
      return new LayoutCustomKeyLoginBinding((ConstraintLayout) rootView, etDomain,
          tvGalvevoDomain, view3);
    }
    // id holds the id of the first lookup that returned null; for example, if etDomain is found
    // but tvGalvevoDomain is not, the message names tvGalvevoDomain's resource and view3 is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
