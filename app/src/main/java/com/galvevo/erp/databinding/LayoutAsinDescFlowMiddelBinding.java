/*
 * Gives typed access to a ConstraintLayout and fifteen views inside it: four LinearLayout groups,
 * three RadioButtons with a RadioGroup, six AppCompatTextViews and one plain TextView. Both
 * inflate overloads create the tree from the layout resource and finish in bind. bind resolves
 * every view by id, in the alphabetical order of the field names, before calling the private
 * constructor. Any id that cannot be found stops the lookup and makes bind throw a
 * NullPointerException naming it, so no binding ever exists with a view missing.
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

public final class LayoutAsinDescFlowMiddelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutClicks;

  @NonNull
  public final LinearLayout layoutImpressions;

  @NonNull
  public final LinearLayout layoutPV;

  @NonNull
  public final LinearLayout layoutSessions;

  @NonNull
  public final RadioButton rbCurrentMonth;

  @NonNull
  public final RadioButton rbSevenDays;

  @NonNull
  public final RadioButton rbThirtyDays;

  @NonNull
  public final RadioGroup rgSelect;

  @NonNull
  public final AppCompatTextView tvClicks;

  @NonNull
  public final AppCompatTextView tvCtrClickRatio;

  @NonNull
  public final AppCompatTextView tvCvrRatio;

  /**
   * Only this text field is typed as a plain TextView, so its lookup accepts any TextView
   * subclass, while the AppCompatTextView fields need that class or a subclass in the layout.
   */
  @NonNull
  public final TextView tvData;

  @NonNull
  public final AppCompatTextView tvImpressions;

  @NonNull
  public final AppCompatTextView tvPV;

  @NonNull
  public final AppCompatTextView tvSessions;

  /**
   * Private, so the only way to obtain an instance is bind, and every argument it receives has
   * already been checked for null.
   */
  private LayoutAsinDescFlowMiddelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutClicks, @NonNull LinearLayout layoutImpressions,
      @NonNull LinearLayout layoutPV, @NonNull LinearLayout layoutSessions,
      @NonNull RadioButton rbCurrentMonth, @NonNull RadioButton rbSevenDays,
      @NonNull RadioButton rbThirtyDays, @NonNull RadioGroup rgSelect,
      @NonNull AppCompatTextView tvClicks, @NonNull AppCompatTextView tvCtrClickRatio,
      @NonNull AppCompatTextView tvCvrRatio, @NonNull TextView tvData,
      @NonNull AppCompatTextView tvImpressions, @NonNull AppCompatTextView tvPV,
      @NonNull AppCompatTextView tvSessions) {
    this.rootView = rootView;
    this.layoutClicks = layoutClicks;
    this.layoutImpressions = layoutImpressions;
    this.layoutPV = layoutPV;
    this.layoutSessions = layoutSessions;
    this.rbCurrentMonth = rbCurrentMonth;
    this.rbSevenDays = rbSevenDays;
    this.rbThirtyDays = rbThirtyDays;
    this.rgSelect = rgSelect;
    this.tvClicks = tvClicks;
    this.tvCtrClickRatio = tvCtrClickRatio;
    this.tvCvrRatio = tvCvrRatio;
    this.tvData = tvData;
    this.tvImpressions = tvImpressions;
    this.tvPV = tvPV;
    this.tvSessions = tvSessions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAsinDescFlowMiddelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means layout params declared on the resource's root are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAsinDescFlowMiddelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the root returned is the resource's own root and
    // bind can run on it; attaching is done afterward, and asking to attach with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_asin_desc_flow_middel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAsinDescFlowMiddelBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    // Every failed check breaks out of this labelled block, leaving id set to the id that failed
    // and skipping the return below.
    missingId: {
      id = R.id.layoutClicks;
      LinearLayout layoutClicks = ViewBindings.findChildViewById(rootView, id);
      if (layoutClicks == null) {
        break missingId;
      }

      id = R.id.layoutImpressions;
      LinearLayout layoutImpressions = ViewBindings.findChildViewById(rootView, id);
      if (layoutImpressions == null) {
        break missingId;
      }

      id = R.id.layoutPV;
      LinearLayout layoutPV = ViewBindings.findChildViewById(rootView, id);
      if (layoutPV == null) {
        break missingId;
      }

      id = R.id.layoutSessions;
      LinearLayout layoutSessions = ViewBindings.findChildViewById(rootView, id);
      if (layoutSessions == null) {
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

      id = R.id.tvClicks;
      // The generic result is cast to AppCompatTextView on assignment; a view of another class
      // under this id throws ClassCastException here instead of the missing-view exception.
      AppCompatTextView tvClicks = ViewBindings.findChildViewById(rootView, id);
      if (tvClicks == null) {
        break missingId;
      }

      id = R.id.tvCtrClickRatio;
      AppCompatTextView tvCtrClickRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCtrClickRatio == null) {
        break missingId;
      }

      id = R.id.tvCvrRatio;
      AppCompatTextView tvCvrRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCvrRatio == null) {
        break missingId;
      }

      // For example, if tvData and tvSessions were both absent, the message would name tvData,
      // which is checked twelfth, and tvSessions, the fifteenth, would never be looked up.
      id = R.id.tvData;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvImpressions;
      AppCompatTextView tvImpressions = ViewBindings.findChildViewById(rootView, id);
      if (tvImpressions == null) {
        break missingId;
      }

      id = R.id.tvPV;
      AppCompatTextView tvPV = ViewBindings.findChildViewById(rootView, id);
      if (tvPV == null) {
        break missingId;
      }

      id = R.id.tvSessions;
      AppCompatTextView tvSessions = ViewBindings.findChildViewById(rootView, id);
      if (tvSessions == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a ConstraintLayout; anything else throws
      // ClassCastException after all fifteen lookups.
      return new LayoutAsinDescFlowMiddelBinding((ConstraintLayout) rootView, layoutClicks,
          layoutImpressions, layoutPV, layoutSessions, rbCurrentMonth, rbSevenDays, rbThirtyDays,
          rgSelect, tvClicks, tvCtrClickRatio, tvCvrRatio, tvData, tvImpressions, tvPV, tvSessions);
    }
    // The resource name of the failed id makes the message point at the exact view absent from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
