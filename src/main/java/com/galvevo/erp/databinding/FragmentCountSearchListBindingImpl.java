/*
 * Keeps a count-summary layout in sync with a CountViewModel. An isTodaySum flag decides which of
 * three LinearLayout rows are visible, and four string fields feed six TextViews. Listeners on
 * those five observables call onFieldChange, which sets one bit in mDirtyFlags. setVm and
 * invalidateAll set their own bits and ask for a rebind. executeBindings later takes a snapshot of
 * the bits and clears them, rereads only the fields whose bits are set, moves the listeners to the
 * current observables, and updates only the affected views. mDirtyFlags is shared across these
 * paths and is only read or written while holding this instance's lock.
 */
package com.galvevo.erp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevo.erp.R;
import com.galvevo.erp.v2.viewmodel.state.CountViewModel;
import com.jalsania.common.callback.databind.BooleanObservableField;
import com.jalsania.common.callback.databind.StringObservableField;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentCountSearchListBindingImpl extends FragmentCountSearchListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // recyclerView has an id but no bound value. Slot 10 comes after the ten bound views at
        // slots 0 to 9, which is why the constructor asks mapBindings for 11 slots.
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    // views
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;

    /* flag mapping
        flag 0 (0x1L): vm.isTodaySum
        flag 1 (0x2L): vm.totalVolumeChain
        flag 2 (0x4L): vm.totalVolume
        flag 3 (0x8L): vm.totalAmount
        flag 4 (0x10L): vm.totalAmountChain
        flag 5 (0x20L): vm
        flag 6 (0x40L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills an 11-slot array, using sViewsWithIds for
     * recyclerView.
     */
    public FragmentCountSearchListBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                              @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes,
                sViewsWithIds));
    }

    private FragmentCountSearchListBindingImpl(DataBindingComponent bindingComponent,
                                               View root,
                                               Object[] bindings) {
        // The local field count of 5 matches the five observable slots 0 to 4 used by
        // updateRegistration and onFieldChange. Slot 0 of the bindings array is the root
        // SmartRefreshLayout.
        super(bindingComponent, root, 5
                ,(LinearLayout) bindings[1]
                ,(LinearLayout) bindings[4]
                ,(LinearLayout) bindings[7]
                ,(androidx.recyclerview.widget.RecyclerView) bindings[10]
                ,(com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
                );
        // Clearing each tag removes the binding marker that mapBindings used to find the view,
        // which leaves the view's tag free for other uses.
        this.clBottom.setTag(null);
        this.clBottom1.setTag(null);
        this.clBottom2.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Without this call the views would stay empty until some field changed, because no dirty
        // bit would be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is included in every mask that executeBindings tests, so after this call
                // every field is reread and every view is rewritten.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means at least one change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id of vm
        if (4 == variableId) {
            setVm((com.galvevo.erp.v2.viewmodel.state.CountViewModel) variable);
        }
        else {
            // Any other id returns false, so callers can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.galvevo.erp.v2.viewmodel.state.CountViewModel Vm) {
        // The 0x20 bit is in every mask, so a new vm, including null, makes executeBindings reread
        // all five fields from it. When vm is null every text becomes null and isTodaySum reads as
        // false.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slots 0 to 4 map one-to-one onto
        // flag bits 0x1 to 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsTodaySum((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeVmTotalVolumeChain((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeVmTotalVolume((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeVmTotalAmount((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeVmTotalAmountChain((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsTodaySum(com.jalsania.common.callback.databind.BooleanObservableField VmIsTodaySum, int fieldId) {
        // fieldId 0 is the data binding id for a change to the whole observable. Returning true
        // tells the caller a rebind is needed. Any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalVolumeChain(com.jalsania.common.callback.databind.StringObservableField VmTotalVolumeChain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalVolume(com.jalsania.common.callback.databind.StringObservableField VmTotalVolume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalAmount(com.jalsania.common.callback.databind.StringObservableField VmTotalAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalAmountChain(com.jalsania.common.callback.databind.StringObservableField VmTotalAmountChain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared inside the lock, so a change that arrives while views
        // are being updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTotalAmountvmTotalAmountGet = null;
        int vmIsTodaySumViewGONEViewVISIBLE = 0;
        java.lang.String vmTotalVolumeChainvmTotalVolumeChainGet = null;
        boolean vmIsTodaySumGet = false;
        java.lang.String vmTotalAmountvmTotalAmountChainGet = null;
        com.galvevo.erp.v2.viewmodel.state.CountViewModel vm = mVm;
        java.lang.String vmTotalVolumevmTotalVolumeGet = null;
        com.jalsania.common.callback.databind.StringObservableField vmTotalAmountChain = null;
        com.jalsania.common.callback.databind.BooleanObservableField vmIsTodaySum = null;
        com.jalsania.common.callback.databind.StringObservableField vmTotalAmount = null;
        com.jalsania.common.callback.databind.StringObservableField vmTotalVolume = null;
        com.jalsania.common.callback.databind.StringObservableField vmTotalVolumeChain = null;
        int vmIsTodaySumViewVISIBLEViewGONE = 0;

        // 0x7f covers all seven bits, from isTodaySum up to invalidate-all.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the isTodaySum bit 0x1 plus the vm bit 0x20 and the invalidate bit 0x40.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.isTodaySum
                        vmIsTodaySum = vm.isTodaySum();
                    }
                    // Registering the field read just now, or null, removes the listener on
                    // whatever observable slot 0 held before. Swapping vm therefore moves the
                    // listener to the new field.
                    updateRegistration(0, vmIsTodaySum);


                    if (vmIsTodaySum != null) {
                        // read vm.isTodaySum.get()
                        vmIsTodaySumGet = ViewDataBinding.safeUnbox(vmIsTodaySum.get());
                    }
            if((dirtyFlags & 0x61L) != 0) {
                if(vmIsTodaySumGet) {
                        dirtyFlags |= 0x500L;
                }
                else {
                        dirtyFlags |= 0x280L;
                }
            }


                    // read vm.isTodaySum.get() ? View.VISIBLE : View.GONE
                    vmIsTodaySumViewVISIBLEViewGONE = (vmIsTodaySumGet) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read vm.isTodaySum.get() ? View.GONE : View.VISIBLE
                    vmIsTodaySumViewGONEViewVISIBLE = (vmIsTodaySumGet) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // 0x62 is the totalVolumeChain bit 0x2 with vm and invalidate. The same pattern
            // follows with 0x4, 0x8 and 0x10.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.totalVolumeChain
                        vmTotalVolumeChain = vm.getTotalVolumeChain();
                    }
                    updateRegistration(1, vmTotalVolumeChain);


                    if (vmTotalVolumeChain != null) {
                        // read vm.totalVolumeChain.get()
                        vmTotalVolumeChainvmTotalVolumeChainGet = vmTotalVolumeChain.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.totalVolume
                        vmTotalVolume = vm.getTotalVolume();
                    }
                    updateRegistration(2, vmTotalVolume);


                    if (vmTotalVolume != null) {
                        // read vm.totalVolume.get()
                        vmTotalVolumevmTotalVolumeGet = vmTotalVolume.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.totalAmount
                        vmTotalAmount = vm.getTotalAmount();
                    }
                    updateRegistration(3, vmTotalAmount);


                    if (vmTotalAmount != null) {
                        // read vm.totalAmount.get()
                        vmTotalAmountvmTotalAmountGet = vmTotalAmount.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.totalAmountChain
                        vmTotalAmountChain = vm.getTotalAmountChain();
                    }
                    updateRegistration(4, vmTotalAmountChain);


                    if (vmTotalAmountChain != null) {
                        // read vm.totalAmountChain.get()
                        vmTotalAmountvmTotalAmountChainGet = vmTotalAmountChain.get();
                    }
            }
        }
        // Views are written only after all reads are done, and only for the groups whose bits were
        // set. For example, a change to totalAmount alone (0x8) touches just mboundView3 and
        // mboundView6.
        if ((dirtyFlags & 0x61L) != 0) {

            this.clBottom.setVisibility(vmIsTodaySumViewGONEViewVISIBLE);
            this.clBottom1.setVisibility(vmIsTodaySumViewVISIBLEViewGONE);
            this.clBottom2.setVisibility(vmIsTodaySumViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals what the
            // view already shows. A null value clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTotalVolumevmTotalVolumeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmTotalVolumevmTotalVolumeGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmTotalAmountvmTotalAmountGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmTotalAmountvmTotalAmountGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmTotalVolumeChainvmTotalVolumeChainGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The amount chain appears only in mboundView9, just as the volume chain appears only
            // in mboundView8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmTotalAmountvmTotalAmountChainGet);
        }
    }
}
