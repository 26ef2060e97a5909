/*
 * Concrete binding for the company-validity dialog that locates the root frame and four id-bearing
 * views in one pass. The static table gives each view id a slot in the bindings array, and
 * mapBindings fills that array from the inflated tree. The private constructors then cast the
 * slots into the base class fields. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the object lock, and a rebind only clears that flag because nothing is written
 * to the views.
 */
package com.galvevo.erp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvevo.erp.R;

public class DialogCompanyValidityBindingImpl extends DialogCompanyValidityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, so ids take slots 1 to 4. For example, R.id.ivClose ends up in
        // bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCompanyValidity, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tvValidityHint, 3);
        sViewsWithIds.put(R.id.tvProlongValidity, 4);
    }
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts at -1 so every bit counts as dirty until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public DialogCompanyValidityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of size 5 covers the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogCompanyValidityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by the table above, not by argument order. ivClose comes from slot 2
        // and ivCompanyValidity from slot 1.
        this(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
    }
    private DialogCompanyValidityBindingImpl(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout mboundView0
        , ImageView ivClose
        , ImageView ivCompanyValidity
        , TextView tvProlongValidity
        , TextView tvValidityHint
        ) {
        super(bindingComponent, root, localFieldCount
            , ivClose
            , ivCompanyValidity
            , tvProlongValidity
            , tvValidityHint
            );
        this.mboundView0 = mboundView0;
        // Clears the root frame's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because the layout has no variables or observed fields.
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
        // There are no observable fields, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is ignored and still reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views. Clearing the flag makes hasPendingBindings return false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
