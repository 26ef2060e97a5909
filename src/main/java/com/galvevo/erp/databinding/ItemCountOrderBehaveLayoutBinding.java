/*
 * Declares the abstract data binding for item_count_order_behave_layout. It holds typed references
 * to the views of the layout and two bindable variables: a click proxy from
 * CountDetailHomeFragment and a CountDetailHomeViewModel. A concrete subclass must supply the two
 * setters, which decide how a new variable leads to a rebind. The getters only return the stored
 * fields. The static inflate and bind overloads pass the default binding component and this layout
 * id to the ViewDataBinding helpers. They cast the result to this type.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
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
import com.galvevo.erp.v2.ui.fragment.count.detail.CountDetailHomeFragment;
import com.galvevo.erp.v2.ui.fragment.count.widget.CommOverviewWidget;
import com.galvevo.erp.v2.ui.widget.FontFamilyTextView;
import com.galvevo.erp.v2.viewmodel.state.CountDetailHomeViewModel;

public abstract class ItemCountOrderBehaveLayoutBinding extends ViewDataBinding {
	/**
	 * Stored by the subclass setter. getClick returns it, or null if it was never set.
	 */
	@Bindable
	protected CountDetailHomeFragment.ProxyClick mClick;
	/**
	 * Holds the view model, set through setVm by the subclass. getVm returns null until it is set.
	 */
	@Bindable
	protected CountDetailHomeViewModel mVm;
	@NonNull
	public final LinearLayout clLeft;
	@NonNull
	public final LinearLayout clRight;
	@NonNull
	public final ConstraintLayout clRoot;
	@NonNull
	public final CommOverviewWidget coView;
	@NonNull
	public final ImageView ivArrow;
	@NonNull
	public final LinearLayout ll1;
	@NonNull
	public final LinearLayout llBig;
	@NonNull
	public final LinearLayout llMin;
	@NonNull
	public final TextView t1;
	@NonNull
	public final TextView tvMax;
	@NonNull
	public final FontFamilyTextView tvMaxVal;
	@NonNull
	public final TextView tvMaxVal2;
	@NonNull
	public final TextView tvMaxVal3;
	@NonNull
	public final TextView tvMini;
	@NonNull
	public final TextView tvMiniVal;
	@NonNull
	public final TextView tvMiniVal3;


	/**
	 * The subclass passes the views in exactly this order. _localFieldCount is the number of
	 * observer slots it uses.
	 */
	protected ItemCountOrderBehaveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
		, LinearLayout clLeft
		, LinearLayout clRight
		, ConstraintLayout clRoot
		, CommOverviewWidget coView
		, ImageView ivArrow
		, LinearLayout ll1
		, LinearLayout llBig
		, LinearLayout llMin
		, TextView t1
		, TextView tvMax
		, FontFamilyTextView tvMaxVal
		, TextView tvMaxVal2
		, TextView tvMaxVal3
		, TextView tvMini
		, TextView tvMiniVal
		, TextView tvMiniVal3
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.clLeft = clLeft;
		this.clRight = clRight;
		this.clRoot = clRoot;
		this.coView = coView;
		this.ivArrow = ivArrow;
		this.ll1 = ll1;
		this.llBig = llBig;
		this.llMin = llMin;
		this.t1 = t1;
		this.tvMax = tvMax;
		this.tvMaxVal = tvMaxVal;
		this.tvMaxVal2 = tvMaxVal2;
		this.tvMaxVal3 = tvMaxVal3;
		this.tvMini = tvMini;
		this.tvMiniVal = tvMiniVal;
		this.tvMiniVal3 = tvMiniVal3;
	}

	/**
	 * A subclass implements this, storing the proxy in mClick and deciding what it rebinds.
	 */
	public abstract void setClick(@Nullable CountDetailHomeFragment.ProxyClick Click);

	@Nullable
	public CountDetailHomeFragment.ProxyClick getClick() {
		return mClick;
	}

	/**
	 * A subclass implements this, storing the model in mVm and deciding what it rebinds.
	 */
	public abstract void setVm(@Nullable CountDetailHomeViewModel Vm);

	@Nullable
	public CountDetailHomeViewModel getVm() {
		return mVm;
	}

	@NonNull
	public static ItemCountOrderBehaveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		// Uses the component set through DataBindingUtil as the default, which may be null.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ItemCountOrderBehaveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The cast holds only if this layout id maps to a subclass of this binding.
		return (ItemCountOrderBehaveLayoutBinding)inflateInternal(inflater, R.layout.item_count_order_behave_layout, root, attachToRoot, component);
	}
	@NonNull
	public static ItemCountOrderBehaveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ItemCountOrderBehaveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and without attaching, so the caller must add the root view
		// itself.
		return (ItemCountOrderBehaveLayoutBinding)inflateInternal(inflater, R.layout.item_count_order_behave_layout, null, false, component);
	}
	@NonNull
	public static ItemCountOrderBehaveLayoutBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ItemCountOrderBehaveLayoutBinding bind(@NonNull View view, @Nullable Object component) {
		// Binds a view that was already inflated from this layout, rather than inflating a new
		// one.
		return (ItemCountOrderBehaveLayoutBinding)bind(component, view, R.layout.item_count_order_behave_layout);
	}
}
