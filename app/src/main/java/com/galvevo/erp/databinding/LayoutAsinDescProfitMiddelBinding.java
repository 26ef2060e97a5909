/*
 * Wraps one inflated layout_asin_desc_profit_middel view tree in an object whose final fields hold
 * its root ConstraintLayout and eleven child views: three LinearLayouts, three RadioButtons, a
 * RadioGroup, three AppCompatTextViews and a TextView. Callers either inflate the layout with one
 * of the two inflate methods or pass an existing root to bind, and both paths end in bind. bind
 * looks up every child by id and calls the private constructor only after all of them are found.
 * Because the lookup is all-or-nothing, a finished object has every field set, and code that uses
 * it needs no null checks.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;

public final class LayoutAsinDescProfitMiddelBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the layout's root to ConstraintLayout, so any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutAverageGrossProfit;

  @NonNull
  public final LinearLayout layoutGrossProfit;

  @NonNull
  public final LinearLayout layoutSalesLimit;

  @NonNull
  public final RadioButton rbCurrentMonth;

  @NonNull
  public final RadioButton rbSevenDays;

  @NonNull
  public final RadioButton rbThirtyDays;

  @NonNull
  public final RadioGroup rgSelect;

  @NonNull
  public final AppCompatTextView tvAverageGrossProfit;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final AppCompatTextView tvGrossProfit;

  @NonNull
  public final AppCompatTextView tvSalesLimit;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null; the constructor only stores each view.
   */
  private LayoutAsinDescProfitMiddelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutAverageGrossProfit, @NonNull LinearLayout layoutGrossProfit,
      @NonNull LinearLayout layoutSalesLimit, @NonNull RadioButton rbCurrentMonth,
      @NonNull RadioButton rbSevenDays, @NonNull RadioButton rbThirtyDays,
      @NonNull RadioGroup rgSelect, @NonNull AppCompatTextView tvAverageGrossProfit,
      @NonNull TextView tvData, @NonNull AppCompatTextView tvGrossProfit,
      @NonNull AppCompatTextView tvSalesLimit) {
    this.rootView = rootView;
    this.layoutAverageGrossProfit = layoutAverageGrossProfit;
    this.layoutGrossProfit = layoutGrossProfit;
    this.layoutSalesLimit = layoutSalesLimit;
    this.rbCurrentMonth = rbCurrentMonth;
    this.rbSevenDays = rbSevenDays;
    this.rbThirtyDays = rbThirtyDays;
    this.rgSelect = rgSelect;
    this.tvAverageGrossProfit = tvAverageGrossProfit;
    this.tvData = tvData;
    this.tvGrossProfit = tvGrossProfit;
    this.tvSalesLimit = tvSalesLimit;
  }

  /**
   * Returns the root view that was passed to bind, so callers can add it to a window or a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root's XML layout params are not resolved
   * against any container.
   */
  @NonNull
  public static LayoutAsinDescProfitMiddelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAsinDescProfitMiddelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches separately below; a non-null parent still
    // lets the inflater build the root's layout params for that parent type.
    View root = inflater.inflate(R.layout.layout_asin_desc_profit_middel, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so a caller
    // that asks to attach must also supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView with ViewBindings.findChildViewById in a fixed order. id is
   * overwritten before each lookup, so when a lookup returns null the break leaves id holding
   * exactly the id that failed.
   */
  @NonNull
  public static LayoutAsinDescProfitMiddelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labelled block acts as a forward jump. A failed lookup breaks out to the error path, and
    // only a complete set of views reaches the return inside. Example: if tvData is absent, the
    // first eight lookups succeed, id becomes R.id.tvData, and the break skips the constructor
    // call.
    missingId: {
      id = R.id.layoutAverageGrossProfit;
      LinearLayout layoutAverageGrossProfit = ViewBindings.findChildViewById(rootView, id);
      if (layoutAverageGrossProfit == null) {
        break missingId;
      }

      id = R.id.layoutGrossProfit;
      LinearLayout layoutGrossProfit = ViewBindings.findChildViewById(rootView, id);
      if (layoutGrossProfit == null) {
        break missingId;
      }

      id = R.id.layoutSalesLimit;
      LinearLayout layoutSalesLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutSalesLimit == null) {
        break missingId;
      }

      id = R.id.rbCurrentMonth;
      RadioButton rbCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbCurrentMonth == null) {
        break missingId;
      }

      id = R.id.rbSevenDays;
      RadioButton rbSevenDays = ViewBindings.findChildViewById(rootView, id);
      if (rbSevenDays == null) {
        break missingId;
      }

      id = R.id.rbThirtyDays;
      RadioButton rbThirtyDays = ViewBindings.findChildViewById(rootView, id);
      if (rbThirtyDays == null) {
        break missingId;
      }

      id = R.id.rgSelect;
      RadioGroup rgSelect = ViewBindings.findChildViewById(rootView, id);
      if (rgSelect == null) {
        break missingId;
      }

      id = R.id.tvAverageGrossProfit;
      AppCompatTextView tvAverageGrossProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageGrossProfit == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvGrossProfit;
      AppCompatTextView tvGrossProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossProfit == null) {
        break missingId;
      }

      id = R.id.tvSalesLimit;
      AppCompatTextView tvSalesLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesLimit == null) {
        break missingId;
      }

      // Casts rootView here, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException even after all eleven children were found.
      return new LayoutAsinDescProfitMiddelBinding((ConstraintLayout) rootView,
          layoutAverageGrossProfit, layoutGrossProfit, layoutSalesLimit, rbCurrentMonth, rbSevenDays,
          rbThirtyDays, rgSelect, tvAverageGrossProfit, tvData, tvGrossProfit, tvSalesLimit);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, and throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so a caller that wants to handle a layout mismatch must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
