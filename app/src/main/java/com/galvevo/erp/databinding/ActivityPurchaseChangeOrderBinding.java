package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.galvevo.erp.R;
import com.galvevo.erp.common.widget.SearchToolbar;
import com.google.android.material.tabs.TabLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** The view binding of activity_purchase_change_order (written in the generated form: the first commit lacks it). */
public final class ActivityPurchaseChangeOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchToolbar toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout llSupplier;

  @NonNull
  public final ImageView ivSupplier;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final LinearLayout llMultipleDeal;

  private ActivityPurchaseChangeOrderBinding(@NonNull LinearLayout rootView, @NonNull SearchToolbar toolbar, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull LinearLayout llMenu, @NonNull LinearLayout llTime, @NonNull ImageView ivTime, @NonNull TextView tvTime, @NonNull LinearLayout llSupplier, @NonNull ImageView ivSupplier, @NonNull TextView tvSupplier, @NonNull LinearLayout llMultipleDeal) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.llMenu = llMenu;
    this.llTime = llTime;
    this.ivTime = ivTime;
    this.tvTime = tvTime;
    this.llSupplier = llSupplier;
    this.ivSupplier = ivSupplier;
    this.tvSupplier = tvSupplier;
    this.llMultipleDeal = llMultipleDeal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseChangeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseChangeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchase_change_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseChangeOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      SearchToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.llSupplier;
      LinearLayout llSupplier = ViewBindings.findChildViewById(rootView, id);
      if (llSupplier == null) {
        break missingId;
      }

      id = R.id.ivSupplier;
      ImageView ivSupplier = ViewBindings.findChildViewById(rootView, id);
      if (ivSupplier == null) {
        break missingId;
      }

      id = R.id.tvSupplier;
      TextView tvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplier == null) {
        break missingId;
      }

      id = R.id.llMultipleDeal;
      LinearLayout llMultipleDeal = ViewBindings.findChildViewById(rootView, id);
      if (llMultipleDeal == null) {
        break missingId;
      }

      return new ActivityPurchaseChangeOrderBinding((LinearLayout) rootView, toolbar, tabLayout, viewPager, llMenu, llTime, ivTime, tvTime, llSupplier, ivSupplier, tvSupplier, llMultipleDeal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
