package com.galvevo.erp.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_user_keywords (missing from the sources, written by hand): UserKeywordsFragment draws itself with Compose and binds no view. */
public abstract class FragmentUserKeywordsBinding extends ViewDataBinding {
  protected FragmentUserKeywordsBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
