/*
 * Binds the item_mail_chat_left_layout view tree to typed fields. Each inflate overload inflates
 * that layout and hands its root to bind. bind resolves nine required children by ID and then
 * builds the binding through the private constructor. Because bind is the only path that creates
 * an instance, a binding exists only when every child was found; otherwise bind throws a
 * NullPointerException naming the first absent ID. Callers then use the public final fields for
 * the children and getRoot for the root.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;

public final class ItemMailChatLeftLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvNoReplayStatus;

  @NonNull
  public final TextView tvReplayStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vExpBg;

  /**
   * Private, so bind is the only caller, and every argument has already been checked non-null
   * there.
   */
  private ItemMailChatLeftLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView, @NonNull View emptyView, @NonNull FrameLayout flContent,
      @NonNull TextView tvContent, @NonNull TextView tvExp, @NonNull TextView tvNoReplayStatus,
      @NonNull TextView tvReplayStatus, @NonNull TextView tvTime, @NonNull View vExpBg) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.emptyView = emptyView;
    this.flContent = flContent;
    this.tvContent = tvContent;
    this.tvExp = tvExp;
    this.tvNoReplayStatus = tvNoReplayStatus;
    this.tvReplayStatus = tvReplayStatus;
    this.tvTime = tvTime;
    this.vExpBg = vExpBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMailChatLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from. The root's XML
    // layout_ attributes therefore stay unapplied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMailChatLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. This way the returned
    // view is the layout root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_mail_chat_left_layout, parent, false);
    // A true flag with a null parent makes this addView call throw a NullPointerException, so
    // attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMailChatLeftLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // Lookups run in field order, so the reported ID is the earliest missing one. For example, if
    // both tv_exp and tv_time are absent, the message names tv_exp, because it is checked fifth
    // and tv_time eighth.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_no_replay_status;
      TextView tvNoReplayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReplayStatus == null) {
        break missingId;
      }

      id = R.id.tv_replay_status;
      TextView tvReplayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_exp_bg;
      View vExpBg = ViewBindings.findChildViewById(rootView, id);
      if (vExpBg == null) {
        break missingId;
      }

      // The cast is reached only after all nine lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ItemMailChatLeftLayoutBinding((LinearLayout) rootView, composeView, emptyView,
          flContent, tvContent, tvExp, tvNoReplayStatus, tvReplayStatus, tvTime, vExpBg);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
