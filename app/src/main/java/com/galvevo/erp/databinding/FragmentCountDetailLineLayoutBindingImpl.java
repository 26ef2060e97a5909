/*
 * Binds the line-chart section. The constructor locates its views in one pass over the inflated
 * tree. Each bindings pass then reads two string observables from the view model and writes them
 * into the two up/down pickers. The initial pass also enlarges an image's touch area. setVm and
 * the observable callbacks only OR bits into mDirtyFlags under the instance lock and request a
 * rebind. executeBindings then takes those bits and uses masks to redo only the affected reads and
 * writes, re-registering each observable it reads.
 */
package com.galvevo.erp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvevo.erp.R;

public class FragmentCountDetailLineLayoutBindingImpl extends FragmentCountDetailLineLayoutBinding {

    /**
     * This layout has no included layouts. sViewsWithIds puts views found by id into slots 4 to 9
     * of the bindings array. Slots 0 to 3 are cast below as the root, the two pickers and the
     * image.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.t1, 4);
        sViewsWithIds.put(R.id.div, 5);
        sViewsWithIds.put(R.id.iv_screen_exp, 6);
        sViewsWithIds.put(R.id.co_view, 7);
        sViewsWithIds.put(R.id.line_empty, 8);
        sViewsWithIds.put(R.id.line_chart, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public FragmentCountDetailLineLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the tree once into a 10-slot array, one slot per view this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCountDetailLineLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the two updateRegistration indices (0
        // and 1) used in executeBindings.
        super(bindingComponent, root, 2
            , (com.galvevo.erp.v2.ui.widget.CommOverviewFireView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (com.galvevo.erp.v2.ui.widget.chart.line.MaxMinLineChart) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.galvevo.erp.v2.ui.widget.UpDownArrowPickerView) bindings[1]
            , (com.galvevo.erp.v2.ui.widget.UpDownArrowPickerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The lookup tags were only needed while mapping, so they are cleared from the bound
        // views.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.udOrderQt.setTag(null);
        this.upDownTime.setTag(null);
        // Tags the root with this binding. invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which also narrows the all-ones starting value of
                // mDirtyFlags. 0x10 is set only here and matches every mask in executeBindings:
                // 0x10 & 0x15, 0x10 & 0x16 and 0x10 & 0x10 are all nonzero. The first pass
                // therefore fills both pickers and runs the touch-area step.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks only this binding's flags; the layout holds no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id setVm also passes to notifyPropertyChanged, and 1 selects the click proxy.
        // Any other id returns false, telling the caller this layout has no such variable.
        if (4 == variableId) {
            setVm((com.galvevo.erp.v2.viewmodel.state.CountDetailOrderViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.galvevo.erp.v2.ui.fragment.count.detail.CountDetailOrderFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.galvevo.erp.v2.viewmodel.state.CountDetailOrderViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x4 is in both masks 0x15 and 0x16, so a new view model re-reads both strings
            // and moves both listeners to its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setClick(@Nullable com.galvevo.erp.v2.ui.fragment.count.detail.CountDetailOrderFragment.ProxyClick Click) {
        // Only stored. No flag is set and no rebind is requested, and executeBindings never reads
        // mClick.
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for spannerIndexTrendTimeIndex,
        // 1 for timeDistributionTimeSpanner. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSpannerIndexTrendTimeIndex((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeVmTimeDistributionTimeSpanner((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSpannerIndexTrendTimeIndex(com.jalsania.common.callback.databind.StringObservableField VmSpannerIndexTrendTimeIndex, int fieldId) {
        // Only a change reported with field id 0 marks flag 0x1. Any other id returns false and
        // schedules nothing. Flag 0x1 is in mask 0x15 but not 0x16, so only udOrderQt is
        // rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTimeDistributionTimeSpanner(com.jalsania.common.callback.databind.StringObservableField VmTimeDistributionTimeSpanner, int fieldId) {
        // Same rule as the callback above, but it marks 0x2, which only mask 0x16 contains, so
        // only upDownTime is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change arriving during
            // this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmTimeDistributionTimeSpanner = null;
        com.jalsania.common.callback.databind.StringObservableField VmSpannerIndexTrendTimeIndex = null;
        com.galvevo.erp.v2.viewmodel.state.CountDetailOrderViewModel Vm = mVm;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmSpannerIndexTrendTimeIndex = null;
        com.jalsania.common.callback.databind.StringObservableField VmTimeDistributionTimeSpanner = null;

        // Mask 0x15 = initial 0x10 | vm 0x4 | trend-time index 0x1.
        if ((dirtyFlags & 0x15L) != 0) {


                if (Vm != null) {
                    // read Vm.spannerIndexTrendTimeIndex
                    VmSpannerIndexTrendTimeIndex = Vm.getSpannerIndexTrendTimeIndex();
                }
                // Moves slot 0's listener to the observable just read. When Vm is null, null is
                // passed and the text below stays null.
                updateRegistration(0, VmSpannerIndexTrendTimeIndex);


                if (VmSpannerIndexTrendTimeIndex != null) {
                    // read Vm.spannerIndexTrendTimeIndex.get()
                    androidxDatabindingViewDataBindingSafeUnboxVmSpannerIndexTrendTimeIndex = VmSpannerIndexTrendTimeIndex.get();
                }
        }
        // Mask 0x16 = initial 0x10 | vm 0x4 | time span 0x2, handled like the block above but on
        // slot 1.
        if ((dirtyFlags & 0x16L) != 0) {


                if (Vm != null) {
                    // read Vm.timeDistributionTimeSpanner
                    VmTimeDistributionTimeSpanner = Vm.getTimeDistributionTimeSpanner();
                }
                updateRegistration(1, VmTimeDistributionTimeSpanner);


                if (VmTimeDistributionTimeSpanner != null) {
                    // read Vm.timeDistributionTimeSpanner.get()
                    androidxDatabindingViewDataBindingSafeUnboxVmTimeDistributionTimeSpanner = VmTimeDistributionTimeSpanner.get();
                }
        }
        // Runs only on a pass that includes 0x10, since neither setVm nor the callbacks set that
        // bit.
        if ((dirtyFlags & 0x10L) != 0) {

            com.galvevo.erp.v2.app.ext.CustomViewExtKt.expandTouchArea(this.mboundView3, 20);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Passes null when Vm or its field is null. What the picker then shows is up to
            // CustomBindAdapter.upDownText.
            com.galvevo.erp.v2.data.bindadapter.CustomBindAdapter.upDownText(this.udOrderQt, androidxDatabindingViewDataBindingSafeUnboxVmSpannerIndexTrendTimeIndex);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            com.galvevo.erp.v2.data.bindadapter.CustomBindAdapter.upDownText(this.upDownTime, androidxDatabindingViewDataBindingSafeUnboxVmTimeDistributionTimeSpanner);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.spannerIndexTrendTimeIndex
        flag 1 (0x2L): vm.timeDistributionTimeSpanner
        flag 2 (0x4L): vm
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
