package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.galvevo.erp.R;
import com.galvevo.erp.v2.ui.fragment.count.V3CountFragment;
import com.galvevo.erp.v2.ui.widget.bottom.CountBottomNavClass;
import com.galvevo.erp.v2.viewmodel.state.V3CountViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentV3CountBinding extends ViewDataBinding {
  @NonNull
  public final CountBottomNavClass btNav;
  @NonNull
  public final LinearLayout ll1;
  @NonNull
  public final RecyclerView rvList;
  @NonNull
  public final View skeletonScreen;
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;
  @NonNull
  public final ComposeView tabLayout;
  @NonNull
  public final ComposeView topCompose;

  @Bindable
  protected V3CountViewModel mVm;

  @Bindable
  protected V3CountFragment.ProxyClick mClick;

  protected FragmentV3CountBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, CountBottomNavClass btNav, LinearLayout ll1, RecyclerView rvList, View skeletonScreen,
      SmartRefreshLayout smartRefreshLayout, ComposeView tabLayout, ComposeView topCompose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNav = btNav;
    this.ll1 = ll1;
    this.rvList = rvList;
    this.skeletonScreen = skeletonScreen;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
    this.topCompose = topCompose;
  }

  public abstract void setVm(@Nullable V3CountViewModel vm);

  @Nullable
  public V3CountViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable V3CountFragment.ProxyClick click);

  @Nullable
  public V3CountFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentV3CountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentV3CountBinding>inflateInternal(inflater, R.layout.fragment_v3_count, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentV3CountBinding bind(@NonNull View view) {
    return (FragmentV3CountBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_v3_count);
  }
}
