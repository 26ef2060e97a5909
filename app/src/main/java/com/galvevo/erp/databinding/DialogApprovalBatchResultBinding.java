/*
 * Wraps the dialog_approval_batch_result layout. inflate turns the resource into a view tree and
 * passes it to bind, which finds six child views by id and stores them in final fields, with the
 * root kept as a FrameLayout. If any required child is absent, bind throws instead of returning a
 * partly filled object. Callers take getRoot as the dialog content and use the public fields to
 * reach the texts, the confirm view and the failure list.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;

public final class DialogApprovalBatchResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RecyclerView rvFailResults;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvReasonTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogApprovalBatchResultBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnConfirm, @NonNull RecyclerView rvFailResults,
      @NonNull TextView tvOrderTitle, @NonNull TextView tvReasonTitle,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvFailResults = rvFailResults;
    this.tvOrderTitle = tvOrderTitle;
    this.tvReasonTitle = tvReasonTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApprovalBatchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApprovalBatchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take its layout params from parent without being
    // added, and it is added below only when asked.
    View root = inflater.inflate(R.layout.dialog_approval_batch_result, parent, false);
    if (attachToParent) {
      // parent must be non-null here, and the one-argument inflate is safe because it pairs null
      // with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApprovalBatchResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found. For example, if btn_confirm is found but rv_fail_results is absent, the message names
    // rv_fail_results.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv_fail_results;
      RecyclerView rvFailResults = ViewBindings.findChildViewById(rootView, id);
      if (rvFailResults == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_reason_title;
      TextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root of the inflated layout to be a FrameLayout, and any other root
      // type fails here with ClassCastException.
      return new DialogApprovalBatchResultBinding((FrameLayout) rootView, btnConfirm, rvFailResults,
          tvOrderTitle, tvReasonTitle, tvSubtitle, tvTitle);
    }
    // Reached only through a break, so id is always assigned, and getResourceName turns the number
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
