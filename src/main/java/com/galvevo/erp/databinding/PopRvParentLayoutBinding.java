/*
 * Binds the pop_rv_parent_layout tree, whose root is a YcCardView holding one RecyclerView.
 * inflate builds the tree and passes the root to bind. bind looks up rv_list and throws with its
 * resource name when the lookup returns null.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;
import com.zyp.cardview.YcCardView;

public final class PopRvParentLayoutBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final RecyclerView rvList;

  private PopRvParentLayoutBinding(@NonNull YcCardView rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRvParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is returned detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRvParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the YcCardView root that bind casts.
    View root = inflater.inflate(R.layout.pop_rv_parent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRvParentLayoutBinding bind(@NonNull View rootView) {
    // The only lookup; a missing rv_list throws before the root is cast.
    RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rv_list);
    if (rvList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.rv_list)));
    }

    // The cast comes after the lookup, so a root that is not a YcCardView throws
    // ClassCastException only once rv_list has been found.
    return new PopRvParentLayoutBinding((YcCardView) rootView, rvList);
  }
}
