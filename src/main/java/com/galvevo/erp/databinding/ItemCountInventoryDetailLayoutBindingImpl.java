/*
 * Binds a CountDetailHomeViewModel to an inventory-detail row that has two text views and three
 * nested copies of one child layout, each copy fed a different bean from the view model. Each bit
 * in mDirtyFlags stands for one source, as the flag map at the end shows. The setters and the
 * onFieldChange callbacks set bits and ask for a rebind. executeBindings takes and clears the
 * bits, reads only the sources whose masks match, registers observers on them, and writes the
 * values into the views and the child bindings. It then runs the child bindings in the same pass.
 */
package com.galvevo.erp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCountInventoryDetailLayoutBindingImpl extends ItemCountInventoryDetailLayoutBinding  {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		// Thirteen slots: slot 0 is the root, 1 and 2 are the bound text views, 3 to 5 are the
		// included child bindings, and 6 to 12 are the views listed by id.
		sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
		// All three includes hang under slot 0, the root, and fill binding slots 3, 4 and 5 in the
		// order of the three arrays.
		sIncludes.setIncludes(0,
						new String[] {"item_home_inventory_detail_child_layout", "item_home_inventory_detail_child_layout", "item_home_inventory_detail_child_layout"},
						new int[] {3, 4, 5},
						new int[] {com.galvevo.erp.R.layout.item_home_inventory_detail_child_layout,
								com.galvevo.erp.R.layout.item_home_inventory_detail_child_layout,
								com.galvevo.erp.R.layout.item_home_inventory_detail_child_layout});
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(com.galvevo.erp.R.id.t1, 6);
		sViewsWithIds.put(com.galvevo.erp.R.id.head, 7);
		sViewsWithIds.put(com.galvevo.erp.R.id.some_id, 8);
		sViewsWithIds.put(com.galvevo.erp.R.id.line, 9);
		sViewsWithIds.put(com.galvevo.erp.R.id.some_id2, 10);
		sViewsWithIds.put(com.galvevo.erp.R.id.head2, 11);
		sViewsWithIds.put(com.galvevo.erp.R.id.l1, 12);
	}
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public ItemCountInventoryDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the view tree once and fills a 13-element array, which the private
		// constructor then splits into typed fields.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}
	private ItemCountInventoryDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 6 is the number of observer slots and matches cases 0 to 5 in onFieldChange. The
		// casts must follow the parameter order of the superclass constructor.
		super(bindingComponent, root, 6
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
			, (android.widget.LinearLayout) bindings[11]
			, (com.galvevo.erp.databinding.ItemHomeInventoryDetailChildLayoutBinding) bindings[3]
			, (com.galvevo.erp.databinding.ItemHomeInventoryDetailChildLayoutBinding) bindings[4]
			, (com.galvevo.erp.databinding.ItemHomeInventoryDetailChildLayoutBinding) bindings[5]
			, (android.widget.TextView) bindings[1]
			, (android.view.View) bindings[12]
			, (android.view.View) bindings[9]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[10]
			, (android.widget.TextView) bindings[6]
			);
		// Links each child binding to this parent so it takes part in this binding's rebind and
		// lifecycle.
		setContainedBinding(this.includeFba);
		setContainedBinding(this.includeLocal);
		setContainedBinding(this.includeOverseas);
		this.ivtNum.setTag(null);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.money.setTag(null);
		setRootTag(root);
		// Forces the first pass so the labels and all the view-model values are written before the
		// row is shown.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigns rather than ORs, so only bit 7 is set. Every read mask (0xc1, 0xc2,
				// 0xe0) contains 0x80, so this one bit still refreshes everything and also sets
				// the labels.
				mDirtyFlags = 0x80L;
		}
		includeFba.invalidateAll();
		includeLocal.invalidateAll();
		includeOverseas.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Pending if this binding has any dirty bit, or if any of the three child bindings
			// still has work.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (includeFba.hasPendingBindings()) {
			return true;
		}
		if (includeLocal.hasPendingBindings()) {
			return true;
		}
		if (includeOverseas.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 4 is the id of the vm variable. Any other id is left unhandled and reported as false.
		if (4 == variableId) {
			setVm((com.galvevo.erp.v2.viewmodel.state.CountDetailHomeViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setVm(@Nullable com.galvevo.erp.v2.viewmodel.state.CountDetailHomeViewModel Vm) {
		this.mVm = Vm;
		synchronized(this) {
			// Bit 0x40 is in all three read masks, so a new view model re-reads the detail
			// LiveData, the quantity and the value together.
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		includeFba.setLifecycleOwner(lifecycleOwner);
		includeLocal.setLifecycleOwner(lifecycleOwner);
		includeOverseas.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot number given to updateRegistration or
		// updateLiveDataRegistration. Slot n maps to bit 1<<n; for example slot 5, the value
		// field, sets 0x20.
		switch (localFieldId) {
			case 0 :
				return onChangeVmHomeWhDetailField((androidx.lifecycle.MutableLiveData<com.galvevo.erp.v2.data.model.bean.HomeWhDetailBeanParent>) object, fieldId);
			case 1 :
				return onChangeVmHomeWhDetailQt((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
			case 2 :
				return onChangeIncludeLocal((com.galvevo.erp.databinding.ItemHomeInventoryDetailChildLayoutBinding) object, fieldId);
			case 3 :
				return onChangeIncludeOverseas((com.galvevo.erp.databinding.ItemHomeInventoryDetailChildLayoutBinding) object, fieldId);
			case 4 :
				return onChangeIncludeFba((com.galvevo.erp.databinding.ItemHomeInventoryDetailChildLayoutBinding) object, fieldId);
			case 5 :
				return onChangeVmHomeWhDetailValue((com.jalsania.common.callback.databind.StringObservableField) object, fieldId);
		}
		return false;
	}
	private boolean onChangeVmHomeWhDetailField(androidx.lifecycle.MutableLiveData<com.galvevo.erp.v2.data.model.bean.HomeWhDetailBeanParent> VmHomeWhDetailField, int fieldId) {
		// Only a change reported as BR._all marks the LiveData dirty. Other field ids return
		// false, so no rebind is requested.
		if (fieldId == com.galvevo.erp.BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVmHomeWhDetailQt(com.jalsania.common.callback.databind.StringObservableField VmHomeWhDetailQt, int fieldId) {
		if (fieldId == com.galvevo.erp.BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeIncludeLocal(com.galvevo.erp.databinding.ItemHomeInventoryDetailChildLayoutBinding IncludeLocal, int fieldId) {
		if (fieldId == com.galvevo.erp.BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeIncludeOverseas(com.galvevo.erp.databinding.ItemHomeInventoryDetailChildLayoutBinding IncludeOverseas, int fieldId) {
		if (fieldId == com.galvevo.erp.BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeIncludeFba(com.galvevo.erp.databinding.ItemHomeInventoryDetailChildLayoutBinding IncludeFba, int fieldId) {
		if (fieldId == com.galvevo.erp.BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVmHomeWhDetailValue(com.jalsania.common.callback.databind.StringObservableField VmHomeWhDetailValue, int fieldId) {
		if (fieldId == com.galvevo.erp.BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// The flags are copied and zeroed under the lock. A change that arrives while bindings run
		// sets fresh bits for the next pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmHomeWhDetailQtGet = null;
		com.galvevo.erp.v2.viewmodel.state.CountDetailHomeViewModel vm = mVm;
		com.galvevo.erp.v2.data.model.bean.HomeWhDetailBean vmHomeWhDetailFieldGetOverseas = null;
		com.jalsania.common.callback.databind.StringObservableField vmHomeWhDetailQt = null;
		com.galvevo.erp.v2.data.model.bean.HomeWhDetailBeanParent vmHomeWhDetailFieldValue = null;
		com.galvevo.erp.v2.data.model.bean.HomeWhDetailBean vmHomeWhDetailFieldGetLocal = null;
		com.jalsania.common.callback.databind.StringObservableField vmHomeWhDetailValue = null;
		com.galvevo.erp.v2.data.model.bean.HomeWhDetailBean vmHomeWhDetailFieldGetFba = null;
		java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmHomeWhDetailValueGet = null;
		androidx.lifecycle.MutableLiveData<com.galvevo.erp.v2.data.model.bean.HomeWhDetailBeanParent> vmHomeWhDetailField = null;

		// 0xe3 covers bits 0, 1, 5, 6 and 7, the sources read from vm. The include bits 2 to 4
		// never cause a read.
		if ((dirtyFlags & 0xe3L) != 0) {


			// 0xc1 is the LiveData bit 0x1, plus 0x40 for a new vm, plus 0x80 for a full
			// invalidate.
			if ((dirtyFlags & 0xc1L) != 0) {
						if (vm != null) {
							// read vm.homeWhDetailField
							vmHomeWhDetailField = vm.getHomeWhDetailField();
						}
						// Runs even when vm is null, so slot 0 follows the current LiveData or
						// drops the old one.
						updateLiveDataRegistration(0, vmHomeWhDetailField);


						if (vmHomeWhDetailField != null) {
							// read vm.homeWhDetailField.getValue()
							vmHomeWhDetailFieldValue = vmHomeWhDetailField.getValue();
						}


						// If the LiveData holds no value, all three beans stay null and null is
						// passed to each setWh.
						if (vmHomeWhDetailFieldValue != null) {
							// read vm.homeWhDetailField.getValue().getFba()
							vmHomeWhDetailFieldGetFba = vmHomeWhDetailFieldValue.getFba();
							// read vm.homeWhDetailField.getValue().getOverseas()
							vmHomeWhDetailFieldGetOverseas = vmHomeWhDetailFieldValue.getOverseas();
							// read vm.homeWhDetailField.getValue().getLocal()
							vmHomeWhDetailFieldGetLocal = vmHomeWhDetailFieldValue.getLocal();
						}
			}
			// 0xc2 is the quantity bit 0x2 plus the vm and full-invalidate bits. For example, a
			// lone quantity change sets only 0x2, so just this block and the ivtNum write run.
			if ((dirtyFlags & 0xc2L) != 0) {


						if (vm != null) {
							// read vm.homeWhDetailQt
							vmHomeWhDetailQt = vm.getHomeWhDetailQt();
						}
						updateRegistration(1, vmHomeWhDetailQt);


						if (vmHomeWhDetailQt != null) {
							// read vm.homeWhDetailQt.get()
							androidxDatabindingViewDataBindingSafeUnboxVmHomeWhDetailQtGet = vmHomeWhDetailQt.get();
						}
			}
			// 0xe0 is the value bit 0x20 plus the vm and full-invalidate bits.
			if ((dirtyFlags & 0xe0L) != 0) {


						if (vm != null) {
							// read vm.homeWhDetailValue
							vmHomeWhDetailValue = vm.getHomeWhDetailValue();
						}
						updateRegistration(5, vmHomeWhDetailValue);


						if (vmHomeWhDetailValue != null) {
							// read vm.homeWhDetailValue.get()
							androidxDatabindingViewDataBindingSafeUnboxVmHomeWhDetailValueGet = vmHomeWhDetailValue.get();
						}
			}
		}
		// Fixed label strings are written only on a full invalidate, because they never change
		// afterward.
		if ((dirtyFlags & 0x80L) != 0) {

			this.includeFba.setLabel("FBA");
			this.includeLocal.setLabel("本地");
			this.includeOverseas.setLabel("海外");
		}
		// Uses the same mask as the read block, so only the beans read in this pass are pushed to
		// the children.
		if ((dirtyFlags & 0xc1L) != 0) {

			this.includeFba.setWh(vmHomeWhDetailFieldGetFba);
			this.includeLocal.setWh(vmHomeWhDetailFieldGetLocal);
			this.includeOverseas.setWh(vmHomeWhDetailFieldGetOverseas);
		}
		if ((dirtyFlags & 0xc2L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivtNum, androidxDatabindingViewDataBindingSafeUnboxVmHomeWhDetailQtGet);
		}
		if ((dirtyFlags & 0xe0L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.money, androidxDatabindingViewDataBindingSafeUnboxVmHomeWhDetailValueGet);
		}
		// The children run after their variables are set, so they show the new beans in this same
		// frame.
		executeBindingsOn(includeFba);
		executeBindingsOn(includeLocal);
		executeBindingsOn(includeOverseas);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): vm.homeWhDetailField
		flag 1 (0x2L): vm.homeWhDetailQt
		flag 2 (0x4L): includeLocal
		flag 3 (0x8L): includeOverseas
		flag 4 (0x10L): includeFba
		flag 5 (0x20L): vm.homeWhDetailValue
		flag 6 (0x40L): vm
		flag 7 (0x80L): null
	flag mapping end*/
}
