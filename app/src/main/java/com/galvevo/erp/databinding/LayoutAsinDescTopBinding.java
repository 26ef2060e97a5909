/*
 * Holds typed references to the views of layout_asin_desc_top: a ConstraintLayout root, one
 * ImageView and six TextViews. Instances come only from bind, called directly or from inflate.
 * bind finds every child by id before constructing the object, so each public field is non-null
 * once construction completes. A missing child stops the search at the first gap and raises a
 * NullPointerException naming that id.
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

public final class LayoutAsinDescTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvASIN;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvSkuNum;

  @NonNull
  public final TextView tvStars;

  @NonNull
  public final TextView tvStore;

  /**
   * Stores the views exactly as bind found them; it is private so no caller can pass a null.
   */
  private LayoutAsinDescTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvASIN, @NonNull TextView tvName, @NonNull TextView tvSku,
      @NonNull TextView tvSkuNum, @NonNull TextView tvStars, @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvASIN = tvASIN;
    this.tvName = tvName;
    this.tvSku = tvSku;
    this.tvSkuNum = tvSkuNum;
    this.tvStars = tvStars;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, leaving the root unparented for the caller to
   * place.
   */
  @NonNull
  public static LayoutAsinDescTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAsinDescTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and attaching is done
    // explicitly afterwards.
    View root = inflater.inflate(R.layout.layout_asin_desc_top, parent, false);
    // A null parent combined with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the seven children in field order, from ivIcon to tvStore; tvSku and tvSkuNum are
   * separate ids, and both must exist.
   */
  @NonNull
  public static LayoutAsinDescTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvASIN;
      TextView tvASIN = ViewBindings.findChildViewById(rootView, id);
      if (tvASIN == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tvSkuNum;
      TextView tvSkuNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuNum == null) {
        break missingId;
      }

      id = R.id.tvStars;
      TextView tvStars = ViewBindings.findChildViewById(rootView, id);
      if (tvStars == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes the layout's root type; any other root throws
      // ClassCastException here.
      return new LayoutAsinDescTopBinding((ConstraintLayout) rootView, ivIcon, tvASIN, tvName,
          tvSku, tvSkuNum, tvStars, tvStore);
    }
    // Reached only after a break, with id holding the first missing child. Example: if only
    // tvStars is absent, id is R.id.tvStars and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
