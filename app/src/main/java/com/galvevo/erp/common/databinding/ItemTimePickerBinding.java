/*
 * Gives typed access to the item_time_picker views: the inflate overloads inflate the layout and
 * pass its LinearLayout root to bind, which takes the root itself as bg, looks up twenty-three
 * more views by id in a fixed order, and passes all twenty-four with the root to the private
 * constructor. Among them are six SubWheelView fields (year, month, day, hour, min, second), three
 * BLTextView fields and several plain TextView, ImageView and layout views. bind returns only when
 * every lookup succeeds, so each public field of a built instance is non-null; the first missing
 * id aborts binding with an exception.
 */
package com.galvevo.erp.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.common.R;
import com.galvevo.erp.common.shape.view.BLTextView;
import com.galvevo.erp.common.widget.dialog.SubWheelView;

public final class ItemTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and bg are interchangeable; unlike every
   * other field it is never looked up by id.
   */
  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final SubWheelView day;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final LinearLayout h1;

  @NonNull
  public final SubWheelView hour;

  @NonNull
  public final ImageView ivCk1;

  @NonNull
  public final ImageView ivCk2;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as plain View, so whatever view class carries this id is accepted; the typed fields
   * instead throw ClassCastException in bind when the view found under their id has another class.
   */
  @NonNull
  public final View l1;

  @NonNull
  public final View l2;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final SubWheelView min;

  @NonNull
  public final SubWheelView month;

  @NonNull
  public final SubWheelView second;

  @NonNull
  public final TextView t2;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvCk1;

  @NonNull
  public final TextView tvCk2;

  @NonNull
  public final BLTextView tvClear;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final BLTextView tvTitle;

  @NonNull
  public final SubWheelView year;

  private ItemTimePickerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bg,
      @NonNull SubWheelView day, @NonNull FrameLayout fl, @NonNull LinearLayout h1,
      @NonNull SubWheelView hour, @NonNull ImageView ivCk1, @NonNull ImageView ivCk2,
      @NonNull ImageView ivClose, @NonNull View l1, @NonNull View l2, @NonNull LinearLayout ll1,
      @NonNull SubWheelView min, @NonNull SubWheelView month, @NonNull SubWheelView second,
      @NonNull TextView t2, @NonNull LinearLayout timepicker, @NonNull TextView tvCk1,
      @NonNull TextView tvCk2, @NonNull BLTextView tvClear, @NonNull BLTextView tvConfirm,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime, @NonNull BLTextView tvTitle,
      @NonNull SubWheelView year) {
    this.rootView = rootView;
    this.bg = bg;
    this.day = day;
    this.fl = fl;
    this.h1 = h1;
    this.hour = hour;
    this.ivCk1 = ivCk1;
    this.ivCk2 = ivCk2;
    this.ivClose = ivClose;
    this.l1 = l1;
    this.l2 = l2;
    this.ll1 = ll1;
    this.min = min;
    this.month = month;
    this.second = second;
    this.t2 = t2;
    this.timepicker = timepicker;
    this.tvCk1 = tvCk1;
    this.tvCk2 = tvCk2;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from any container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new LinearLayout root; a given
    // parent still shapes its layout params, the addView below does the attaching, and bind then
    // reads children from that same root.
    View root = inflater.inflate(R.layout.item_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from day through year in the order below, and each failed lookup breaks out at
    // once, so later ids are never searched.
    missingId: {
      // The root view itself is the "bg" layout.
      LinearLayout bg = (LinearLayout) rootView;

      id = R.id.day;
      // findChildViewById returns null when no view under rootView has this id; the generic result
      // is cast to SubWheelView at this assignment.
      SubWheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.h1;
      LinearLayout h1 = ViewBindings.findChildViewById(rootView, id);
      if (h1 == null) {
        break missingId;
      }

      id = R.id.hour;
      SubWheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.ivCk1;
      ImageView ivCk1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCk1 == null) {
        break missingId;
      }

      id = R.id.ivCk2;
      ImageView ivCk2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCk2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.l1;
      View l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      View l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.min;
      SubWheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      SubWheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      SubWheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tvCk1;
      TextView tvCk1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCk1 == null) {
        break missingId;
      }

      id = R.id.tvCk2;
      TextView tvCk2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCk2 == null) {
        break missingId;
      }

      id = R.id.tvClear;
      BLTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.year;
      SubWheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // rootView is passed twice in effect: once as the root and once as bg, which was cast from
      // the same view at the top of the block.
      return new ItemTimePickerBinding((LinearLayout) rootView, bg, day, fl, h1, hour, ivCk1, ivCk2,
          ivClose, l1, l2, ll1, min, month, second, t2, timepicker, tvCk1, tvCk2, tvClear,
          tvConfirm, tvEndTime, tvStartTime, tvTitle, year);
    }
    // id still holds the id whose lookup failed; e.g. if every view up to tvConfirm is found but
    // tvEndTime is not, the message names tvEndTime even when tvStartTime, tvTitle or year are
    // also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
