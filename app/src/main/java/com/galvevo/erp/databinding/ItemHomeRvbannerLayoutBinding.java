/*
 * Holds typed references to a FrameLayout root and five children: imageView, textView9,
 * tvBottomName, tvCenterName and tvTopName. inflate builds the layout and hands the root to bind,
 * which finds each child by id and creates the holder only if all five are present.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;

public final class ItemHomeRvbannerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvBottomName;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvTopName;

  private ItemHomeRvbannerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView9, @NonNull TextView tvBottomName,
      @NonNull TextView tvCenterName, @NonNull TextView tvTopName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView9 = textView9;
    this.tvBottomName = tvBottomName;
    this.tvCenterName = tvCenterName;
    this.tvTopName = tvTopName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRvbannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRvbannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and the inflater never attaches; addView runs only
    // when attachToParent is true, after which bind still runs on the same root.
    View root = inflater.inflate(R.layout.item_home_rvbanner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRvbannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is set before each one, so a break leaves id on the
    // first missing view. That is the name put in the exception, even if later views are missing
    // too.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvBottomName;
      TextView tvBottomName = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomName == null) {
        break missingId;
      }

      id = R.id.tvCenterName;
      TextView tvCenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.tvTopName;
      TextView tvTopName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopName == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException; the children are
      // passed in the constructor's parameter order.
      return new ItemHomeRvbannerLayoutBinding((FrameLayout) rootView, imageView, textView9,
          tvBottomName, tvCenterName, tvTopName);
    }
    // getResourceName turns the missing id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
