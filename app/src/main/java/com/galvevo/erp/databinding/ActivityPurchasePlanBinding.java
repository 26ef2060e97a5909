/*
 * Binds the activity_purchase_plan layout, whose root is a FrameLayout, to final typed fields for
 * its required children: a search toolbar, a TabLayout paired with a ViewPager2, and four filter
 * rows, each with a container, an icon and a text label. Both inflate overloads funnel into bind,
 * which resolves every child by id and throws as soon as one cannot be found. A caller that
 * already has an inflated tree can call bind directly. No instance exists with a missing view, so
 * code using the fields needs no null checks.
 */
package com.galvevo.erp.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.galvevo.erp.R;
import com.galvevo.erp.common.widget.SearchToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * 采购计划Activity 布局
 */
public final class ActivityPurchasePlanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivMultipleDeal;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llMultipleDeal;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SearchToolbar toolbar;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvMultipleDeal;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reachable only from bind, which validates every view before passing it in; the body just
   * stores the references.
   */
  private ActivityPurchasePlanBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCountry, @NonNull ImageView ivMultipleDeal, @NonNull ImageView ivStore,
      @NonNull ImageView ivTime, @NonNull LinearLayout llCountry, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llMultipleDeal, @NonNull LinearLayout llStore,
      @NonNull LinearLayout llTime, @NonNull TabLayout tabLayout, @NonNull SearchToolbar toolbar,
      @NonNull TextView tvCountry, @NonNull TextView tvMultipleDeal, @NonNull TextView tvStore,
      @NonNull TextView tvTime, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.ivMultipleDeal = ivMultipleDeal;
    this.ivStore = ivStore;
    this.ivTime = ivTime;
    this.llCountry = llCountry;
    this.llMenu = llMenu;
    this.llMultipleDeal = llMultipleDeal;
    this.llStore = llStore;
    this.llTime = llTime;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCountry = tvCountry;
    this.tvMultipleDeal = tvMultipleDeal;
    this.tvStore = tvStore;
    this.tvTime = tvTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML layout_ attributes on the root are not applied to any container
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent but not attaching lets it create matching layout params while
    // still returning the inflated root itself. That is the view bind needs, since attaching
    // during inflation would return parent instead.
    View root = inflater.inflate(R.layout.activity_purchase_plan, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, which needs a non-null parent whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasePlanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is updated ahead of every lookup, so a break leaves it holding the id that came back
      // null. With two views missing, only the one checked first is reported. Lookups cover
      // descendants of rootView, not the root view itself.
      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_multiple_deal;
      ImageView ivMultipleDeal = ViewBindings.findChildViewById(rootView, id);
      if (ivMultipleDeal == null) {
        break missingId;
      }

      id = R.id.iv_store;
      ImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ll_country;
      LinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_multiple_deal;
      LinearLayout llMultipleDeal = ViewBindings.findChildViewById(rootView, id);
      if (llMultipleDeal == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SearchToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_multiple_deal;
      TextView tvMultipleDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleDeal == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; any other root type throws
      // ClassCastException after all children were located.
      return new ActivityPurchasePlanBinding((FrameLayout) rootView, ivCountry, ivMultipleDeal,
          ivStore, ivTime, llCountry, llMenu, llMultipleDeal, llStore, llTime, tabLayout, toolbar,
          tvCountry, tvMultipleDeal, tvStore, tvTime, viewPager);
    }
    // Only a break reaches this point. Converting the id with getResourceName gives a readable
    // package:type/entry name for the exception; a missing viewPager, for example, yields a name
    // ending in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
