/*
 * Holds direct references to the nine text views of one stock warning log row, so callers can set
 * its values without searching the tree each time. The inflate overloads build the row from
 * item_warning_stock_log and pass the root to bind. bind resolves each view by id and builds the
 * holder through the private constructor, or throws on the first id it cannot find. Because of
 * this, a returned instance never has a null field.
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

/**
 * The fields are public and final: callers read them directly, and they keep pointing at the views
 * under the root they were bound from.
 */
public final class ItemWarningStockLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFnsku;

  @NonNull
  public final TextView tvMetric;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNormalRange;

  @NonNull
  public final TextView tvNormalValue;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvWarnValue;

  @NonNull
  public final TextView tvWh;

  private ItemWarningStockLogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFnsku,
      @NonNull TextView tvMetric, @NonNull TextView tvName, @NonNull TextView tvNormalRange,
      @NonNull TextView tvNormalValue, @NonNull TextView tvShop, @NonNull TextView tvSku,
      @NonNull TextView tvWarnValue, @NonNull TextView tvWh) {
    this.rootView = rootView;
    this.tvFnsku = tvFnsku;
    this.tvMetric = tvMetric;
    this.tvName = tvName;
    this.tvNormalRange = tvNormalRange;
    this.tvNormalValue = tvNormalValue;
    this.tvShop = tvShop;
    this.tvSku = tvSku;
    this.tvWarnValue = tvWarnValue;
    this.tvWh = tvWh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningStockLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the returned root has no parent-derived layout
    // parameters until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningStockLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so that layout parameters match it; attaching
    // happens below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_warning_stock_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningStockLogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    // The nine lookups run in field-name order, tv_fnsku first and tv_wh last, and the first
    // failure breaks out. For example, if both tv_metric and tv_wh are absent, only tv_metric is
    // reported, because the search stops there.
    missingId: {
      id = R.id.tv_fnsku;
      TextView tvFnsku = ViewBindings.findChildViewById(rootView, id);
      if (tvFnsku == null) {
        break missingId;
      }

      id = R.id.tv_metric;
      TextView tvMetric = ViewBindings.findChildViewById(rootView, id);
      if (tvMetric == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tv_normal_range and tv_normal_value are separate ids and each is checked on its own; if
      // only one is present, binding still fails.
      id = R.id.tv_normal_range;
      TextView tvNormalRange = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalRange == null) {
        break missingId;
      }

      id = R.id.tv_normal_value;
      TextView tvNormalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalValue == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      // The declared local type decides the cast; a view with this id that is not a TextView fails
      // at this assignment with ClassCastException.
      id = R.id.tv_warn_value;
      TextView tvWarnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnValue == null) {
        break missingId;
      }

      id = R.id.tv_wh;
      TextView tvWh = ViewBindings.findChildViewById(rootView, id);
      if (tvWh == null) {
        break missingId;
      }

      // This point is reached only after all nine lookups succeed, and the root must itself be a
      // LinearLayout for the cast to pass.
      return new ItemWarningStockLogBinding((LinearLayout) rootView, tvFnsku, tvMetric, tvName,
          tvNormalRange, tvNormalValue, tvShop, tvSku, tvWarnValue, tvWh);
    }
    // id still holds the value set just before the failing break, so the name in the message is
    // always that of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
