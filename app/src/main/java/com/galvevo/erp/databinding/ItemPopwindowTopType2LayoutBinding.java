/*
 * Wraps the item_popwindow_top_type2_layout tree: its LinearLayout root and the tv_name and
 * tv_right text views. The inflate overloads build the root unattached, optionally add it to a
 * parent, then pass it to bind. bind resolves both text views in order and constructs the holder
 * only when both exist. Otherwise it throws a NullPointerException for the first absent id.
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

public final class ItemPopwindowTopType2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final LinearLayout flView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRight;

  private ItemPopwindowTopType2LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flView, @NonNull TextView tvName, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.flView = flView;
    this.tvName = tvName;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopwindowTopType2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopwindowTopType2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item itself, not the parent. Attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_popwindow_top_type2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopwindowTopType2LayoutBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails here with ClassCastException before either text view
    // is checked.
    LinearLayout flView = (LinearLayout) rootView;

    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any null lookup breaks to the throw below; finding both views leads to the return inside.
    missingId: {
      // tv_name is looked up first, so when tv_name and tv_right are both missing the message
      // names tv_name.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new ItemPopwindowTopType2LayoutBinding((LinearLayout) rootView, flView, tvName,
          tvRight);
    }
    // id holds R.id.tv_name or R.id.tv_right, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
