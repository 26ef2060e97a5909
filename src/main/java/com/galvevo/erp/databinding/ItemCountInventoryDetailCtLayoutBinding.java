/*
 * Declares the views of the item_count_inventory_detail_ct_layout layout. The constructor stores
 * each view and three nested child bindings as public final fields. It also holds a
 * CountDetailHomeViewModel slot, mVm, which the subclass fills through setVm. Callers get an
 * instance in one of two ways: they inflate the layout through an inflate overload, or they wrap
 * an already inflated view with bind. The overloads without a component argument pass
 * DataBindingUtil's default component. The deprecated component-taking forms then call
 * ViewDataBinding's inflateInternal or bind with this layout's resource id.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvevo.erp.R;
import com.galvevo.erp.common.shape.view.BLConstraintLayout;
import com.galvevo.erp.v2.viewmodel.state.CountDetailHomeViewModel;

/**
 * Abstract, so the subclass supplies setVm and the binding logic. The fields give callers direct
 * access to the views without looking them up by id.
 */
public abstract class ItemCountInventoryDetailCtLayoutBinding extends ViewDataBinding {
   public final BLConstraintLayout head;
   public final LinearLayout head2;
   /**
    * Three separate bindings of the same child layout, each a ViewDataBinding with its own dirty
    * state.
    */
   public final ItemCountInventoryDetailChildLayoutBinding includeFba;
   public final ItemCountInventoryDetailChildLayoutBinding includeLocal;
   public final ItemCountInventoryDetailChildLayoutBinding includeOverseas;
   public final TextView ivtNum;
   public final View l1;
   public final View line;
   public final TextView money;
   public final TextView someId;
   public final TextView someId2;
   public final TextView t1;
   @Bindable
   protected CountDetailHomeViewModel mVm;

   /**
    * _localFieldCount sizes the base class's table of observed fields, so the subclass passes the
    * number of observables it tracks.
    */
   protected ItemCountInventoryDetailCtLayoutBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final BLConstraintLayout head, final LinearLayout head2, final ItemCountInventoryDetailChildLayoutBinding includeFba, final ItemCountInventoryDetailChildLayoutBinding includeLocal, final ItemCountInventoryDetailChildLayoutBinding includeOverseas, final TextView ivtNum, final View l1, final View line, final TextView money, final TextView someId, final TextView someId2, final TextView t1) {
      super(_bindingComponent, _root, _localFieldCount);
      this.head = head;
      this.head2 = head2;
      this.includeFba = includeFba;
      this.includeLocal = includeLocal;
      this.includeOverseas = includeOverseas;
      this.ivtNum = ivtNum;
      this.l1 = l1;
      this.line = line;
      this.money = money;
      this.someId = someId;
      this.someId2 = someId2;
      this.t1 = t1;
   }

   /**
    * The subclass implementation also marks the binding dirty and schedules a rebind; assigning
    * mVm directly would skip both.
    */
   public abstract void setVm(@Nullable CountDetailHomeViewModel vm);

   @Nullable
   public CountDetailHomeViewModel getVm() {
      return this.mVm;
   }

   @NonNull
   public static ItemCountInventoryDetailCtLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ItemCountInventoryDetailCtLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
      return (ItemCountInventoryDetailCtLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_count_inventory_detail_ct_layout, root, attachToRoot, component);
   }

   @NonNull
   public static ItemCountInventoryDetailCtLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ItemCountInventoryDetailCtLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
      return (ItemCountInventoryDetailCtLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_count_inventory_detail_ct_layout, null, false, component);
   }

   /**
    * The result is cast to this type, so the view must come from this layout.
    */
   public static ItemCountInventoryDetailCtLayoutBinding bind(@NonNull final View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ItemCountInventoryDetailCtLayoutBinding bind(@NonNull final View view, @Nullable final Object component) {
      return (ItemCountInventoryDetailCtLayoutBinding)bind(component, view, R.layout.item_count_inventory_detail_ct_layout);
   }
}
