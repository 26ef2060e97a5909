/*
 * Holds typed references to the image view and three text views of the layout_guide03 layout, and
 * offers static ways to inflate that layout or attach to a view that already exists. The
 * two-argument and four-argument inflate forms are thin wrappers that fill in DataBindingUtil's
 * default component. They then delegate to ViewDataBinding with R.layout.layout_guide03, and that
 * call produces the concrete implementation. The fields are final and are set only through the
 * protected constructor.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvevo.erp.R;

public abstract class LayoutGuide03Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tvEexperienceImmediately;

  @NonNull
  public final TextView tvGuideHint1;

  @NonNull
  public final TextView tvGuideHint2;

  /**
   * The views arrive here already resolved from the layout; this class never searches for them
   * itself.
   */
  protected LayoutGuide03Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGuide, TextView tvEexperienceImmediately, TextView tvGuideHint1,
      TextView tvGuideHint2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGuide = ivGuide;
    this.tvEexperienceImmediately = tvEexperienceImmediately;
    this.tvGuideHint1 = tvGuideHint1;
    this.tvGuideHint2 = tvGuideHint2;
  }

  @NonNull
  public static LayoutGuide03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGuide03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the parent and the attach flag go straight to ViewDataBinding, so attaching happens
    // during inflation.
    return ViewDataBinding.<LayoutGuide03Binding>inflateInternal(inflater, R.layout.layout_guide03, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGuide03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGuide03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and does not attach, leaving the caller to place the returned
    // root.
    return ViewDataBinding.<LayoutGuide03Binding>inflateInternal(inflater, R.layout.layout_guide03, null, false, component);
  }

  public static LayoutGuide03Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGuide03Binding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the binding registered for layout_guide03 being a LayoutGuide03Binding; a mismatch
    // fails at this cast.
    return (LayoutGuide03Binding)bind(component, view, R.layout.layout_guide03);
  }
}
