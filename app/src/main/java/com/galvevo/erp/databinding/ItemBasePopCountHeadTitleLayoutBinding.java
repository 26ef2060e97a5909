/*
 * Binds a layout whose LinearLayout root holds a BLTextView and a plain view. inflate creates the
 * view tree and passes it to bind. bind finds tv_item and then v_top by id. It returns a binding
 * only if both are found, and otherwise throws with the resource name of the first one that was
 * not found.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;
import com.galvevo.erp.common.shape.view.BLTextView;

public final class ItemBasePopCountHeadTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView tvItem;

  @NonNull
  public final View vTop;

  private ItemBasePopCountHeadTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView tvItem, @NonNull View vTop) {
    this.rootView = rootView;
    this.tvItem = tvItem;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasePopCountHeadTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasePopCountHeadTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_base_pop_count_head_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasePopCountHeadTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is recorded before each search so the break below can report it. Assigning the
      // result casts it to BLTextView, so a view with this id of another class throws
      // ClassCastException.
      id = R.id.tv_item;
      BLTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // v_top is only searched after tv_item succeeds. If both are missing, the message names
      // tv_item.
      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Both children are known non-null here. The cast requires the root to be a LinearLayout.
      return new ItemBasePopCountHeadTitleLayoutBinding((LinearLayout) rootView, tvItem, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
