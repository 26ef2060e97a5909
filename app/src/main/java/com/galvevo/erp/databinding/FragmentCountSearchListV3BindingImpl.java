/*
 * Concrete binding for the count search list layout. The public constructor maps the inflated tree
 * into a four-slot array using sViewsWithIds. The private constructor passes slots 1 to 3 to the
 * base fields and keeps slot 0 as the root LinearLayout. mDirtyFlags, guarded by synchronizing on
 * this, records pending work: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it. setVm only stores the model and executeBindings writes nothing to the views, so a new
 * model changes no view.
 */
package com.galvevo.erp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevo.erp.R;
import com.galvevo.erp.v2.ui.widget.bottom.CountBottomNavClass;
import com.galvevo.erp.v2.viewmodel.state.V3CountViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentCountSearchListV3BindingImpl extends FragmentCountSearchListV3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Values are the array slots mapBindings fills for these ids; slot 0 is the root view,
        // which needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.bt_nav, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public FragmentCountSearchListV3BindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                @NonNull View root) {
        // 4 is the array size: the root plus the three views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private FragmentCountSearchListV3BindingImpl(DataBindingComponent bindingComponent,
                                                 View root,
                                                 Object[] bindings) {
        // Zero local fields, so no observable is tracked and onFieldChange is never needed to
        // report a change.
        super(bindingComponent, root, 0
                , (CountBottomNavClass) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first bind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 1 in the mapping above means invalidate all; this replaces the initial value of
            // -1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the invalidate-all flag, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 4 (vm) belongs to this layout; every other id returns false so the caller knows
        // it was not applied.
        boolean variableSet = true;
        // 4 is the variable id of vm
        if (4 == variableId) {
            setVm((com.galvevo.erp.v2.viewmodel.state.V3CountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.galvevo.erp.v2.viewmodel.state.V3CountViewModel Vm) {
        // Stores the model only; no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all pending flags under the lock; no view updates follow, so the pass ends
            // here.
            mDirtyFlags = 0;
        }
    }
}
