/*
 * Binds a list row layout whose ConstraintLayout root holds an image, five text views and a
 * separator view. Both inflate overloads end in bind. bind looks up each child by id in a fixed
 * order. It either returns a binding holding all seven children or throws, naming the first id it
 * could not find. The fields are final, so a binding stays tied to the one view tree it was built
 * from.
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

public final class ItemAsinListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAsin;

  @NonNull
  public final TextView tvLocalSku;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTodayValue;

  @NonNull
  public final TextView tvYesterdayValue;

  @NonNull
  public final View viewSeparator;

  private ItemAsinListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvAsin, @NonNull TextView tvLocalSku, @NonNull TextView tvName,
      @NonNull TextView tvTodayValue, @NonNull TextView tvYesterdayValue,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAsin = tvAsin;
    this.tvLocalSku = tvLocalSku;
    this.tvName = tvName;
    this.tvTodayValue = tvTodayValue;
    this.tvYesterdayValue = tvYesterdayValue;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAsinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAsinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params still come from parent, then adds the view only
    // on request. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_asin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAsinListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so a break carries the id of the view that was
      // not found. If tvAsin and tvName were both absent, the search stops at tvAsin and only that
      // name is reported.
      id = R.id.ivIcon;
      // The lookup searches the root's children and their subtrees, not the root itself. The
      // result is cast to the declared type on assignment, so a view with this id but a different
      // class throws ClassCastException.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvAsin;
      TextView tvAsin = ViewBindings.findChildViewById(rootView, id);
      if (tvAsin == null) {
        break missingId;
      }

      id = R.id.tvLocalSku;
      TextView tvLocalSku = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalSku == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTodayValue;
      TextView tvTodayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayValue == null) {
        break missingId;
      }

      id = R.id.tvYesterdayValue;
      TextView tvYesterdayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayValue == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast requires the inflated root
      // to be a ConstraintLayout.
      return new ItemAsinListBinding((ConstraintLayout) rootView, ivIcon, tvAsin, tvLocalSku,
          tvName, tvTodayValue, tvYesterdayValue, viewSeparator);
    }
    // getResourceName turns the numeric id into its full resource name for the message. A missing
    // child therefore ends in an exception, and this method never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
