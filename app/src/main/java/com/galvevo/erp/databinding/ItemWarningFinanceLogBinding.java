/*
 * Holds direct references to the six text views of one finance warning log row, so callers can
 * fill them without repeated id lookups. Either inflate overload builds the row from the
 * item_warning_finance_log layout and passes its root to bind. bind resolves each child by id and
 * builds the holder through the private constructor; it can also be called on a root that was
 * inflated elsewhere. A call either returns an instance with every public field set or throws, so
 * no field is ever null afterwards.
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
 * Every field is final and set once, so an instance stays tied to the views under the root it was
 * bound from; another root needs its own bind call.
 */
public final class ItemWarningFinanceLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActual;

  @NonNull
  public final TextView tvAsin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvSku;

  private ItemWarningFinanceLogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvActual,
      @NonNull TextView tvAsin, @NonNull TextView tvName, @NonNull TextView tvSales,
      @NonNull TextView tvShop, @NonNull TextView tvSku) {
    this.rootView = rootView;
    this.tvActual = tvActual;
    this.tvAsin = tvAsin;
    this.tvName = tvName;
    this.tvSales = tvSales;
    this.tvShop = tvShop;
    this.tvSku = tvSku;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningFinanceLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters derived from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningFinanceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout parameters
    // suited to that parent, and leaves adding the view to the next step; attachToParent true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_warning_finance_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningFinanceLogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    // A break skips the return and lands on the throw with id still holding the id that failed;
    // for example, if tv_actual is found but tv_asin is not, the message names tv_asin and the
    // last four ids are never searched.
    missingId: {
      id = R.id.tv_actual;
      TextView tvActual = ViewBindings.findChildViewById(rootView, id);
      if (tvActual == null) {
        break missingId;
      }

      id = R.id.tv_asin;
      TextView tvAsin = ViewBindings.findChildViewById(rootView, id);
      if (tvAsin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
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

      // The root is cast to LinearLayout, so a root of any other view class ends in
      // ClassCastException rather than the missing-view exception.
      return new ItemWarningFinanceLogBinding((LinearLayout) rootView, tvActual, tvAsin, tvName,
          tvSales, tvShop, tvSku);
    }
    // getResourceName turns the numeric id back into its full resource name, so the thrown message
    // names the absent view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
