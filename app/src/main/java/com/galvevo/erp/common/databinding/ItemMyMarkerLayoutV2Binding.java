/*
 * Declares the data-binding base type for item_my_marker_layout_v2, holding ten child views: three
 * plain Views, six TextViews paired as t1/t12, t2/t22 and t3/t33, and tvTime. The static inflate
 * and bind methods pass the layout id to ViewDataBinding, which creates the concrete binding, and
 * ItemMyMarkerLayoutV2BindingImpl fills these fields. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.galvevo.erp.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvevo.erp.common.R;

public abstract class ItemMyMarkerLayoutV2Binding extends ViewDataBinding {
  @NonNull
  public final View l1;

  @NonNull
  public final View l2;

  @NonNull
  public final View l3;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t12;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t22;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t33;

  @NonNull
  public final TextView tvTime;

  /**
   * Every view argument is stored in a final field after super runs. _localFieldCount is the
   * number of observed fields the base class tracks; the Impl passes 0.
   */
  protected ItemMyMarkerLayoutV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View l1, View l2, View l3, TextView t1, TextView t12, TextView t2, TextView t22, TextView t3,
      TextView t33, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.t1 = t1;
    this.t12 = t12;
    this.t2 = t2;
    this.t22 = t22;
    this.t3 = t3;
    this.t33 = t33;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemMyMarkerLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default binding component, so both paths share
    // one inflation route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyMarkerLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding. attachToRoot decides whether the inflated view is added to
    // root.
    return ViewDataBinding.<ItemMyMarkerLayoutV2Binding>inflateInternal(inflater, R.layout.item_my_marker_layout_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyMarkerLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is inflated detached, with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyMarkerLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyMarkerLayoutV2Binding>inflateInternal(inflater, R.layout.item_my_marker_layout_v2, null, false, component);
  }

  /**
   * For a view already inflated from this layout; unlike inflate, the return is not marked
   * NonNull.
   */
  public static ItemMyMarkerLayoutV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyMarkerLayoutV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a general ViewDataBinding for the layout id, so the result is cast
    // to this type.
    return (ItemMyMarkerLayoutV2Binding)bind(component, view, R.layout.item_my_marker_layout_v2);
  }
}
