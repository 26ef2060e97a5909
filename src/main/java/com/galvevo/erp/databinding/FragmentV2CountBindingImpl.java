/*
 * Binds the count screen's layout to a CountViewModel and a click proxy: ten observable fields of
 * the view model drive the text and visibility of the totals and navigation views, and eleven
 * clickable views forward to proxy methods. Each observable owns one local slot (0–9) and one
 * dirty bit, setVm and setClick set bits 0x400 and 0x800, and invalidateAll sets 0x1000.
 * executeBindings snapshots and clears the bits under the lock, re-reads and re-registers only the
 * fields whose mask is hit, then writes only the affected views. Clicks go through wrappers that
 * call _internalCallbackOnClick with a source id, which reads mClick at click time.
 */
package com.galvevo.erp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvevo.erp.R;

/**
 * Acting as the listener lets one method dispatch all eleven click sources by the id each wrapper
 * was built with.
 */
public class FragmentV2CountBindingImpl extends FragmentV2CountBinding implements com.galvevo.erp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 20–29 of the bindings array; slot 0 is the root and slots 1–19
        // hold the views the bindings touch.
        sViewsWithIds.put(R.id.cl_root, 20);
        sViewsWithIds.put(R.id.clToolbar, 21);
        sViewsWithIds.put(R.id.cl_nav, 22);
        sViewsWithIds.put(R.id.switchButton, 23);
        sViewsWithIds.put(R.id.line, 24);
        sViewsWithIds.put(R.id.smartRefreshLayout, 25);
        sViewsWithIds.put(R.id.rv_list, 26);
        sViewsWithIds.put(R.id.l1, 27);
        sViewsWithIds.put(R.id.cl_bt_layout, 28);
        sViewsWithIds.put(R.id.ll_bt, 29);
    }
    /**
     * Bit layout: 0x1 to 0x200 are the ten observable fields in slot order (isTodaySum,
     * totalVolume, isJumpDetail, nav2, asinFilterCurrentChecked, totalVolumeChain,
     * totalAmountChain, nav1, nav3, totalAmount), 0x400 is vm, 0x800 is click and 0x1000 is a full
     * invalidation; the all-ones start is replaced by 0x1000 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Views without a public field are kept privately and named after their bindings slot, so
     * mboundView12 is bindings[12].
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each wrapper field mCallbackN carries source id N minus 26, so mCallback27 is id 1 and
     * mCallback37 is id 11; the dispatch switch matches on those ids.
     */
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback34;

    public FragmentV2CountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty slots: root 0, bound views 1–19 and id-only views 20–29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentV2CountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local observable slots, one per case in onFieldChange; each view argument is taken
        // from the bindings array by slot.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[25]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            );
        // Each view that the bindings update has its tag cleared after the lookup above.
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.imageView5.setTag(null);
        this.iv1.setTag(null);
        this.iv2.setTag(null);
        this.iv3.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.t1.setTag(null);
        this.t2.setTag(null);
        this.t3.setTag(null);
        this.tv1.setTag(null);
        this.tvD1.setTag(null);
        this.tvYd.setTag(null);
        this.tvYd2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.galvevo.erp.generated.callback.OnClickListener(this, 1);
        mCallback35 = new com.galvevo.erp.generated.callback.OnClickListener(this, 9);
        mCallback30 = new com.galvevo.erp.generated.callback.OnClickListener(this, 4);
        mCallback28 = new com.galvevo.erp.generated.callback.OnClickListener(this, 2);
        mCallback36 = new com.galvevo.erp.generated.callback.OnClickListener(this, 10);
        mCallback32 = new com.galvevo.erp.generated.callback.OnClickListener(this, 6);
        mCallback31 = new com.galvevo.erp.generated.callback.OnClickListener(this, 5);
        mCallback37 = new com.galvevo.erp.generated.callback.OnClickListener(this, 11);
        mCallback33 = new com.galvevo.erp.generated.callback.OnClickListener(this, 7);
        mCallback29 = new com.galvevo.erp.generated.callback.OnClickListener(this, 3);
        mCallback34 = new com.galvevo.erp.generated.callback.OnClickListener(this, 8);
        // Runs last, after every field and listener exists, so the first binding pass can attach
        // all listeners through the 0x1000 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x1000 alone is enough, because every per-field mask
                // and the listener block include it.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the constructor's 0x1000 before the first pass, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is vm and 1 is click, the same ids the setters pass to
        // notifyPropertyChanged; any other id returns false and is ignored.
        if (4 == variableId) {
            setVm((com.galvevo.erp.v2.viewmodel.state.CountViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.galvevo.erp.v2.ui.fragment.count.V2CountFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.galvevo.erp.v2.viewmodel.state.CountViewModel Vm) {
        // Setting vm, even to the same object or null, marks bit 0x400, which every per-field mask
        // includes, so all ten fields are re-read and re-registered on the next pass.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(4);
        // Schedules a pass instead of binding at once, so several setters in a row are handled by
        // one executeBindings.
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.galvevo.erp.v2.ui.fragment.count.V2CountFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x800 passes the outer 0x17ff check but no inner mask, so a new click proxy changes
            // no view; clicks still reach it because _internalCallbackOnClick reads mClick each
            // time.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; each case casts
        // to the field type registered in that slot and sets its bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsTodaySum((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeVmTotalVolume((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeVmIsJumpDetail((com.jalsania.common.callback.databind.BooleanObservableField) object, fieldId);
            case 3 :
                return onChangeVmNav2((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeVmAsinFilterCurrentChecked((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 5 :
                return onChangeVmTotalVolumeChain((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 6 :
                return onChangeVmTotalAmountChain((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 7 :
                return onChangeVmNav1((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 8 :
                return onChangeVmNav3((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 9 :
                return onChangeVmTotalAmount((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
        }
        // Slots outside 0–9 are never registered, so they fall through to false.
        return false;
    }
    private boolean onChangeVmIsTodaySum(com.jalsania.common.callback.databind.BooleanObservableField VmIsTodaySum, int fieldId) {
        // Only a whole-object change notice (field id 0) marks the bit, and returning true lets
        // the base class schedule a rebind; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalVolume(com.jalsania.common.callback.databind.StringObservableField VmTotalVolume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsJumpDetail(com.jalsania.common.callback.databind.BooleanObservableField VmIsJumpDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNav2(com.jalsania.common.callback.databind.StringObservableField VmNav2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAsinFilterCurrentChecked(com.jalsania.common.callback.databind.StringObservableField VmAsinFilterCurrentChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalVolumeChain(com.jalsania.common.callback.databind.StringObservableField VmTotalVolumeChain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalAmountChain(com.jalsania.common.callback.databind.StringObservableField VmTotalAmountChain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNav1(com.jalsania.common.callback.databind.StringObservableField VmNav1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNav3(com.jalsania.common.callback.databind.StringObservableField VmNav3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalAmount(com.jalsania.common.callback.databind.StringObservableField VmTotalAmount, int fieldId) {
        // Example: a change to totalAmount sets 0x200, which only the 0x1600 blocks test, so the
        // next pass rewrites mboundView13 and tvYd2 and leaves every other view alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset under the lock: a field that changes while views are being updated
        // sets its bit again and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm and click are read once into locals so the whole pass works against one view model
        // and one proxy.
        com.galvevo.erp.v2.viewmodel.state.CountViewModel vm = mVm;
        com.galvevo.erp.v2.ui.fragment.count.V2CountFragment.ProxyClick click = mClick;
        int vmIsTodaySumViewGONEViewVISIBLE = 0;
        int vmIsTodaySumViewVISIBLEViewGONE = 0;
        java.lang.String vmTotalVolumeGet = null;
        java.lang.Boolean vmIsJumpDetailGet = null;
        java.lang.String vmNav2Get = null;
        java.lang.String vmAsinFilterCurrentCheckedGet = null;
        java.lang.String vmTotalVolumeChainGet = null;
        java.lang.String vmTotalAmountChainGet = null;
        java.lang.String vmNav1Get = null;
        java.lang.String vmNav3Get = null;
        java.lang.String vmTotalAmountGet = null;
        com.jalsania.common.callback.databind.BooleanObservableField vmIsTodaySum = null;
        com.jalsania.common.callback.databind.BooleanObservableField vmIsJumpDetail = null;
        com.jalsania.common.callback.databind.StringObservableField vmTotalVolume = null;
        com.jalsania.common.callback.databind.StringObservableField vmNav2 = null;
        com.jalsania.common.callback.databind.StringObservableField vmAsinFilterCurrentChecked = null;
        com.jalsania.common.callback.databind.StringObservableField vmTotalVolumeChain = null;
        com.jalsania.common.callback.databind.StringObservableField vmTotalAmountChain = null;
        com.jalsania.common.callback.databind.StringObservableField vmNav1 = null;
        com.jalsania.common.callback.databind.StringObservableField vmNav3 = null;
        com.jalsania.common.callback.databind.StringObservableField vmTotalAmount = null;

        // 0x17ff covers all field bits, vm, click and full invalidation; for example, the first
        // pass after construction has 0x1000, which passes this check and every per-field mask, so
        // all fields are read and all listeners set.
        if ((dirtyFlags & 0x17ffL) != 0) {

            // Each mask is 0x1400 (full invalidation or new vm) plus the field's own bit, e.g.
            // 0x1401 for isTodaySum.
            if ((dirtyFlags & 0x1401L) != 0) {
                if (vm != null) {
                    // read vm.isTodaySum
                    vmIsTodaySum = vm.isTodaySum();
                }
                // Registration runs even when vm is null: passing null drops the observer on
                // whatever this slot watched before, so an old view model stops driving the views.
                updateRegistration(0, vmIsTodaySum);
                // A null field or value unboxes to false; the two visibilities computed below are
                // always opposite, so when true slots 12 and 13 are GONE and the other six views
                // VISIBLE, and when false, including with no vm, the reverse.
                boolean vmIsTodaySumGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsTodaySum != null ? vmIsTodaySum.get() : null);
                if ((dirtyFlags & 0x1401L) != 0) {
                    dirtyFlags |= vmIsTodaySumGet ? 0x14000L : 0xa000L;
                }
                // read vm.isTodaySum.get() ? View.GONE : View.VISIBLE
                vmIsTodaySumViewGONEViewVISIBLE = vmIsTodaySumGet ? android.view.View.GONE : android.view.View.VISIBLE;
                // read vm.isTodaySum.get() ? View.VISIBLE : View.GONE
                vmIsTodaySumViewVISIBLEViewGONE = vmIsTodaySumGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1402L) != 0) {
                if (vm != null) {
                    // read vm.totalVolume
                    vmTotalVolume = vm.getTotalVolume();
                }
                updateRegistration(1, vmTotalVolume);
                // A null field leaves vmTotalVolumeGet null, and that null is still written to
                // both total volume views below.
                if (vmTotalVolume != null) {
                    // read vm.totalVolume.get()
                    vmTotalVolumeGet = vmTotalVolume.get();
                }
            }
            if ((dirtyFlags & 0x1404L) != 0) {
                if (vm != null) {
                    // read vm.isJumpDetail
                    vmIsJumpDetail = vm.isJumpDetail();
                }
                updateRegistration(2, vmIsJumpDetail);
                if (vmIsJumpDetail != null) {
                    // read vm.isJumpDetail.get()
                    vmIsJumpDetailGet = vmIsJumpDetail.get();
                }
            }
            if ((dirtyFlags & 0x1408L) != 0) {
                if (vm != null) {
                    // read vm.nav2
                    vmNav2 = vm.getNav2();
                }
                updateRegistration(3, vmNav2);
                if (vmNav2 != null) {
                    // read vm.nav2.get()
                    vmNav2Get = vmNav2.get();
                }
            }
            if ((dirtyFlags & 0x1410L) != 0) {
                if (vm != null) {
                    // read vm.asinFilterCurrentChecked
                    vmAsinFilterCurrentChecked = vm.getAsinFilterCurrentChecked();
                }
                updateRegistration(4, vmAsinFilterCurrentChecked);
                if (vmAsinFilterCurrentChecked != null) {
                    // read vm.asinFilterCurrentChecked.get()
                    vmAsinFilterCurrentCheckedGet = vmAsinFilterCurrentChecked.get();
                }
            }
            if ((dirtyFlags & 0x1420L) != 0) {
                if (vm != null) {
                    // read vm.totalVolumeChain
                    vmTotalVolumeChain = vm.getTotalVolumeChain();
                }
                updateRegistration(5, vmTotalVolumeChain);
                if (vmTotalVolumeChain != null) {
                    // read vm.totalVolumeChain.get()
                    vmTotalVolumeChainGet = vmTotalVolumeChain.get();
                }
            }
            if ((dirtyFlags & 0x1440L) != 0) {
                if (vm != null) {
                    // read vm.totalAmountChain
                    vmTotalAmountChain = vm.getTotalAmountChain();
                }
                updateRegistration(6, vmTotalAmountChain);
                if (vmTotalAmountChain != null) {
                    // read vm.totalAmountChain.get()
                    vmTotalAmountChainGet = vmTotalAmountChain.get();
                }
            }
            if ((dirtyFlags & 0x1480L) != 0) {
                if (vm != null) {
                    // read vm.nav1
                    vmNav1 = vm.getNav1();
                }
                updateRegistration(7, vmNav1);
                if (vmNav1 != null) {
                    // read vm.nav1.get()
                    vmNav1Get = vmNav1.get();
                }
            }
            if ((dirtyFlags & 0x1500L) != 0) {
                if (vm != null) {
                    // read vm.nav3
                    vmNav3 = vm.getNav3();
                }
                updateRegistration(8, vmNav3);
                if (vmNav3 != null) {
                    // read vm.nav3.get()
                    vmNav3Get = vmNav3.get();
                }
            }
            if ((dirtyFlags & 0x1600L) != 0) {
                if (vm != null) {
                    // read vm.totalAmount
                    vmTotalAmount = vm.getTotalAmount();
                }
                updateRegistration(9, vmTotalAmount);
                if (vmTotalAmount != null) {
                    // read vm.totalAmount.get()
                    vmTotalAmountGet = vmTotalAmount.get();
                }
            }
        }
        // Listeners are attached only on full invalidation; the wrappers are final and route
        // through mClick, so a new vm or click never needs them set again.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.imageView3.setOnClickListener(mCallback29);
            // Views and ids do not follow slot order: imageView4 gets id 5 (doSearch) and
            // imageView5 gets id 4 (salseClick).
            this.imageView4.setOnClickListener(mCallback31);
            this.imageView5.setOnClickListener(mCallback30);
            this.iv1.setOnClickListener(mCallback33);
            this.iv2.setOnClickListener(mCallback35);
            this.iv3.setOnClickListener(mCallback37);
            this.ivBack.setOnClickListener(mCallback27);
            this.t1.setOnClickListener(mCallback32);
            this.t2.setOnClickListener(mCallback34);
            this.t3.setOnClickListener(mCallback36);
            this.tv1.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x1404L) != 0) {
            // isJumpDetail stays a boxed Boolean and may be null here; the adapter receives it as
            // is together with a null third argument.
            com.galvevo.erp.v2.data.bindadapter.ViewAdapter.isVisible(this.ivBack, vmIsJumpDetailGet, null);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            // Both total volume views show the same text; which one is seen depends on the
            // isTodaySum visibility block below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmTotalVolumeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, vmTotalVolumeGet);
        }
        // Uses the visibilities computed in the read phase; these views may also get text in other
        // blocks, and the two writes are independent.
        if ((dirtyFlags & 0x1401L) != 0) {
            this.mboundView12.setVisibility(vmIsTodaySumViewGONEViewVISIBLE);
            this.mboundView13.setVisibility(vmIsTodaySumViewGONEViewVISIBLE);
            this.mboundView15.setVisibility(vmIsTodaySumViewVISIBLEViewGONE);
            this.mboundView18.setVisibility(vmIsTodaySumViewVISIBLEViewGONE);
            this.mboundView19.setVisibility(vmIsTodaySumViewVISIBLEViewGONE);
            this.tvD1.setVisibility(vmIsTodaySumViewVISIBLEViewGONE);
            this.tvYd.setVisibility(vmIsTodaySumViewVISIBLEViewGONE);
            this.tvYd2.setVisibility(vmIsTodaySumViewVISIBLEViewGONE);
        }
        // mboundView13 is shown when isTodaySum is false and tvYd2 when true, so the total amount
        // is visible in either mode.
        if ((dirtyFlags & 0x1600L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, vmTotalAmountGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYd2, vmTotalAmountGet);
        }
        // Chain values have one view each, and both of those views are shown only when isTodaySum
        // is true.
        if ((dirtyFlags & 0x1420L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, vmTotalVolumeChainGet);
        }
        if ((dirtyFlags & 0x1440L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, vmTotalAmountChainGet);
        }
        // nav1, nav2 and nav3 label t1, t2 and t3, which are also click sources 6, 8 and 10.
        if ((dirtyFlags & 0x1480L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.t1, vmNav1Get);
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.t2, vmNav2Get);
        }
        if ((dirtyFlags & 0x1500L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.t3, vmNav3Get);
        }
        // tv1 shows the current filter text and is click source 2, which reaches the same handler
        // as imageView3.
        if ((dirtyFlags & 0x1410L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, vmAsinFilterCurrentCheckedGet);
        }
    }
    /**
     * mClick is read once so the null check and the call see the same proxy; with no proxy set,
     * every click is dropped without effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.galvevo.erp.v2.ui.fragment.count.V2CountFragment.ProxyClick click = mClick;



        // Sources pair up on shared handlers: 2 and 3 call clickAsin, 6 and 7 countryClick, 8 and
        // 9 shopClick, 10 and 11 other; 1, 4 and 5 each have their own.
        switch(sourceId) {
            case 1: {

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Source 1 comes from ivBack, whose visibility follows vm.isJumpDetail.
                    click.clickBack();
                }
                break;
            }
            case 2: {

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickAsin();
                }
                break;
            }
            case 3: {

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickAsin();
                }
                break;
            }
            case 4: {

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Source 4 comes from imageView5, not imageView4.
                    click.salseClick();
                }
                break;
            }
            case 5: {

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Source 5 comes from imageView4.
                    click.doSearch();
                }
                break;
            }
            case 6: {

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.countryClick();
                }
                break;
            }
            case 7: {

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.countryClick();
                }
                break;
            }
            case 8: {

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.shopClick();
                }
                break;
            }
            case 9: {

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.shopClick();
                }
                break;
            }
            case 10: {

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Sources 10 and 11 are t3 and iv3.
                    click.other();
                }
                break;
            }
            case 11: {

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.other();
                }
                break;
            }
        }
    }
}
