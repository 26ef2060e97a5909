/*
 * Binds the dialog_play_login layout, where the root LinearLayout also serves as the layout field
 * and only three TextViews are looked up by id. inflate creates the tree, adds it to parent only
 * when asked, and then delegates to bind. bind throws naming the first id it cannot find.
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

public final class DialogPlayLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvComfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private DialogPlayLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView tvComfirm, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvComfirm = tvComfirm;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but is not attached at this point.
    View root = inflater.inflate(R.layout.dialog_play_login, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent would fail here, and the one-argument overload
      // avoids that by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the "layout" view
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tvComfirm;
      // tvComfirm is checked first, so if several views are absent the error names this one.
      TextView tvComfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvComfirm == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The first two arguments are the same object, so rootView and layout always refer to one
      // view.
      return new DialogPlayLoginBinding((LinearLayout) rootView, layout, tvComfirm, tvDesc, tvTitle);
    }
    // Only a break reaches this line, so id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
