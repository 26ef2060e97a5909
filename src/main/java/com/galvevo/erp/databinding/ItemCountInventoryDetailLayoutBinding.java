/*
 * Declares the views of the item_count_inventory_detail_layout layout as public final fields.
 * These include a plain ConstraintLayout head and three nested
 * ItemHomeInventoryDetailChildLayoutBinding children, plus a CountDetailHomeViewModel slot that
 * the subclass fills through setVm. Instances come either from an inflate overload or from bind on
 * an existing view. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated component-taking forms, which call ViewDataBinding's inflateInternal or bind with
 * this layout's resource id.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvevo.erp.R;
import com.galvevo.erp.v2.viewmodel.state.CountDetailHomeViewModel;

/**
 * Abstract, so the subclass provides setVm and the binding logic, while callers reach the views
 * through these fields.
 */
public abstract class ItemCountInventoryDetailLayoutBinding extends ViewDataBinding {
   public final ConstraintLayout head;
   public final LinearLayout head2;
   /**
    * Three separate child bindings built from the same child layout, each tracking its own pending
    * state.
    */
   public final ItemHomeInventoryDetailChildLayoutBinding includeFba;
   public final ItemHomeInventoryDetailChildLayoutBinding includeLocal;
   public final ItemHomeInventoryDetailChildLayoutBinding includeOverseas;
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
    * _localFieldCount tells the base class how many observables the subclass will register.
    */
   protected ItemCountInventoryDetailLayoutBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ConstraintLayout head, final LinearLayout head2, final ItemHomeInventoryDetailChildLayoutBinding includeFba, final ItemHomeInventoryDetailChildLayoutBinding includeLocal, final ItemHomeInventoryDetailChildLayoutBinding includeOverseas, final TextView ivtNum, final View l1, final View line, final TextView money, final TextView someId, final TextView someId2, final TextView t1) {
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
    * The subclass must mark the binding dirty and request a rebind here; writing mVm directly
    * would not refresh the views.
    */
   public abstract void setVm(@Nullable CountDetailHomeViewModel vm);

   @Nullable
   public CountDetailHomeViewModel getVm() {
      return this.mVm;
   }

   @NonNull
   public static ItemCountInventoryDetailLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ItemCountInventoryDetailLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
      return (ItemCountInventoryDetailLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_count_inventory_detail_layout, root, attachToRoot, component);
   }

   @NonNull
   public static ItemCountInventoryDetailLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ItemCountInventoryDetailLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
      return (ItemCountInventoryDetailLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_count_inventory_detail_layout, null, false, component);
   }

   /**
    * The result is cast to this type, so the view passed in must have been inflated from this
    * layout.
    */
   public static ItemCountInventoryDetailLayoutBinding bind(@NonNull final View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ItemCountInventoryDetailLayoutBinding bind(@NonNull final View view, @Nullable final Object component) {
      return (ItemCountInventoryDetailLayoutBinding)bind(component, view, R.layout.item_count_inventory_detail_layout);
   }
}
