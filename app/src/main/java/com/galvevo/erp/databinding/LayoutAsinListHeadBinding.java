/*
 * Binds layout_asin_list_head, whose FrameLayout root is also exposed as layoutHead, together with
 * two inner FrameLayouts and two TextViews. bind, called directly or from inflate, casts the root
 * and then finds the four children by id in order. It constructs the object only if all four are
 * present; otherwise it throws a NullPointerException naming the first missing id.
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

public final class LayoutAsinListHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both, so a change made through
   * either reference affects the one view.
   */
  @NonNull
  public final FrameLayout layoutHead;

  @NonNull
  public final FrameLayout layoutToday;

  @NonNull
  public final FrameLayout layoutYesterday;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYesterday;

  private LayoutAsinListHeadBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutHead,
      @NonNull FrameLayout layoutToday, @NonNull FrameLayout layoutYesterday,
      @NonNull TextView tvToday, @NonNull TextView tvYesterday) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.layoutToday = layoutToday;
    this.layoutYesterday = layoutYesterday;
    this.tvToday = tvToday;
    this.tvYesterday = tvYesterday;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAsinListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAsinListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, not by the inflater.
    View root = inflater.inflate(R.layout.layout_asin_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAsinListHeadBinding bind(@NonNull View rootView) {
    // The root itself stands in as layoutHead, so it has no id lookup and can never be reported
    // missing. If the root is not a FrameLayout, this cast throws ClassCastException before any
    // child is checked.
    FrameLayout layoutHead = (FrameLayout) rootView;

    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: a tree lacking tvToday passes the two FrameLayout lookups, sets id to R.id.tvToday,
    // breaks, and the message names that id.
    missingId: {
      id = R.id.layoutToday;
      FrameLayout layoutToday = ViewBindings.findChildViewById(rootView, id);
      if (layoutToday == null) {
        break missingId;
      }

      id = R.id.layoutYesterday;
      FrameLayout layoutYesterday = ViewBindings.findChildViewById(rootView, id);
      if (layoutYesterday == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvYesterday;
      TextView tvYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterday == null) {
        break missingId;
      }

      // Casts rootView again, although layoutHead already holds the same cast view.
      return new LayoutAsinListHeadBinding((FrameLayout) rootView, layoutHead, layoutToday,
          layoutYesterday, tvToday, tvYesterday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
