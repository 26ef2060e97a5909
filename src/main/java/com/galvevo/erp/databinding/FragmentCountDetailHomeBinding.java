/*
 * Abstract data-binding class for the count detail home layout. It exposes widgets, an image view,
 * two titles, the root LinearLayout and three included-layout bindings, together with three
 * bindable variables: a shared count view model, a home view model and a click proxy. Each setter
 * is abstract and left to a concrete subclass, and each getter returns the stored field. Instances
 * come from the inflate overloads, which inflate fragment_count_detail_home, or from bind on the
 * root of an already inflated copy of that layout; overloads without a component use
 * DataBindingUtil's default.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvevo.erp.R;
import com.galvevo.erp.v2.ui.fragment.count.detail.CountDetailHomeFragment;
import com.galvevo.erp.v2.ui.fragment.count.widget.CommOverviewWidget;
import com.galvevo.erp.v2.ui.fragment.count.widget.GroupedGridWidgetClass;
import com.galvevo.erp.v2.ui.fragment.count.widget.StockWidgetClass;
import com.galvevo.erp.v2.viewmodel.state.CountDetailHomeViewModel;
import com.galvevo.erp.v2.viewmodel.state.ShareCountViewModel;

public abstract class FragmentCountDetailHomeBinding extends ViewDataBinding {
  @NonNull
  public final GroupedGridWidgetClass bannerView;

  /**
   * cazFlow, cazPerformance and includeLineChart are bindings of included layouts, so the views
   * inside them are reached through those bindings.
   */
  @NonNull
  public final ItemCountOrderFlowLayoutBinding cazFlow;

  @NonNull
  public final ItemCountOrderBehaveLayoutBinding cazPerformance;

  @NonNull
  public final CommOverviewWidget coView;

  @NonNull
  public final ItemCountDetailLinechartLayoutBinding includeLineChart;

  /**
   * includeWhDetail is typed as a StockWidgetClass view, not a binding, even though its name
   * resembles the included-layout fields.
   */
  @NonNull
  public final StockWidgetClass includeWhDetail;

  @NonNull
  public final ImageView ivSaleSetting;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTitleAd;

  @NonNull
  public final TextView tvTitleSale;

  /**
   * The three bindable fields hold whatever the subclass setters store; any of them may be null,
   * and the getters return them as they are.
   */
  @Bindable
  protected ShareCountViewModel mSvm;

  @Bindable
  protected CountDetailHomeViewModel mVm;

  @Bindable
  protected CountDetailHomeFragment.ProxyClick mClick;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the views arrive in
   * this fixed parameter order and are stored once as final fields.
   */
  protected FragmentCountDetailHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GroupedGridWidgetClass bannerView,
      ItemCountOrderFlowLayoutBinding cazFlow, ItemCountOrderBehaveLayoutBinding cazPerformance,
      CommOverviewWidget coView, ItemCountDetailLinechartLayoutBinding includeLineChart,
      StockWidgetClass includeWhDetail, ImageView ivSaleSetting, LinearLayout llRoot,
      TextView tvTitleAd, TextView tvTitleSale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.cazFlow = cazFlow;
    this.cazPerformance = cazPerformance;
    this.coView = coView;
    this.includeLineChart = includeLineChart;
    this.includeWhDetail = includeWhDetail;
    this.ivSaleSetting = ivSaleSetting;
    this.llRoot = llRoot;
    this.tvTitleAd = tvTitleAd;
    this.tvTitleSale = tvTitleSale;
  }

  public abstract void setSvm(@Nullable ShareCountViewModel svm);

  @Nullable
  public ShareCountViewModel getSvm() {
    return mSvm;
  }

  public abstract void setVm(@Nullable CountDetailHomeViewModel vm);

  @Nullable
  public CountDetailHomeViewModel getVm() {
    return mVm;
  }

  /**
   * ProxyClick is a type nested in CountDetailHomeFragment, supplied here as a layout variable.
   */
  public abstract void setClick(@Nullable CountDetailHomeFragment.ProxyClick click);

  @Nullable
  public CountDetailHomeFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentCountDetailHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCountDetailHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentCountDetailHomeBinding>inflateInternal(inflater, R.layout.fragment_count_detail_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCountDetailHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCountDetailHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the inflated root detached, so the caller must add it
    // to a container.
    return ViewDataBinding.<FragmentCountDetailHomeBinding>inflateInternal(inflater, R.layout.fragment_count_detail_home, null, false, component);
  }

  /**
   * bind does not inflate; the view must be the root of a hierarchy inflated from
   * fragment_count_detail_home.
   */
  public static FragmentCountDetailHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCountDetailHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (FragmentCountDetailHomeBinding)bind(component, view, R.layout.fragment_count_detail_home);
  }
}
