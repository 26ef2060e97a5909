/*
 * Holds typed references to the views of the item_count_top_shop_layout layout, together with its
 * two bindable variables, a CountDetailViewModel and a CountDetailActivity.ProxyClick. Callers get
 * an instance from the static inflate or bind methods. These pass the layout resource to the data
 * binding library, which builds or reads the view tree and hands the found views to the
 * constructor. The variables are set through the abstract setters, and the getters read back the
 * stored fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvevo.erp.R;
import com.galvevo.erp.v2.ui.activity.count.CountDetailActivity;
import com.galvevo.erp.v2.ui.widget.CountLabel;
import com.galvevo.erp.v2.ui.widget.CountShopLabel;
import com.galvevo.erp.v2.viewmodel.state.CountDetailViewModel;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The class is abstract, so a concrete subclass must implement setVm and setClick. getVm and
 * getClick only read mVm and mClick, so they return null until a setter implementation has stored
 * a value.
 */
public abstract class ItemCountTopShopLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it stays fixed to the same
   * view for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clSkeletonHead;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final FrameLayout cv1;

  @NonNull
  public final ImageView ivExp;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ShapeableImageView ivShop;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final CountShopLabel lb1;

  @NonNull
  public final CountLabel lb2;

  @NonNull
  public final CountLabel lb3;

  @NonNull
  public final CountLabel lb4;

  @NonNull
  public final CountLabel lb5;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final LinearLayout tvExpColl;

  @NonNull
  public final TextView tvLinkman;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final View v1;

  @NonNull
  public final View v10;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  /**
   * The view model whose bindable state the layout displays; it is protected so the setter
   * implementation can write it.
   */
  @Bindable
  protected CountDetailViewModel mVm;

  @Bindable
  protected CountDetailActivity.ProxyClick mClick;

  /**
   * The base constructor receives the binding component, the root view and the local field count.
   * The view arguments are then copied to fields in the order they are passed, so callers must
   * match this parameter order exactly.
   */
  protected ItemCountTopShopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSkeletonHead, ConstraintLayout clToolbar, FrameLayout cv1,
      ImageView ivExp, ImageView ivRank, ShapeableImageView ivShop, ImageView ivStar,
      CountShopLabel lb1, CountLabel lb2, CountLabel lb3, CountLabel lb4, CountLabel lb5,
      LinearLayout llBottom, TextView tvExp, LinearLayout tvExpColl, TextView tvLinkman,
      TextView tvNo, TextView tvStar, View v1, View v10, View v2, View v3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSkeletonHead = clSkeletonHead;
    this.clToolbar = clToolbar;
    this.cv1 = cv1;
    this.ivExp = ivExp;
    this.ivRank = ivRank;
    this.ivShop = ivShop;
    this.ivStar = ivStar;
    this.lb1 = lb1;
    this.lb2 = lb2;
    this.lb3 = lb3;
    this.lb4 = lb4;
    this.lb5 = lb5;
    this.llBottom = llBottom;
    this.tvExp = tvExp;
    this.tvExpColl = tvExpColl;
    this.tvLinkman = tvLinkman;
    this.tvNo = tvNo;
    this.tvStar = tvStar;
    this.v1 = v1;
    this.v10 = v10;
    this.v2 = v2;
    this.v3 = v3;
  }

  public abstract void setVm(CountDetailViewModel vm);

  public abstract void setClick(CountDetailActivity.ProxyClick click);

  public CountDetailViewModel getVm() {
    return mVm;
  }

  public CountDetailActivity.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component and inflates without a parent.
   */
  @NonNull
  public static ItemCountTopShopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCountTopShopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the LayoutInflater ignores the layout params of the
    // layout's root element, and the returned root view is detached.
    return ViewDataBinding.<ItemCountTopShopLayoutBinding>inflateInternal(inflater, R.layout.item_count_top_shop_layout, null, false, component);
  }

  /**
   * Passing a root lets the layout params be resolved against it; with attachToRoot true, the view
   * is also added to that parent.
   */
  @NonNull
  public static ItemCountTopShopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCountTopShopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCountTopShopLayoutBinding>inflateInternal(inflater, R.layout.item_count_top_shop_layout, root, attachToRoot, component);
  }

  /**
   * The view must already be the root of an inflated item_count_top_shop_layout, since binding is
   * keyed by that layout id.
   */
  public static ItemCountTopShopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCountTopShopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, hence the cast to this type.
    return (ItemCountTopShopLayoutBinding)bind(component, view, R.layout.item_count_top_shop_layout);
  }
}
