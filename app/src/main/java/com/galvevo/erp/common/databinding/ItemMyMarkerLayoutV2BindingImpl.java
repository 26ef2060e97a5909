/*
 * Concrete binding for item_my_marker_layout_v2. The constructor maps the view tree into an
 * 11-slot array, with slot 0 for the FrameLayout root and slots 1 to 10 for the ids in
 * sViewsWithIds, then passes them to the base type in its parameter order. No variables or
 * observed fields are wired, so the dirty-flag cycle only sets and clears one bit, and
 * executeBindings writes nothing to the views.
 */
package com.galvevo.erp.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvevo.erp.common.R;

public class ItemMyMarkerLayoutV2BindingImpl extends ItemMyMarkerLayoutV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is an array slot for mapBindings. For example, tv_time at slot 1 becomes the last
    // constructor argument, tvTime, and l1 at slot 2 becomes the first view argument.
    sViewsWithIds.put(R.id.tv_time, 1);
    sViewsWithIds.put(R.id.l1, 2);
    sViewsWithIds.put(R.id.t1, 3);
    sViewsWithIds.put(R.id.t12, 4);
    sViewsWithIds.put(R.id.l2, 5);
    sViewsWithIds.put(R.id.t2, 6);
    sViewsWithIds.put(R.id.t22, 7);
    sViewsWithIds.put(R.id.l3, 8);
    sViewsWithIds.put(R.id.t3, 9);
    sViewsWithIds.put(R.id.t33, 10);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ItemMyMarkerLayoutV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the root slot plus ten id entries, so adding an id entry requires raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemMyMarkerLayoutV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.view.View) bindings[2]
      , (android.view.View) bindings[5]
      , (android.view.View) bindings[8]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[1]
      );
    // Slot 0 is the root, which has no entry in sViewsWithIds.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag, after which setRootTag marks the root so this binding can be found
    // from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass, so hasPendingBindings is true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used; setting it marks everything for rebinding.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock as the writers. A non-zero value means a pass is pending, for
      // example after invalidateAll and before executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed (count 0), so there is never a change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole pass, since no expressions are bound to views.
        mDirtyFlags = 0;
    }
  }
  /**
   * The field initializer runs before the constructor body, so invalidateAll narrows all set bits
   * to 1 before any pass runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
