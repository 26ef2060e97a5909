/*
 * Gives typed access to a ConstraintLayout and thirteen views inside it: four LinearLayout groups,
 * three RadioButtons with a RadioGroup, and five TextViews. The inflate overloads build the tree
 * from the layout resource and always end in bind. bind looks up each view by id, in the
 * alphabetical order of the field names, and only then runs the private constructor. A binding
 * therefore exists only when every view was found; otherwise bind throws a NullPointerException
 * naming the first id missing in that order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;

public final class LayoutAsinDescAdvertisingMiddelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutAcos;

  @NonNull
  public final LinearLayout layoutAdvertisingOrder;

  @NonNull
  public final LinearLayout layoutAdvertisingSales;

  @NonNull
  public final LinearLayout layoutSpend;

  @NonNull
  public final RadioButton rbCurrentMonth;

  @NonNull
  public final RadioButton rbSevenDays;

  @NonNull
  public final RadioButton rbThirtyDays;

  @NonNull
  public final RadioGroup rgSelect;

  @NonNull
  public final TextView tvAcos;

  @NonNull
  public final TextView tvAdvertisingOrder;

  @NonNull
  public final TextView tvAdvertisingSales;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvSpend;

  /**
   * Private, so callers get instances only through bind, after every lookup has succeeded; it just
   * stores each reference.
   */
  private LayoutAsinDescAdvertisingMiddelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutAcos, @NonNull LinearLayout layoutAdvertisingOrder,
      @NonNull LinearLayout layoutAdvertisingSales, @NonNull LinearLayout layoutSpend,
      @NonNull RadioButton rbCurrentMonth, @NonNull RadioButton rbSevenDays,
      @NonNull RadioButton rbThirtyDays, @NonNull RadioGroup rgSelect, @NonNull TextView tvAcos,
      @NonNull TextView tvAdvertisingOrder, @NonNull TextView tvAdvertisingSales,
      @NonNull TextView tvData, @NonNull TextView tvSpend) {
    this.rootView = rootView;
    this.layoutAcos = layoutAcos;
    this.layoutAdvertisingOrder = layoutAdvertisingOrder;
    this.layoutAdvertisingSales = layoutAdvertisingSales;
    this.layoutSpend = layoutSpend;
    this.rbCurrentMonth = rbCurrentMonth;
    this.rbSevenDays = rbSevenDays;
    this.rbThirtyDays = rbThirtyDays;
    this.rgSelect = rgSelect;
    this.tvAcos = tvAcos;
    this.tvAdvertisingOrder = tvAdvertisingOrder;
    this.tvAdvertisingSales = tvAdvertisingSales;
    this.tvData = tvData;
    this.tvSpend = tvSpend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAsinDescAdvertisingMiddelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the resource's root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAsinDescAdvertisingMiddelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned root is the layout's own
    // root; it is added to parent afterward, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.layout_asin_desc_advertising_middel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAsinDescAdvertisingMiddelBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    // Each failed check breaks out of this labelled block, skipping the constructor and landing on
    // the exception code with id still holding the id that failed.
    missingId: {
      id = R.id.layoutAcos;
      // findChildViewById searches the root's descendants, and the result is cast to the declared
      // type on assignment, so a view of another class under this id throws ClassCastException
      // here rather than a NullPointerException.
      LinearLayout layoutAcos = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcos == null) {
        break missingId;
      }

      id = R.id.layoutAdvertisingOrder;
      LinearLayout layoutAdvertisingOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvertisingOrder == null) {
        break missingId;
      }

      id = R.id.layoutAdvertisingSales;
      LinearLayout layoutAdvertisingSales = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvertisingSales == null) {
        break missingId;
      }

      id = R.id.layoutSpend;
      LinearLayout layoutSpend = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpend == null) {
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

      // The group is checked after the three buttons only because lookups follow field order; if,
      // say, both layoutSpend and tvData were missing, the message would name layoutSpend, since
      // it is checked fourth and tvData twelfth.
      id = R.id.rgSelect;
      RadioGroup rgSelect = ViewBindings.findChildViewById(rootView, id);
      if (rgSelect == null) {
        break missingId;
      }

      id = R.id.tvAcos;
      TextView tvAcos = ViewBindings.findChildViewById(rootView, id);
      if (tvAcos == null) {
        break missingId;
      }

      id = R.id.tvAdvertisingOrder;
      TextView tvAdvertisingOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertisingOrder == null) {
        break missingId;
      }

      id = R.id.tvAdvertisingSales;
      TextView tvAdvertisingSales = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertisingSales == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvSpend;
      TextView tvSpend = ViewBindings.findChildViewById(rootView, id);
      if (tvSpend == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException even after every child was found.
      return new LayoutAsinDescAdvertisingMiddelBinding((ConstraintLayout) rootView, layoutAcos,
          layoutAdvertisingOrder, layoutAdvertisingSales, layoutSpend, rbCurrentMonth, rbSevenDays,
          rbThirtyDays, rgSelect, tvAcos, tvAdvertisingOrder, tvAdvertisingSales, tvData, tvSpend);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
