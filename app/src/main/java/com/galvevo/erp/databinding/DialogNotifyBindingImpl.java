/*
 * Concrete binding for the notify dialog that finds the root frame and three text views via
 * mapBindings and a static id-to-slot table. The private constructors cast the slots into the base
 * class fields. A single dirty flag, guarded by the object lock, links invalidateAll,
 * hasPendingBindings and executeBindings, and a rebind only clears that flag.
 */
package com.galvevo.erp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvevo.erp.R;

public class DialogNotifyBindingImpl extends DialogNotifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so tvTitle, tvContent and tvConfirm take slots 1, 2 and 3.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
        sViewsWithIds.put(R.id.tvConfirm, 3);
    }
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Set to -1 so every bit reads dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public DialogNotifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of size 4 holds the root plus three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogNotifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are in reverse of argument order. tvConfirm is read from slot 3 and tvTitle
        // from slot 1.
        this(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
    }
    private DialogNotifyBindingImpl(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout mboundView0
        , TextView tvConfirm
        , TextView tvContent
        , TextView tvTitle
        ) {
        super(bindingComponent, root, localFieldCount
            , tvConfirm
            , tvContent
            , tvTitle
            );
        this.mboundView0 = mboundView0;
        // Clears the root frame's tag, and then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is needed, because there are no variables or observed fields.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is ignored and reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, which makes hasPendingBindings false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
