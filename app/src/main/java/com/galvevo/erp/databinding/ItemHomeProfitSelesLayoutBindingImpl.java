/*
 * Binds a HomeViewModel to a layout of six text views and three image views. The text views show
 * strings read from the HomeProfitSaleBean held in the view model. Each image view gets a value
 * taken from upOb or from downOb, according to the matching IsUp flag of the bean, and is shown or
 * hidden by one of three boolean observable fields. Setters and change callbacks only OR bits into
 * mDirtyFlags under the instance lock and ask for a rebind. executeBindings later takes and clears
 * those bits in one step and recomputes only the outputs whose inputs are marked. Seven observable
 * slots, numbered 0 to 6, link the registrations made in executeBindings to the cases of
 * onFieldChange, so the slot numbers on both sides must stay in step.
 */
package com.galvevo.erp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvevo.erp.R;
import com.galvevo.erp.v2.data.bindadapter.CustomBindAdapter;

/**
 * Holds the view model in mVm and the pending-change bits in mDirtyFlags. Bit 7 stands for vm
 * itself and bit 8 for a full refresh, and every mask over bits 0 to 8 in executeBindings includes
 * both, so either bit alone recomputes every output.
 */
public class ItemHomeProfitSelesLayoutBindingImpl extends ItemHomeProfitSelesLayoutBinding  {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the 22-entry bindings array that mapBindings fills. Slots
     * 10 to 21 come from these ids, slot 0 is the root, and the views driven by expressions sit in
     * slots 1 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.t1, 10);
        sViewsWithIds.put(R.id.i1, 11);
        sViewsWithIds.put(R.id.textView11, 12);
        sViewsWithIds.put(R.id.textView12, 13);
        sViewsWithIds.put(R.id.textView13, 14);
        sViewsWithIds.put(R.id.ll_out, 15);
        sViewsWithIds.put(R.id.textView16, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.divider2, 18);
        sViewsWithIds.put(R.id.textView133, 19);
        sViewsWithIds.put(R.id.i2, 20);
        sViewsWithIds.put(R.id.i3, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHomeProfitSelesLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the 22 slots that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemHomeProfitSelesLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots this binding can register, matching localFieldId
        // 0 to 6 in onFieldChange; the casts must follow the parameter order of the superclass
        // constructor.
        super(bindingComponent, root, 7
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            );
        // The nine views bound by expressions, and the root, carried tags that mapBindings used to
        // find them; the tags are cleared once the views are held in fields.
        this.imageView2.setTag(null);
        this.imageView21.setTag(null);
        this.imageView23.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView14.setTag(null);
        this.textView141.setTag(null);
        this.textView143.setTag(null);
        this.textView15.setTag(null);
        this.textView151.setTag(null);
        this.textView153.setTag(null);
        // Stores this binding on the root view so that a later lookup from the view returns this
        // same binding.
        setRootTag(root);
        // Makes the first executeBindings pass compute every output, including the null-vm case
        // where the texts are cleared and the images are hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any other bits, since bit 8 alone is in every
                // mask over stored bits; this also replaces the all-ones start value of
                // mDirtyFlags.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any stored bit waits for executeBindings; the branch bits 9 and above
            // live only in the local copy during a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted, and it is cast to HomeViewModel, so a value of another
        // type throws ClassCastException; any other id returns false to tell the caller that
        // nothing was set.
        if (4 == variableId) {
            setVm((com.galvevo.erp.v2.viewmodel.state.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null Vm is allowed; the next pass then clears all six texts and sets all three images to
     * GONE.
     */
    public void setVm(@Nullable com.galvevo.erp.v2.viewmodel.state.HomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 7 is in every mask over stored bits, so a new view model re-reads every field
            // and moves every observable registration to the new objects.
            mDirtyFlags |= 0x80L;
        }
        // Tells listeners of this binding that variable 4 changed before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings: 0 the
        // bean field, 1 to 2 the ratio 2 and ratio 1 flags, 3 the bean itself, 4 downOb, 5 the
        // ratio 3 flag, 6 upOb. An unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVmProfitSaleBeanFiel((androidx.databinding.ObservableField<com.galvevo.erp.v2.data.model.bean.HomeProfitSaleBean>) object, fieldId);
            case 1 :
                return onChangeVmProfitSaleRatio2Visib((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 2 :
                return onChangeVmProfitSaleRatio1Visib((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 3 :
                return onChangeVmProfitSaleBeanFieldGet((com.galvevo.erp.v2.data.model.bean.HomeProfitSaleBean) object, fieldId);
            case 4 :
                return onChangeVmDownOb((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmProfitSaleRatio3Visib((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 6 :
                return onChangeVmUpOb((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmProfitSaleBeanFiel(androidx.databinding.ObservableField<com.galvevo.erp.v2.data.model.bean.HomeProfitSaleBean> VmProfitSaleBeanField, int fieldId) {
        // Only a change reported with fieldId 0 sets bit 0; returning true makes the caller
        // request a rebind, while any other fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProfitSaleRatio2Visib(com.jalsania.common.callback.databind.BooleanObservableField VmProfitSaleRatio2Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProfitSaleRatio1Visib(com.jalsania.common.callback.databind.BooleanObservableField VmProfitSaleRatio1Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProfitSaleBeanFieldGet(com.galvevo.erp.v2.data.model.bean.HomeProfitSaleBean VmProfitSaleBeanFieldGet, int fieldId) {
        // Bit 3 marks the bean object itself changing, as opposed to bit 0 for the field that
        // holds it; both are inside masks 0x1d9 and 0x189, so texts and images are re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDownOb(androidx.databinding.ObservableField<java.lang.Integer> VmDownOb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 4 is in mask 0x1d9 but not 0x189, so a new downOb value re-chooses the
                    // three image values without re-reading the texts.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProfitSaleRatio3Visib(com.jalsania.common.callback.databind.BooleanObservableField VmProfitSaleRatio3Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUpOb(androidx.databinding.ObservableField<java.lang.Integer> VmUpOb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 6, like bit 4, only triggers the image-value choice and not the text
                    // reads.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmProfitSaleRatio2VisibleInt3200 = 0;
        java.lang.Integer vmUpObGet = null;
        int vmProfitSaleRatio1VisibleInt2560 = 0;
        boolean vmProfitSaleGrossMarginIsUp = false;
        java.lang.Integer vmProfitSaleIncomeIsUpVmUpObGetVmDownObGet = null;
        java.lang.String vmProfitSaleGrossMarginPc = null;
        java.lang.Integer vmProfitSaleOutIsUpVmUpObGetVmDownObGet = null;
        java.lang.Integer vmProfitSaleGrossMarginIsUpVmUpObGetVmDownObGet = null;
        java.lang.String vmProfitSaleOut = null;
        java.lang.String vmProfitSaleOutPc = null;
        java.lang.String vmProfitSaleIncomePc = null;
        java.lang.String vmProfitSaleGrossMargin = null;
        boolean vmProfitSaleOutIsUp = false;
        int vmProfitSaleRatio3VisibleInt3840 = 0;
        boolean vmProfitSaleIncomeIsUp = false;
        java.lang.String vmProfitSaleIncome = null;
        java.lang.Integer vmDownObGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmProfitSaleRatio1Visib = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmProfitSaleRatio2Visib = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmProfitSaleRatio3Visib = false;

        // vm is read once, so the whole pass uses one view model even if setVm runs meanwhile.
        com.galvevo.erp.v2.viewmodel.state.HomeViewModel vm = mVm;

        // 0x1ff covers stored bits 0 to 8, so this block runs whenever any input changed.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x1d9 is bits 0, 3, 4, 6, 7 and 8. upOb and downOb (bits 4 and 6) are included
            // because the IsUp flags must be read again to pick the image values.
            if ((dirtyFlags & 0x1d9L) != 0) {
                        // read vm.profitSaleBeanField
                        androidx.databinding.ObservableField<com.galvevo.erp.v2.data.model.bean.HomeProfitSaleBean> vmProfitSaleBeanField = null;
                        com.galvevo.erp.v2.data.model.bean.HomeProfitSaleBean vmProfitSaleBeanFieldGet = null;
                if (vm != null) {
                    // read vm.profitSaleBeanField
                    vmProfitSaleBeanField = vm.getProfitSaleBeanField();
                }
                // Registers slot 0 on the current field; passing null when vm is null drops the
                // earlier registration of that slot.
                updateRegistration(0, vmProfitSaleBeanField);
                        // read vm.profitSaleBeanField.get()
                if (vmProfitSaleBeanField != null) {
                    // read vm.profitSaleBeanField.get()
                    vmProfitSaleBeanFieldGet = vmProfitSaleBeanField.get();
                }
                // Slot 3 follows the bean value itself, so a change on the bean comes back through
                // onChangeVmProfitSaleBeanFieldGet.
                updateRegistration(3, vmProfitSaleBeanFieldGet);


                // 0x189 is bits 0, 3, 7 and 8, so the strings are not re-read when only upOb or
                // downOb changed. With a null bean they stay null and the texts are cleared.
                if ((dirtyFlags & 0x189L) != 0) {
                    if (vmProfitSaleBeanFieldGet != null) {
                        // read vm.profitSaleBeanField.get().profitSaleIncome
                        vmProfitSaleIncome = vmProfitSaleBeanFieldGet.getProfitSaleIncome();
                        // read vm.profitSaleBeanField.get().profitSaleGrossMarginPc
                        vmProfitSaleGrossMarginPc = vmProfitSaleBeanFieldGet.getProfitSaleGrossMarginPc();
                        // read vm.profitSaleBeanField.get().profitSaleOut
                        vmProfitSaleOut = vmProfitSaleBeanFieldGet.getProfitSaleOut();
                        // read vm.profitSaleBeanField.get().profitSaleOutPc
                        vmProfitSaleOutPc = vmProfitSaleBeanFieldGet.getProfitSaleOutPc();
                        // read vm.profitSaleBeanField.get().profitSaleIncomePc
                        vmProfitSaleIncomePc = vmProfitSaleBeanFieldGet.getProfitSaleIncomePc();
                        // read vm.profitSaleBeanField.get().profitSaleGrossMargin
                        vmProfitSaleGrossMargin = vmProfitSaleBeanFieldGet.getProfitSaleGrossMargin();
                    }
                }
                // With a null bean all three flags stay false, so every image takes the downOb
                // value.
                if (vmProfitSaleBeanFieldGet != null) {
                    // read vm.profitSaleBeanField.get().profitSaleGrossMarginIsUp
                    vmProfitSaleGrossMarginIsUp = vmProfitSaleBeanFieldGet.getProfitSaleGrossMarginIsUp();
                    // read vm.profitSaleBeanField.get().profitSaleIncomeIsUp
                    vmProfitSaleIncomeIsUp = vmProfitSaleBeanFieldGet.getProfitSaleIncomeIsUp();
                    // read vm.profitSaleBeanField.get().profitSaleOutIsUp
                    vmProfitSaleOutIsUp = vmProfitSaleBeanFieldGet.getProfitSaleOutIsUp();
                }
                // Records each figure's branch as extra bits in the local copy only: 18, 14 and 12
                // for up, 17, 13 and 11 for down. Masks 0x22800 and 0x45000 below test these bits
                // to decide whether downOb and upOb must be read.
                if((dirtyFlags & 0x1d9L) != 0) {
                    if(vmProfitSaleGrossMarginIsUp) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x1d9L) != 0) {
                    if(vmProfitSaleIncomeIsUp) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x1d9L) != 0) {
                    if(vmProfitSaleOutIsUp) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // 0x182 is bits 1, 7 and 8. safeUnbox turns a null field or null value into false, so
            // a missing vm or flag gives GONE for imageView21.
            if ((dirtyFlags & 0x182L) != 0) {
                        // read vm.profitSaleRatio2Visible
                        com.jalsania.common.callback.databind.BooleanObservableField vmProfitSaleRatio2Visible = null;
                if (vm != null) {
                    // read vm.profitSaleRatio2Visible
                    vmProfitSaleRatio2Visible = vm.getProfitSaleRatio2Visible();
                }
                updateRegistration(1, vmProfitSaleRatio2Visible);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.profitSaleRatio2Visible.get())
                        androidxDatabindingViewDataBindingSafeUnboxVmProfitSaleRatio2Visib = androidx.databinding.ViewDataBinding.safeUnbox(vmProfitSaleRatio2Visible != null ? vmProfitSaleRatio2Visible.get() : null);
                if((dirtyFlags & 0x182L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmProfitSaleRatio2Visib) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.profitSaleRatio2Visible.get()) ? View.VISIBLE : View.GONE
                        vmProfitSaleRatio2VisibleInt3200 = ((androidxDatabindingViewDataBindingSafeUnboxVmProfitSaleRatio2Visib) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x184 is bits 2, 7 and 8 and drives imageView2's visibility, with the same
            // null-to-GONE rule.
            if ((dirtyFlags & 0x184L) != 0) {
                        // read vm.profitSaleRatio1Visible
                        com.jalsania.common.callback.databind.BooleanObservableField vmProfitSaleRatio1Visible = null;
                if (vm != null) {
                    // read vm.profitSaleRatio1Visible
                    vmProfitSaleRatio1Visible = vm.getProfitSaleRatio1Visible();
                }
                updateRegistration(2, vmProfitSaleRatio1Visible);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.profitSaleRatio1Visible.get())
                        androidxDatabindingViewDataBindingSafeUnboxVmProfitSaleRatio1Visib = androidx.databinding.ViewDataBinding.safeUnbox(vmProfitSaleRatio1Visible != null ? vmProfitSaleRatio1Visible.get() : null);
                if((dirtyFlags & 0x184L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmProfitSaleRatio1Visib) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.profitSaleRatio1Visible.get()) ? View.VISIBLE : View.GONE
                        vmProfitSaleRatio1VisibleInt2560 = ((androidxDatabindingViewDataBindingSafeUnboxVmProfitSaleRatio1Visib) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a0 is bits 5, 7 and 8 and drives imageView23's visibility, with the same
            // null-to-GONE rule.
            if ((dirtyFlags & 0x1a0L) != 0) {
                        // read vm.profitSaleRatio3Visible
                        com.jalsania.common.callback.databind.BooleanObservableField vmProfitSaleRatio3Visible = null;
                if (vm != null) {
                    // read vm.profitSaleRatio3Visible
                    vmProfitSaleRatio3Visible = vm.getProfitSaleRatio3Visible();
                }
                updateRegistration(5, vmProfitSaleRatio3Visible);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.profitSaleRatio3Visible.get())
                        androidxDatabindingViewDataBindingSafeUnboxVmProfitSaleRatio3Visib = androidx.databinding.ViewDataBinding.safeUnbox(vmProfitSaleRatio3Visible != null ? vmProfitSaleRatio3Visible.get() : null);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmProfitSaleRatio3Visib) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.profitSaleRatio3Visible.get()) ? View.VISIBLE : View.GONE
                        vmProfitSaleRatio3VisibleInt3840 = ((androidxDatabindingViewDataBindingSafeUnboxVmProfitSaleRatio3Visib) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x22800 is bits 11, 13 and 17, the down branch of any figure, so downOb is read and
        // registered only when at least one figure is not up. For example, if all three IsUp flags
        // are true, only bits 12, 14 and 18 are set, this block is skipped, vmDownObGet stays null
        // and slot 4 keeps its earlier registration.
        if ((dirtyFlags & 0x22800L) != 0) {
                // read vm.downOb
                androidx.databinding.ObservableField<java.lang.Integer> vmDownOb = null;
                if (vm != null) {
                    // read vm.downOb
                    vmDownOb = vm.getDownOb();
                }
                updateRegistration(4, vmDownOb);
                if (vmDownOb != null) {
                    // read vm.downOb.get()
                    vmDownObGet = vmDownOb.get();
                }
        }
        // 0x45000 is bits 12, 14 and 18, so upOb is read and registered only when at least one
        // figure is up; with a null bean no up bit is set and upOb is skipped.
        if ((dirtyFlags & 0x45000L) != 0) {
                // read vm.upOb
                androidx.databinding.ObservableField<java.lang.Integer> vmUpOb = null;
                if (vm != null) {
                    // read vm.upOb
                    vmUpOb = vm.getUpOb();
                }
                updateRegistration(6, vmUpOb);
                if (vmUpOb != null) {
                    // read vm.upOb.get()
                    vmUpObGet = vmUpOb.get();
                }
        }
        // Picks one Integer per figure. For example, with income up and out not up, income takes
        // vmUpObGet and out takes vmDownObGet; the value is null when the chosen observable or vm
        // is null.
        if ((dirtyFlags & 0x1d9L) != 0) {
                // read vm.profitSaleOutIsUp ? vm.upOb.get() : vm.downOb.get()
                vmProfitSaleOutIsUpVmUpObGetVmDownObGet = ((vmProfitSaleOutIsUp) ? (vmUpObGet) : (vmDownObGet));
                // read vm.profitSaleIncomeIsUp ? vm.upOb.get() : vm.downOb.get()
                vmProfitSaleIncomeIsUpVmUpObGetVmDownObGet = ((vmProfitSaleIncomeIsUp) ? (vmUpObGet) : (vmDownObGet));
                // read vm.profitSaleGrossMarginIsUp ? vm.upOb.get() : vm.downOb.get()
                vmProfitSaleGrossMarginIsUpVmUpObGetVmDownObGet = ((vmProfitSaleGrossMarginIsUp) ? (vmUpObGet) : (vmDownObGet));
        }
        if ((dirtyFlags & 0x184L) != 0) {
                // Visibility and image value are set by separate masks, so a ratio flag change
                // leaves the image value as it was.
                this.imageView2.setVisibility(vmProfitSaleRatio1VisibleInt2560);
        }
        if ((dirtyFlags & 0x1d9L) != 0) {
            // The three image views get the value chosen for income, out and gross margin, in that
            // order; a null Integer is passed through unchanged.
            CustomBindAdapter.imageUrl(this.imageView2, vmProfitSaleIncomeIsUpVmUpObGetVmDownObGet);
            CustomBindAdapter.imageUrl(this.imageView21, vmProfitSaleOutIsUpVmUpObGetVmDownObGet);
            CustomBindAdapter.imageUrl(this.imageView23, vmProfitSaleGrossMarginIsUpVmUpObGetVmDownObGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
                this.imageView21.setVisibility(vmProfitSaleRatio2VisibleInt3200);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
                this.imageView23.setVisibility(vmProfitSaleRatio3VisibleInt3840);
        }
        if ((dirtyFlags & 0x189L) != 0) {
                // TextViewBindingAdapter.setText leaves the view as it is when the new text equals
                // the current one. textView14, textView141 and textView143 get income, out and
                // gross margin; textView15, textView151 and textView153 get the matching Pc
                // strings.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, vmProfitSaleIncome);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView141, vmProfitSaleOut);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView143, vmProfitSaleGrossMargin);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView15, vmProfitSaleIncomePc);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView151, vmProfitSaleOutPc);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView153, vmProfitSaleGrossMarginPc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.profitSaleBeanField
        flag 1 (0x2L): vm.profitSaleRatio2Visible
        flag 2 (0x4L): vm.profitSaleRatio1Visible
        flag 3 (0x8L): vm.profitSaleBeanField.get()
        flag 4 (0x10L): vm.downOb
        flag 5 (0x20L): vm.profitSaleRatio3Visible
        flag 6 (0x40L): vm.upOb
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(vm.profitSaleRatio1Visible.get()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(vm.profitSaleRatio1Visible.get()) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): vm.profitSaleOutIsUp ? vm.upOb.get() : vm.downOb.get()
        flag 12 (0x1000L): vm.profitSaleOutIsUp ? vm.upOb.get() : vm.downOb.get()
        flag 13 (0x2000L): vm.profitSaleIncomeIsUp ? vm.upOb.get() : vm.downOb.get()
        flag 14 (0x4000L): vm.profitSaleIncomeIsUp ? vm.upOb.get() : vm.downOb.get()
        flag 15 (0x8000L): androidx.databinding.ViewDataBinding.safeUnbox(vm.profitSaleRatio3Visible.get()) ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): androidx.databinding.ViewDataBinding.safeUnbox(vm.profitSaleRatio3Visible.get()) ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): vm.profitSaleGrossMarginIsUp ? vm.upOb.get() : vm.downOb.get()
        flag 18 (0x40000L): vm.profitSaleGrossMarginIsUp ? vm.upOb.get() : vm.downOb.get()
        flag 19 (0x80000L): androidx.databinding.ViewDataBinding.safeUnbox(vm.profitSaleRatio2Visible.get()) ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): androidx.databinding.ViewDataBinding.safeUnbox(vm.profitSaleRatio2Visible.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
