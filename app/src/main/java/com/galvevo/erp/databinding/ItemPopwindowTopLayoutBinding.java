/*
 * Binds the item_popwindow_top_layout tree: a FrameLayout root and one required tv_name text view.
 * inflate produces the root unattached, adds it to the parent on request, and passes it to bind.
 * bind returns a holder only when tv_name is found and throws a NullPointerException naming that
 * id otherwise.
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

public final class ItemPopwindowTopLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself under a second name; bind casts the root and stores the same object here and
   * in rootView.
   */
  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final TextView tvName;

  private ItemPopwindowTopLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flView = flView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopwindowTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopwindowTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the item root rather than the parent. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_popwindow_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopwindowTopLayoutBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before the lookup if the root is not a FrameLayout.
    FrameLayout flView = (FrameLayout) rootView;

    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out on a null lookup skips the return and reaches the throw below.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPopwindowTopLayoutBinding((FrameLayout) rootView, flView, tvName);
    }
    // Only R.id.tv_name can be stored in id here, so the message always names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
