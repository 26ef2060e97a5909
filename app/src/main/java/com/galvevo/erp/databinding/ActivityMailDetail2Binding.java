/*
 * Typed holder for the views of the mail detail layout: four views with ids, each kept in a final
 * field. A subclass constructor fills the fields once, and the static inflate methods build the
 * whole binding from the layout.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvevo.erp.R;

public abstract class ActivityMailDetail2Binding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView bottomBar;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh;
  @NonNull
  public final androidx.compose.ui.platform.ComposeView toolbar;

  /**
   * The view parameters are in field order, and the subclass passes its bindings slots 1 to 4 in
   * that same order; reordering only one side assigns the wrong views or fails a cast.
   */
  protected ActivityMailDetail2Binding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView bottomBar, androidx.recyclerview.widget.RecyclerView rvList, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh, androidx.compose.ui.platform.ComposeView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMailDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id passed here is what the mapper looks up, and the inflated root's tag must then
    // match, or the mapper throws.
    return ViewDataBinding.<ActivityMailDetail2Binding>inflateInternal(inflater, R.layout.activity_mail_detail2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMailDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back unattached, and its layout_ attributes
    // aren't applied against a parent.
    return inflate(inflater, null, false);
  }
}
