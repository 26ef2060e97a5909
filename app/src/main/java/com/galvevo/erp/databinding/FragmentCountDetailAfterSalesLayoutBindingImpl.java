/*
 * Links the after-sales layout to its view model by recording what changed as bits in mDirtyFlags
 * and applying only the affected updates. The vm setter, four observed string fields on the vm and
 * the two included bindings each set a bit under the instance lock and ask for a rebind.
 * executeBindings later takes and clears those bits, re-reads the matching vm fields, pushes the
 * strings into salesLeaderboardsView, then runs the nested bindings. Bit 0x80 marks a full
 * invalidation, which also applies the one constant setting.
 */
package com.galvevo.erp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvevo.erp.R;

public class FragmentCountDetailAfterSalesLayoutBindingImpl extends FragmentCountDetailAfterSalesLayoutBinding {

    /**
     * Tells mapBindings that slot 1, the LinearLayout, contains the two included layouts, which
     * land in slots 3 and 4 of a six-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"item_count_detail_sale_layout", "item_count_detail_sale_return_reason_layout"},
            new int[] {3, 4},
            new int[] {R.layout.item_count_detail_sale_layout, R.layout.item_count_detail_sale_return_reason_layout});
        // co_appraise is located by its id and stored in slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.co_appraise, 5);
    }
    @NonNull
    private final com.galvevo.erp.v2.ui.widget.NestedScrollingView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentCountDetailAfterSalesLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills six slots: 0 root, 1 LinearLayout, 2
        // leaderboard view, 3 and 4 included bindings, 5 co_appraise; the private constructor
        // unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCountDetailAfterSalesLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.galvevo.erp.databinding.ItemCountDetailSaleLayoutBinding) bindings[3]
            , (com.galvevo.erp.v2.ui.fragment.count.detail.widget.AppraiseWidgetClass) bindings[5]
            , (com.galvevo.erp.databinding.ItemCountDetailSaleReturnReasonLayoutBinding) bindings[4]
            , (com.galvevo.erp.v2.ui.widget.CommonSalesLeaderboardsView) bindings[2]
            );
        // Attaching each included binding to this one lets it share this binding's lifecycle owner
        // and rebind cycle.
        setContainedBinding(this.chart);
        this.mboundView0 = (com.galvevo.erp.v2.ui.widget.NestedScrollingView) bindings[0];
        // The tags served only to locate views during mapBindings, so they are cleared once the
        // references are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.returnReasonChart);
        this.salesLeaderboardsView.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass applies every binding, including the
        // constant setRightState call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x80, including the initial
                // all-ones value on the constructor's call; every update mask in executeBindings
                // contains 0x80, so each update still runs.
                mDirtyFlags = 0x80L;
        }
        // The included bindings keep their own flags, so they are invalidated separately.
        chart.invalidateAll();
        returnReasonChart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first under the lock; the nested bindings are asked only when
            // none are set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (chart.hasPendingBindings()) {
            return true;
        }
        if (returnReasonChart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the vm variable, the same id passed to notifyPropertyChanged in setVm; any other
        // id returns false so callers can tell it is not a variable of this layout.
        if (4 == variableId) {
            setVm((com.galvevo.erp.v2.viewmodel.state.CountDetailAfterSalesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.galvevo.erp.v2.viewmodel.state.CountDetailAfterSalesViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 is part of all four text masks, so a new vm re-reads every field on the next
            // pass; 0x80 stays clear, so setRightState is not repeated.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that property 4 changed, then schedules executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the owner to the included bindings too, so their observations follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.chart.setLifecycleOwner(lifecycleOwner);
        this.returnReasonChart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; slots 1 to 4 are registered in
        // executeBindings for the four vm string fields. An unknown slot returns false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeChart((com.galvevo.erp.databinding.ItemCountDetailSaleLayoutBinding) object, fieldId);
            case 1 :
                return onChangeVmSpannerArea((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeVmSpannerAreaCenter((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeVmSpannerRightTitle((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeVmSpannerAreaRight((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 5 :
                return onChangeReturnReasonChart((com.galvevo.erp.databinding.ItemCountDetailSaleReturnReasonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChart(com.galvevo.erp.databinding.ItemCountDetailSaleLayoutBinding Chart, int fieldId) {
        // Only field id 0, a change to the object as a whole, sets the bit and returns true to
        // request a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSpannerArea(com.jalsania.common.callback.databind.StringObservableField VmSpannerArea, int fieldId) {
        // Bit 0x2 is matched by mask 0xc2 in executeBindings, which re-reads only the spannerArea
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSpannerAreaCenter(com.jalsania.common.callback.databind.StringObservableField VmSpannerAreaCenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSpannerRightTitle(com.jalsania.common.callback.databind.StringObservableField VmSpannerRightTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSpannerAreaRight(com.jalsania.common.callback.databind.StringObservableField VmSpannerAreaRight, int fieldId) {
        // Bit 0x10 is matched by mask 0xd0, which refreshes setH3Texts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReturnReasonChart(com.galvevo.erp.databinding.ItemCountDetailSaleReturnReasonLayoutBinding ReturnReasonChart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change arriving mid-bind sets fresh
            // bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSpannerArea = null;
        com.galvevo.erp.v2.viewmodel.state.CountDetailAfterSalesViewModel vm = mVm;
        java.lang.String vmSpannerAreaCenter = null;
        java.lang.String vmSpannerAreaRight = null;
        com.jalsania.common.callback.databind.StringObservableField vmSpannerAreaRight1 = null;
        com.jalsania.common.callback.databind.StringObservableField vmSpannerArea1 = null;
        java.lang.String vmSpannerRightTitle = null;
        com.jalsania.common.callback.databind.StringObservableField vmSpannerAreaCenter1 = null;
        com.jalsania.common.callback.databind.StringObservableField vmSpannerRightTitle1 = null;

        // 0xde joins the four field bits with vm 0x40 and full invalidation 0x80; when none is
        // set, all reads are skipped.
        if ((dirtyFlags & 0xdeL) != 0) {


            // Example: a change on spannerAreaCenter sets only 0x4; 0x4 & 0xc2 is 0 so this block
            // is skipped, while 0x4 & 0xc4 is non-zero and only the center text is re-read.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (vm != null) {
                        // read vm.spannerArea
                        vmSpannerArea1 = vm.getSpannerArea();
                    }
                    // Registration follows the current field object, so a field from a new vm is
                    // observed in slot 1 in place of the old one; with a null vm, null is
                    // registered and the text stays null.
                    updateRegistration(1, vmSpannerArea1);


                    if (vmSpannerArea1 != null) {
                        // read vm.spannerArea.get()
                        vmSpannerArea = vmSpannerArea1.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (vm != null) {
                        // read vm.spannerAreaCenter
                        vmSpannerAreaCenter1 = vm.getSpannerAreaCenter();
                    }
                    updateRegistration(2, vmSpannerAreaCenter1);


                    if (vmSpannerAreaCenter1 != null) {
                        // read vm.spannerAreaCenter.get()
                        vmSpannerAreaCenter = vmSpannerAreaCenter1.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (vm != null) {
                        // read vm.spannerRightTitle
                        vmSpannerRightTitle1 = vm.getSpannerRightTitle();
                    }
                    updateRegistration(3, vmSpannerRightTitle1);


                    if (vmSpannerRightTitle1 != null) {
                        // read vm.spannerRightTitle.get()
                        vmSpannerRightTitle = vmSpannerRightTitle1.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (vm != null) {
                        // read vm.spannerAreaRight
                        vmSpannerAreaRight1 = vm.getSpannerAreaRight();
                    }
                    updateRegistration(4, vmSpannerAreaRight1);


                    if (vmSpannerAreaRight1 != null) {
                        // read vm.spannerAreaRight.get()
                        vmSpannerAreaRight = vmSpannerAreaRight1.get();
                    }
            }
        }
        // Setters run only for bits that changed; a null string from a missing vm or field is
        // passed through unchanged.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.galvevo.erp.v2.ui.widget.CommonSalesLeaderboardsViewKt.setH1Texts(this.salesLeaderboardsView, vmSpannerArea);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.galvevo.erp.v2.ui.widget.CommonSalesLeaderboardsViewKt.setH2Texts(this.salesLeaderboardsView, vmSpannerAreaCenter);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            com.galvevo.erp.v2.ui.widget.CommonSalesLeaderboardsViewKt.setH3Texts(this.salesLeaderboardsView, vmSpannerAreaRight);
        }
        // setRightState takes a constant false and depends on no variable, so it runs only on full
        // invalidation, such as the first bind.
        if ((dirtyFlags & 0x80L) != 0) {

            com.galvevo.erp.v2.ui.widget.CommonSalesLeaderboardsViewKt.setRightState(this.salesLeaderboardsView, false);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.galvevo.erp.v2.ui.widget.CommonSalesLeaderboardsViewKt.setRightUpDownTexts(this.salesLeaderboardsView, vmSpannerRightTitle);
        }
        // Nested bindings run after this binding's own updates, each applying its own pending
        // changes.
        executeBindingsOn(chart);
        executeBindingsOn(returnReasonChart);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chart
        flag 1 (0x2L): vm.spannerArea
        flag 2 (0x4L): vm.spannerAreaCenter
        flag 3 (0x8L): vm.spannerRightTitle
        flag 4 (0x10L): vm.spannerAreaRight
        flag 5 (0x20L): returnReasonChart
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
