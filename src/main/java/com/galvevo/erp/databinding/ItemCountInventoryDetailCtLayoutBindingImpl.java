/*
 * Keeps the ct layout's views in step with a CountDetailHomeViewModel through a bitmask of dirty
 * flags. setVm, invalidateAll and the onChange handlers only set bits and ask for a rebind.
 * executeBindings later snapshots and clears the mask, then reads the HomeWhDetailBeanParent
 * LiveData and the two StringObservableField values from the view model. It re-registers observers
 * on those sources and writes the results into the three child bindings and the ivtNum and money
 * text views. The child bindings share this binding's lifecycle owner, are invalidated along with
 * it, count toward hasPendingBindings, and are executed at the end of each pass.
 */
package com.galvevo.erp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.galvevo.erp.R;
import com.galvevo.erp.common.shape.view.BLConstraintLayout;
import com.galvevo.erp.v2.data.model.bean.HomeWhDetailBean;
import com.galvevo.erp.v2.data.model.bean.HomeWhDetailBeanParent;
import com.galvevo.erp.v2.viewmodel.state.CountDetailHomeViewModel;
import com.jalsania.common.callback.databind.StringObservableField;

public class ItemCountInventoryDetailCtLayoutBindingImpl extends ItemCountInventoryDetailCtLayoutBinding {
   @Nullable
   private static final IncludedLayouts sIncludes;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   @NonNull
   private final ConstraintLayout mboundView0;
   /**
    * Bits of pending work: 1 detail LiveData, 2 qt field, 4 local child, 8 overseas child, 16 fba
    * child, 32 value field, 64 view model replaced, 128 full refresh. Outside the constructor it
    * is only touched inside synchronized(this).
    */
   private long mDirtyFlags;

   public ItemCountInventoryDetailCtLayoutBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
      // 13 is the size of the bindings array. The root is at 0, ivtNum at 1, money at 2, the three
      // includes at 3 to 5, and the id-mapped views from the static block at 6 to 12.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
   }

   private ItemCountInventoryDetailCtLayoutBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
      // 6 local fields match the ids 0 to 5 handled in onFieldChange.
      super(bindingComponent, root, 6, (BLConstraintLayout)bindings[7], (LinearLayout)bindings[11], (ItemCountInventoryDetailChildLayoutBinding)bindings[3], (ItemCountInventoryDetailChildLayoutBinding)bindings[4], (ItemCountInventoryDetailChildLayoutBinding)bindings[5], (TextView)bindings[1], (View)bindings[12], (View)bindings[9], (TextView)bindings[2], (TextView)bindings[8], (TextView)bindings[10], (TextView)bindings[6]);
      // All bits set so that the first pass treats everything as dirty. invalidateAll below then
      // replaces this with bit 128, which has the same effect because every mask includes 0x80.
      this.mDirtyFlags = -1L;
      this.setContainedBinding(this.includeFba);
      this.setContainedBinding(this.includeLocal);
      this.setContainedBinding(this.includeOverseas);
      // Views this binding writes to have their tags cleared after mapping; setRootTag then links
      // the root view to this binding.
      this.ivtNum.setTag(null);
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag(null);
      this.money.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Assigns bit 128 rather than OR-ing it in, which is enough because 0x80 is part of every mask
    * in executeBindings. The children are invalidated too, so their own passes redo everything.
    */
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 128L;
      }

      this.includeFba.invalidateAll();
      this.includeLocal.invalidateAll();
      this.includeOverseas.invalidateAll();
      this.requestRebind();
   }

   /**
    * True if this binding or any child has queued work. The local mask is checked under the lock;
    * the children are checked outside it.
    */
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.includeFba.hasPendingBindings()) {
         return true;
      } else if (this.includeLocal.hasPendingBindings()) {
         return true;
      } else {
         return this.includeOverseas.hasPendingBindings();
      }
   }

   public boolean setVariable(final int variableId, @Nullable final Object variable) {
      boolean _flag = true;
      // 4 is the id of vm. Any other id returns false, so the caller can tell the variable is not
      // part of this layout.
      if (4 == variableId) {
         this.setVm((CountDetailHomeViewModel)variable);
      } else {
         _flag = false;
      }

      return _flag;
   }

   public void setVm(@Nullable final CountDetailHomeViewModel Vm) {
      this.mVm = Vm;
      synchronized(this) {
         // Bit 64 is in the 0xc1, 0xc2 and 0xe0 masks but not alone in the 0x80 test. A new view
         // model therefore reloads the detail, qt and value sources but does not reset the fixed
         // child labels.
         this.mDirtyFlags |= 64L;
      }

      this.notifyPropertyChanged(4);
      this.requestRebind();
   }

   public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
      // LiveData bindings inside the children need an owner to observe, so the same owner is
      // passed to each child.
      super.setLifecycleOwner(lifecycleOwner);
      this.includeFba.setLifecycleOwner(lifecycleOwner);
      this.includeLocal.setLifecycleOwner(lifecycleOwner);
      this.includeOverseas.setLifecycleOwner(lifecycleOwner);
   }

   /**
    * localFieldId is the slot an observable was registered under: 0 detail LiveData, 1 qt, 5
    * value, and 2 to 4 the children. Each handler sets its own bit and returns whether a rebind is
    * needed.
    */
   protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
      switch (localFieldId) {
         case 0:
            return this.onChangeVmHomeWhDetailField((MutableLiveData)object, fieldId);
         case 1:
            return this.onChangeVmHomeWhDetailQt((StringObservableField)object, fieldId);
         case 2:
            return this.onChangeIncludeLocal((ItemCountInventoryDetailChildLayoutBinding)object, fieldId);
         case 3:
            return this.onChangeIncludeOverseas((ItemCountInventoryDetailChildLayoutBinding)object, fieldId);
         case 4:
            return this.onChangeIncludeFba((ItemCountInventoryDetailChildLayoutBinding)object, fieldId);
         case 5:
            return this.onChangeVmHomeWhDetailValue((StringObservableField)object, fieldId);
         default:
            return false;
      }
   }

   private boolean onChangeVmHomeWhDetailField(final MutableLiveData<HomeWhDetailBeanParent> object, final int fieldId) {
      // Only fieldId 0, the whole-object change, sets bit 1. Any other id returns false and leaves
      // the flags unchanged.
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeVmHomeWhDetailQt(final StringObservableField object, final int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bits 4, 8 and 16 are tested by no mask in executeBindings. They only keep hasPendingBindings
    * true and cause a pass, which runs the children through executeBindingsOn.
    */
   private boolean onChangeIncludeLocal(final ItemCountInventoryDetailChildLayoutBinding object, final int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeIncludeOverseas(final ItemCountInventoryDetailChildLayoutBinding object, final int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeIncludeFba(final ItemCountInventoryDetailChildLayoutBinding object, final int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeVmHomeWhDetailValue(final StringObservableField object, final int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
         }

         return true;
      } else {
         return false;
      }
   }

   protected void executeBindings() {
      long dirtyFlags;
      // The mask is copied and cleared under the lock, so a change arriving during this pass sets
      // fresh bits for the next pass instead of being wiped.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      CountDetailHomeViewModel vm = this.mVm;
      HomeWhDetailBean whOverseas = null;
      HomeWhDetailBean whLocal = null;
      HomeWhDetailBean whFba = null;
      String qtText = null;
      String valueText = null;
      // 0xe3 is the union of the three data masks below, so view-model reads are skipped when only
      // child or label bits are set. Example: flags 0x02 pass this test and 0xc2, but fail 0xc1
      // and 0xe0, so only qt is read.
      if ((dirtyFlags & 0xe3L) != 0L) {
         if ((dirtyFlags & 0xc1L) != 0L) {
            MutableLiveData<HomeWhDetailBeanParent> homeWhDetailField = null;
            if (vm != null) {
               homeWhDetailField = vm.getHomeWhDetailField();
            }

            // Re-registering on each affected pass moves the observer to the current LiveData.
            // With a null view model the old observer is dropped, and all three sections receive
            // null beans.
            this.updateLiveDataRegistration(0, homeWhDetailField);
            HomeWhDetailBeanParent detailParent = null;
            if (homeWhDetailField != null) {
               detailParent = homeWhDetailField.getValue();
            }

            if (detailParent != null) {
               whFba = detailParent.getFba();
               whOverseas = detailParent.getOverseas();
               whLocal = detailParent.getLocal();
            }
         }

         if ((dirtyFlags & 0xc2L) != 0L) {
            StringObservableField homeWhDetailQt = null;
            if (vm != null) {
               homeWhDetailQt = vm.getHomeWhDetailQt();
            }

            // Slot 1 must match the case handled by onChangeVmHomeWhDetailQt; slot 5 below matches
            // the value handler.
            this.updateRegistration(1, homeWhDetailQt);
            if (homeWhDetailQt != null) {
               qtText = homeWhDetailQt.get();
            }
         }

         if ((dirtyFlags & 0xe0L) != 0L) {
            StringObservableField homeWhDetailValue = null;
            if (vm != null) {
               homeWhDetailValue = vm.getHomeWhDetailValue();
            }

            this.updateRegistration(5, homeWhDetailValue);
            if (homeWhDetailValue != null) {
               valueText = homeWhDetailValue.get();
            }
         }
      }

      // The labels are constant, so they are set only on a full refresh with bit 128.
      if ((dirtyFlags & 0x80L) != 0L) {
         this.includeFba.setLabel("FBA");
         this.includeLocal.setLabel("\u672c\u5730");
         this.includeOverseas.setLabel("\u6d77\u5916");
      }

      if ((dirtyFlags & 0xc1L) != 0L) {
         // Uses the same 0xc1 mask as the read above, so whFba, whLocal and whOverseas were filled
         // in this pass. They are null when the LiveData or its value is null.
         this.includeFba.setWh(whFba);
         this.includeLocal.setWh(whLocal);
         this.includeOverseas.setWh(whOverseas);
      }

      if ((dirtyFlags & 0xc2L) != 0L) {
         // Under 0xc2 qtText was read in this same pass, so a null view model writes null rather
         // than a stale value.
         TextViewBindingAdapter.setText(this.ivtNum, qtText);
      }

      if ((dirtyFlags & 0xe0L) != 0L) {
         TextViewBindingAdapter.setText(this.money, valueText);
      }

      // The children run last, after their labels and wh inputs are set, so their views show this
      // pass's values.
      this.executeBindingsOn(this.includeFba);
      this.executeBindingsOn(this.includeLocal);
      this.executeBindingsOn(this.includeOverseas);
   }

   static {
      // The three children sit inside the root at index 0, fill binding slots 3, 4 and 5, and all
      // use the same child layout.
      sIncludes = new IncludedLayouts(13);
      sIncludes.setIncludes(0, new String[]{"item_count_inventory_detail_child_layout", "item_count_inventory_detail_child_layout", "item_count_inventory_detail_child_layout"}, new int[]{3, 4, 5}, new int[]{R.layout.item_count_inventory_detail_child_layout, R.layout.item_count_inventory_detail_child_layout, R.layout.item_count_inventory_detail_child_layout});
      sViewsWithIds = new SparseIntArray();
      // Views with ids map to slots 6 to 12, matching the casts in the private constructor.
      sViewsWithIds.put(R.id.t1, 6);
      sViewsWithIds.put(R.id.head, 7);
      sViewsWithIds.put(R.id.some_id, 8);
      sViewsWithIds.put(R.id.line, 9);
      sViewsWithIds.put(R.id.some_id2, 10);
      sViewsWithIds.put(R.id.head2, 11);
      sViewsWithIds.put(R.id.l1, 12);
   }
}
