/*
 * Gives typed access to the views of the sales leaderboard item layout and holds the HomeViewModel
 * bound to it. Callers get an instance through the static inflate or bind methods, which all pass
 * the same layout resource to the ViewDataBinding machinery. The view model is then supplied
 * through setVm, which a concrete subclass implements.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvevo.erp.R;
import com.galvevo.erp.v2.ui.widget.SalesLeaderboardsView;
import com.flyco.tablayout.SegmentTabLayout;
import com.galvevo.erp.v2.ui.widget.V2UpDownArrowPickerView;
import com.galvevo.erp.v2.viewmodel.state.HomeViewModel;

public abstract class ItemHomeSalesLeaderboardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSelect;

  @NonNull
  public final SegmentTabLayout rgSelect;

  @NonNull
  public final SalesLeaderboardsView sView;

  @NonNull
  public final TextView t1;

  @NonNull
  public final V2UpDownArrowPickerView udOrderQt;

  /**
   * Backing field for the bindable vm property; getVm returns it as is, so getVm yields null while
   * no model is held.
   */
  @Bindable
  protected HomeViewModel mVm;

  protected ItemHomeSalesLeaderboardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flSelect, SegmentTabLayout rgSelect,
      SalesLeaderboardsView sView, TextView t1, V2UpDownArrowPickerView udOrderQt) {
    // Passes the root view and the number of observed local fields up to ViewDataBinding before
    // the already-located child views are stored in the final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.flSelect = flSelect;
    this.rgSelect = rgSelect;
    this.sView = sView;
    this.t1 = t1;
    this.udOrderQt = udOrderQt;
  }

  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemHomeSalesLeaderboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and leaves the inflation to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeSalesLeaderboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the leaderboard item layout, attaching it to root only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<ItemHomeSalesLeaderboardLayoutBinding>inflateInternal(inflater, R.layout.item_home_sales_leaderboard_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeSalesLeaderboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeSalesLeaderboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned root view is not attached to any parent.
    return ViewDataBinding.<ItemHomeSalesLeaderboardLayoutBinding>inflateInternal(inflater, R.layout.item_home_sales_leaderboard_layout, null, false, component);
  }

  public static ItemHomeSalesLeaderboardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeSalesLeaderboardLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast relies on the view coming from this
    // same layout resource.
    return (ItemHomeSalesLeaderboardLayoutBinding)bind(component, view, R.layout.item_home_sales_leaderboard_layout);
  }
}
