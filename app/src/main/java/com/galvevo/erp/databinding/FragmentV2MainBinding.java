/*
 * Gives typed access to the bottom bar, frame container and plain view of the fragment_v2_main
 * layout. It creates instances either by inflating that layout or by binding a view already
 * inflated from it. Each overload without a component argument fetches DataBindingUtil's default
 * component and forwards to its deprecated twin, which passes R.layout.fragment_v2_main to
 * ViewDataBinding for the actual work. Subclasses fill the three view fields through the protected
 * constructor.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvevo.erp.R;
import com.galvevo.erp.v2.ui.widget.NavBottomView;

public abstract class FragmentV2MainBinding extends ViewDataBinding {

  @NonNull
  public final NavBottomView bottomBar;
  @NonNull
  public final FrameLayout layout;
  @NonNull
  public final View view1;

  /**
   * The three views arrive already located, so the fields are final and set once; _localFieldCount
   * is the number of observable slots the subclass tracks.
   */
  protected FragmentV2MainBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, NavBottomView bottomBar, FrameLayout layout, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.layout = layout;
    this.view1 = view1;
  }

  @NonNull
  public static FragmentV2MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentV2MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentV2MainBinding>inflateInternal(inflater, R.layout.fragment_v2_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentV2MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentV2MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a root that has no parent until the caller adds
    // it to a container.
    return ViewDataBinding.<FragmentV2MainBinding>inflateInternal(inflater, R.layout.fragment_v2_main, null, false, component);
  }

  @NonNull
  public static FragmentV2MainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentV2MainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_v2_main, since the layout id decides
    // which binding class is built.
    return (FragmentV2MainBinding)bind(component, view, R.layout.fragment_v2_main);
  }
}
