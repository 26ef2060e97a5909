/*
 * Binds the order-detail screen. The constructor maps a scroll view, an inner LinearLayout, a
 * leaderboard widget and two included bindings. Each bindings pass reads five string observables
 * from the view model into the leaderboard. It pushes the view model into both included bindings
 * and the click proxy into the line-chart section, then runs the children's own passes. Setters
 * and observable callbacks OR bits into mDirtyFlags under the lock and request a rebind.
 * executeBindings takes those bits and uses masks so each change redoes only its own reads and
 * widget calls.
 */
package com.galvevo.erp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCountDetailOrderLayoutBindingImpl extends FragmentCountDetailOrderLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts covers the 5 binding slots. setIncludes says view slot 1, the inner
        // LinearLayout, hosts the two included layouts, which land in slots 3 and 4 with the
        // listed layout ids. No views are looked up by id, so sViewsWithIds is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"item_count_order_order_flow_layout", "fragment_count_detail_line_layout"},
            new int[] {3, 4},
            new int[] {com.galvevo.erp.R.layout.item_count_order_order_flow_layout,
                com.galvevo.erp.R.layout.fragment_count_detail_line_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.galvevo.erp.v2.ui.widget.NestedScrollingView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentCountDetailOrderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are cast below as 0 root scroll view, 1 inner LinearLayout, 2 leaderboard
        // widget, and 3 and 4 the included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCountDetailOrderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observable slots: 0, 1, 2, 4 and 5 hold view-model strings and 3 and 6 hold the
        // included bindings, matching the cases in onFieldChange.
        super(bindingComponent, root, 7
            , (com.galvevo.erp.databinding.ItemCountOrderOrderFlowLayoutBinding) bindings[3]
            , (com.galvevo.erp.databinding.FragmentCountDetailLineLayoutBinding) bindings[4]
            , (com.galvevo.erp.v2.ui.widget.CommonSalesLeaderboardsView) bindings[2]
            );
        // Registers both included bindings as contained by this one, so they are driven from this
        // binding's passes.
        setContainedBinding(this.cazFlow);
        setContainedBinding(this.includeOrderAnalyze);
        this.mboundView0 = (com.galvevo.erp.v2.ui.widget.NestedScrollingView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.salesLeaderboardsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is set only here and is part of every mask in executeBindings. Both
                // children are invalidated too, so the next pass redraws the whole tree.
                mDirtyFlags = 0x200L;
        }
        cazFlow.invalidateAll();
        includeOrderAnalyze.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any flag set or either child reports pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cazFlow.hasPendingBindings()) {
            return true;
        }
        if (includeOrderAnalyze.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 selects the view model and 1 the click proxy, the ids the setters below also notify
        // with; anything else returns false.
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
            // 0x80 is in every view-model mask (0x281, 0x282, 0x284, 0x290, 0x2a0, 0x280). A new
            // vm therefore re-reads all five strings and is pushed into both children. It is not
            // in 0x300 or 0x200, so the click forwarding and the fixed leaderboard states are
            // skipped.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setClick(@Nullable com.galvevo.erp.v2.ui.fragment.count.detail.CountDetailOrderFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Unlike the line section's own setClick, this marks 0x100. The next pass then
            // forwards the proxy into includeOrderAnalyze through mask 0x300.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Children get the same owner as this binding, so their lifecycle-aware behavior follows
        // the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        cazFlow.setLifecycleOwner(lifecycleOwner);
        includeOrderAnalyze.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 3 and 6 carry change events from the included bindings; the other slots carry them
        // from view-model strings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSpannerArea((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeVmSpannerAreaCenter((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeVmSpannerLeftTitle((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeCazFlow((com.galvevo.erp.databinding.ItemCountOrderOrderFlowLayoutBinding) object, fieldId);
            case 4 :
                return onChangeVmSpannerRightTitle((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 5 :
                return onChangeVmSpannerAreaRight((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
            case 6 :
                return onChangeIncludeOrderAnalyze((com.galvevo.erp.databinding.FragmentCountDetailLineLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSpannerArea(com.jalsania.common.callback.databind.StringObservableField VmSpannerArea, int fieldId) {
        // Only field id 0 marks a flag. Here it is 0x1, which only masks 0x281 and the later 0x281
        // step test, so just setH1Texts is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSpannerAreaCenter(com.jalsania.common.callback.databind.StringObservableField VmSpannerAreaCenter, int fieldId) {
        // Marks 0x2, matched only by the 0x282 masks, so only setH2Texts is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSpannerLeftTitle(com.jalsania.common.callback.databind.StringObservableField VmSpannerLeftTitle, int fieldId) {
        // Marks 0x4, matched only by the 0x284 masks, so only the left up/down views are
        // rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCazFlow(com.galvevo.erp.databinding.ItemCountOrderOrderFlowLayoutBinding CazFlow, int fieldId) {
        // Marks 0x8, which no mask in executeBindings tests. It only schedules a pass, and the
        // child then updates itself through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSpannerRightTitle(com.jalsania.common.callback.databind.StringObservableField VmSpannerRightTitle, int fieldId) {
        // Marks 0x10, matched only by the 0x290 masks, so only the right up/down texts are
        // rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSpannerAreaRight(com.jalsania.common.callback.databind.StringObservableField VmSpannerAreaRight, int fieldId) {
        // Marks 0x20, matched only by the 0x2a0 masks, so only setH3Texts is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeOrderAnalyze(com.galvevo.erp.databinding.FragmentCountDetailLineLayoutBinding IncludeOrderAnalyze, int fieldId) {
        // Marks 0x40, which, like 0x8, no mask tests; it only schedules a pass that ends in
        // executeBindingsOn for the child.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Reading and clearing the flags in one locked step means a change arriving mid-pass
            // sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmSpannerArea = null;
        com.jalsania.common.callback.databind.StringObservableField VmSpannerArea = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmSpannerLeftTitle = null;
        com.jalsania.common.callback.databind.StringObservableField VmSpannerAreaCenter = null;
        com.jalsania.common.callback.databind.StringObservableField VmSpannerLeftTitle = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmSpannerRightTitle = null;
        com.galvevo.erp.v2.viewmodel.state.CountDetailOrderViewModel Vm = mVm;
        com.jalsania.common.callback.databind.StringObservableField VmSpannerRightTitle = null;
        com.jalsania.common.callback.databind.StringObservableField VmSpannerAreaRight = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmSpannerAreaRight = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmSpannerAreaCenter = null;
        com.galvevo.erp.v2.ui.fragment.count.detail.CountDetailOrderFragment.ProxyClick click = mClick;

        // 0x281 = initial 0x200 | vm 0x80 | spannerArea 0x1. For example, dirty 0x1 alone matches
        // this mask and the later setH1Texts step, but none of the other string masks.
        if ((dirtyFlags & 0x281L) != 0) {


                if (Vm != null) {
                    // read Vm.spannerArea
                    VmSpannerArea = Vm.getSpannerArea();
                }
                // Moves slot 0's listener to the current observable. When Vm is null, null is
                // passed and the text stays null.
                updateRegistration(0, VmSpannerArea);


                if (VmSpannerArea != null) {
                    // read Vm.spannerArea.get()
                    androidxDatabindingViewDataBindingSafeUnboxVmSpannerArea = VmSpannerArea.get();
                }
        }
        // 0x282 adds spannerAreaCenter 0x2 to initial and vm, registered on slot 1.
        if ((dirtyFlags & 0x282L) != 0) {


                if (Vm != null) {
                    // read Vm.spannerAreaCenter
                    VmSpannerAreaCenter = Vm.getSpannerAreaCenter();
                }
                updateRegistration(1, VmSpannerAreaCenter);


                if (VmSpannerAreaCenter != null) {
                    // read Vm.spannerAreaCenter.get()
                    androidxDatabindingViewDataBindingSafeUnboxVmSpannerAreaCenter = VmSpannerAreaCenter.get();
                }
        }
        // 0x284 adds spannerLeftTitle 0x4, registered on slot 2.
        if ((dirtyFlags & 0x284L) != 0) {


                if (Vm != null) {
                    // read Vm.spannerLeftTitle
                    VmSpannerLeftTitle = Vm.getSpannerLeftTitle();
                }
                updateRegistration(2, VmSpannerLeftTitle);


                if (VmSpannerLeftTitle != null) {
                    // read Vm.spannerLeftTitle.get()
                    androidxDatabindingViewDataBindingSafeUnboxVmSpannerLeftTitle = VmSpannerLeftTitle.get();
                }
        }
        // 0x290 adds spannerRightTitle 0x10. It registers on slot 4 because slot 3 holds cazFlow.
        if ((dirtyFlags & 0x290L) != 0) {


                if (Vm != null) {
                    // read Vm.spannerRightTitle
                    VmSpannerRightTitle = Vm.getSpannerRightTitle();
                }
                updateRegistration(4, VmSpannerRightTitle);


                if (VmSpannerRightTitle != null) {
                    // read Vm.spannerRightTitle.get()
                    androidxDatabindingViewDataBindingSafeUnboxVmSpannerRightTitle = VmSpannerRightTitle.get();
                }
        }
        // 0x2a0 adds spannerAreaRight 0x20, registered on slot 5.
        if ((dirtyFlags & 0x2a0L) != 0) {


                if (Vm != null) {
                    // read Vm.spannerAreaRight
                    VmSpannerAreaRight = Vm.getSpannerAreaRight();
                }
                updateRegistration(5, VmSpannerAreaRight);


                if (VmSpannerAreaRight != null) {
                    // read Vm.spannerAreaRight.get()
                    androidxDatabindingViewDataBindingSafeUnboxVmSpannerAreaRight = VmSpannerAreaRight.get();
                }
        }
            // Both children receive the same vm, which may be null. This happens before
            // executeBindingsOn below, so their passes in this same call already see it.
            if ((dirtyFlags & 0x280L) != 0) {

                this.cazFlow.setVm((com.galvevo.erp.v2.viewmodel.state.CountDetailOrderViewModel) Vm);
                this.includeOrderAnalyze.setVm((com.galvevo.erp.v2.viewmodel.state.CountDetailOrderViewModel) Vm);
            }
        // 0x300 = initial | click. The proxy goes only to includeOrderAnalyze, and cazFlow
        // receives none.
        if (((dirtyFlags & 0x300L) != 0)) {

            this.includeOrderAnalyze.setClick((com.galvevo.erp.v2.ui.fragment.count.detail.CountDetailOrderFragment.ProxyClick) click);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // Null is passed when Vm or spannerArea is null; the leaderboard extension decides how
            // that shows.
            com.galvevo.erp.v2.ui.widget.CommonSalesLeaderboardsViewKt.setH1Texts(this.salesLeaderboardsView, androidxDatabindingViewDataBindingSafeUnboxVmSpannerArea);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            com.galvevo.erp.v2.ui.widget.CommonSalesLeaderboardsViewKt.setH2Texts(this.salesLeaderboardsView, androidxDatabindingViewDataBindingSafeUnboxVmSpannerAreaCenter);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            com.galvevo.erp.v2.ui.widget.CommonSalesLeaderboardsViewKt.setH3Texts(this.salesLeaderboardsView, androidxDatabindingViewDataBindingSafeUnboxVmSpannerAreaRight);
        }
        // Both side states are set to false only on passes carrying 0x200, since only
        // invalidateAll sets that bit.
        if ((dirtyFlags & 0x200L) != 0) {

            com.galvevo.erp.v2.ui.widget.CommonSalesLeaderboardsViewKt.setLeftSate(this.salesLeaderboardsView, false);
            com.galvevo.erp.v2.ui.widget.CommonSalesLeaderboardsViewKt.setRightState(this.salesLeaderboardsView, false);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            // The left and right titles use separate flags 0x4 and 0x10, so a change to one side
            // does not rewrite the other.
            com.galvevo.erp.v2.ui.widget.CommonSalesLeaderboardsViewKt.setLeftUpDowViews(this.salesLeaderboardsView, androidxDatabindingViewDataBindingSafeUnboxVmSpannerLeftTitle);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            com.galvevo.erp.v2.ui.widget.CommonSalesLeaderboardsViewKt.setRightUpDownTexts(this.salesLeaderboardsView, androidxDatabindingViewDataBindingSafeUnboxVmSpannerRightTitle);
        }
        // The children's pending bindings run last, after vm and click were pushed into them
        // above, so each child draws the values from this pass.
        executeBindingsOn(cazFlow);
        executeBindingsOn(includeOrderAnalyze);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.spannerArea
        flag 1 (0x2L): vm.spannerAreaCenter
        flag 2 (0x4L): vm.spannerLeftTitle
        flag 3 (0x8L): cazFlow
        flag 4 (0x10L): vm.spannerRightTitle
        flag 5 (0x20L): vm.spannerAreaRight
        flag 6 (0x40L): includeOrderAnalyze
        flag 7 (0x80L): vm
        flag 8 (0x100L): click
        flag 9 (0x200L): null
    flag mapping end*/
}
