/*
 * Keeps eight TextViews in a LinearLayout in step with eight string observable fields of a
 * CountDetailOrderViewModel. setVm and each field-change callback OR a bit into mDirtyFlags and
 * request a rebind. executeBindings later takes the flags under the object lock, rereads only the
 * fields whose masks match, re-registers listeners on them and sets the matching texts. Bits 0 to
 * 7 stand for the eight fields, bit 8 for the model and bit 9 for a full invalidation, so every
 * field mask includes bits 8 and 9 and either event refreshes all eight views.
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

import com.galvevo.erp.v2.viewmodel.state.CountDetailOrderViewModel;
import com.jalsania.common.callback.databind.StringObservableField;

public class TabOrderItemLayoutBindingImpl extends TabOrderItemLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  @NonNull
  private final TextView mboundView5;

  @NonNull
  private final TextView mboundView6;

  @NonNull
  private final TextView mboundView7;

  @NonNull
  private final TextView mboundView8;

  /**
   * Pending-update bit set shared by the setters, the change callbacks and executeBindings, and
   * every access is inside synchronized(this). The -1 start is replaced by 0x200 when the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public TabOrderItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine views are collected from the layout: the root at index 0 and the eight TextViews at 1
    // to 8. No included layouts or id-only views are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private TabOrderItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 8 is the number of observable slots, one per StringObservableField, matching the
    // localFieldId cases 0 to 7 in onFieldChange.
    super(bindingComponent, root, 8);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag the layout used to mark this view for mapping.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    setRootTag(root);
    // Runs after every view is assigned, so the first binding pass can fill all eight texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because bit 9 alone is enough: it sits in every field mask in
      // executeBindings.
      mDirtyFlags = 0x200L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 4 is the id this layout uses for vm, also passed to notifyPropertyChanged in setVm. Any
    // other id returns false, telling the caller that the variable does not belong to this layout.
    if (4 == variableId) {
      setVm((com.galvevo.erp.v2.viewmodel.state.CountDetailOrderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable CountDetailOrderViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 8 forces every field to be reread, since the new model may hold different field
      // objects. For example, after setVm the flags hold 0x100, and 0x100 & 0x304 is nonzero, so
      // the adsRightTab text is rebound too.
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings: 0
    // volumeOrderNature, 1 volumeSalesTotal, 2 adsRightTab, 3 volumeOrderTotal, 4 volumeOrderAdv,
    // 5 adsLeftTab, 6 volumeSalesAdv, 7 volumeSalesNature. A true result tells the base class to
    // schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeVmVolumeOrderNature((StringObservableField) object, fieldId);
      case 1 :
        return onChangeVmVolumeSalesTotal((StringObservableField) object, fieldId);
      case 2 :
        return onChangeVmAdsRightTab((StringObservableField) object, fieldId);
      case 3 :
        return onChangeVmVolumeOrderTotal((StringObservableField) object, fieldId);
      case 4 :
        return onChangeVmVolumeOrderAdv((StringObservableField) object, fieldId);
      case 5 :
        return onChangeVmAdsLeftTab((StringObservableField) object, fieldId);
      case 6 :
        return onChangeVmVolumeSalesAdv((StringObservableField) object, fieldId);
      case 7 :
        return onChangeVmVolumeSalesNature((StringObservableField) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVmVolumeOrderNature(StringObservableField VmVolumeOrderNature,
      int fieldId) {
    // Only fieldId 0 marks the slot dirty; any other id returns false and causes no rebind. The
    // other seven handlers follow the same pattern, each with its own bit.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmVolumeSalesTotal(StringObservableField VmVolumeSalesTotal,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmAdsRightTab(StringObservableField VmAdsRightTab, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmVolumeOrderTotal(StringObservableField VmVolumeOrderTotal,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmVolumeOrderAdv(StringObservableField VmVolumeOrderAdv, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmAdsLeftTab(StringObservableField VmAdsLeftTab, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmVolumeSalesAdv(StringObservableField VmVolumeSalesAdv, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmVolumeSalesNature(StringObservableField VmVolumeSalesNature,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x80 is bit 7, which only mask 0x380 matches; that mask covers volumeSalesNature and
        // mboundView6.
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a change that arrives while the views are updated
      // sets a fresh bit and triggers another pass, rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vmVolumeOrderNatureGet = null;
    java.lang.String vmVolumeSalesTotalGet = null;
    java.lang.String vmAdsRightTabGet = null;
    java.lang.String vmVolumeOrderTotalGet = null;
    java.lang.String vmVolumeOrderAdvGet = null;
    java.lang.String vmAdsLeftTabGet = null;
    java.lang.String vmVolumeSalesAdvGet = null;
    java.lang.String vmVolumeSalesNatureGet = null;
    // Read once into a local so the whole pass uses one model even if setVm runs meanwhile.
    com.galvevo.erp.v2.viewmodel.state.CountDetailOrderViewModel vm = mVm;
    com.jalsania.common.callback.databind.StringObservableField vmVolumeOrderNature = null;
    com.jalsania.common.callback.databind.StringObservableField vmVolumeSalesTotal = null;
    com.jalsania.common.callback.databind.StringObservableField vmAdsRightTab = null;
    com.jalsania.common.callback.databind.StringObservableField vmVolumeOrderTotal = null;
    com.jalsania.common.callback.databind.StringObservableField vmVolumeOrderAdv = null;
    com.jalsania.common.callback.databind.StringObservableField vmAdsLeftTab = null;
    com.jalsania.common.callback.databind.StringObservableField vmVolumeSalesAdv = null;
    com.jalsania.common.callback.databind.StringObservableField vmVolumeSalesNature = null;

    // 0x3ff covers all ten bits, and each inner mask is one field bit plus 0x300 for the vm and
    // full-invalidation bits. For example, after only adsRightTab changes, dirtyFlags is 0x4, so
    // only the 0x304 block runs and only mboundView4 is set.
    if ((dirtyFlags & 0x3ffL) != 0) {
      if ((dirtyFlags & 0x301L) != 0) {
        if (vm != null) {
          // read vm.volumeOrderNature
          vmVolumeOrderNature = vm.getVolumeOrderNature();
        }
        // Registering the current field object in slot 0 moves the listener off any object held
        // before. With null the slot is cleared and the text below becomes null.
        updateRegistration(0, vmVolumeOrderNature);


        if (vmVolumeOrderNature != null) {
          // read vm.volumeOrderNature.get()
          vmVolumeOrderNatureGet = vmVolumeOrderNature.get();
        }
      }
      if ((dirtyFlags & 0x302L) != 0) {
        if (vm != null) {
          // read vm.volumeSalesTotal
          vmVolumeSalesTotal = vm.getVolumeSalesTotal();
        }
        updateRegistration(1, vmVolumeSalesTotal);


        if (vmVolumeSalesTotal != null) {
          // read vm.volumeSalesTotal.get()
          vmVolumeSalesTotalGet = vmVolumeSalesTotal.get();
        }
      }
      if ((dirtyFlags & 0x304L) != 0) {
        if (vm != null) {
          // read vm.adsRightTab
          vmAdsRightTab = vm.getAdsRightTab();
        }
        updateRegistration(2, vmAdsRightTab);


        if (vmAdsRightTab != null) {
          // read vm.adsRightTab.get()
          vmAdsRightTabGet = vmAdsRightTab.get();
        }
      }
      if ((dirtyFlags & 0x308L) != 0) {
        if (vm != null) {
          // read vm.volumeOrderTotal
          vmVolumeOrderTotal = vm.getVolumeOrderTotal();
        }
        updateRegistration(3, vmVolumeOrderTotal);


        if (vmVolumeOrderTotal != null) {
          // read vm.volumeOrderTotal.get()
          vmVolumeOrderTotalGet = vmVolumeOrderTotal.get();
        }
      }
      if ((dirtyFlags & 0x310L) != 0) {
        if (vm != null) {
          // read vm.volumeOrderAdv
          vmVolumeOrderAdv = vm.getVolumeOrderAdv();
        }
        updateRegistration(4, vmVolumeOrderAdv);


        if (vmVolumeOrderAdv != null) {
          // read vm.volumeOrderAdv.get()
          vmVolumeOrderAdvGet = vmVolumeOrderAdv.get();
        }
      }
      if ((dirtyFlags & 0x320L) != 0) {
        if (vm != null) {
          // read vm.adsLeftTab
          vmAdsLeftTab = vm.getAdsLeftTab();
        }
        updateRegistration(5, vmAdsLeftTab);


        if (vmAdsLeftTab != null) {
          // read vm.adsLeftTab.get()
          vmAdsLeftTabGet = vmAdsLeftTab.get();
        }
      }
      if ((dirtyFlags & 0x340L) != 0) {
        if (vm != null) {
          // read vm.volumeSalesAdv
          vmVolumeSalesAdv = vm.getVolumeSalesAdv();
        }
        updateRegistration(6, vmVolumeSalesAdv);


        if (vmVolumeSalesAdv != null) {
          // read vm.volumeSalesAdv.get()
          vmVolumeSalesAdvGet = vmVolumeSalesAdv.get();
        }
      }
      if ((dirtyFlags & 0x380L) != 0) {
        if (vm != null) {
          // read vm.volumeSalesNature
          vmVolumeSalesNature = vm.getVolumeSalesNature();
        }
        updateRegistration(7, vmVolumeSalesNature);


        if (vmVolumeSalesNature != null) {
          // read vm.volumeSalesNature.get()
          vmVolumeSalesNatureGet = vmVolumeSalesNature.get();
        }
      }
    }
    // Texts are set only for views whose bits are dirty. Each view uses the same mask as the field
    // it shows: mboundView1 adsLeftTab, 2 volumeOrderAdv, 3 volumeSalesAdv, 4 adsRightTab, 5
    // volumeOrderNature, 6 volumeSalesNature, 7 volumeOrderTotal, 8 volumeSalesTotal.
    if ((dirtyFlags & 0x320L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmAdsLeftTabGet);
    }
    if ((dirtyFlags & 0x310L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmVolumeOrderAdvGet);
    }
    if ((dirtyFlags & 0x340L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmVolumeSalesAdvGet);
    }
    if ((dirtyFlags & 0x304L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmAdsRightTabGet);
    }
    if ((dirtyFlags & 0x301L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmVolumeOrderNatureGet);
    }
    if ((dirtyFlags & 0x380L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmVolumeSalesNatureGet);
    }
    if ((dirtyFlags & 0x308L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmVolumeOrderTotalGet);
    }
    if ((dirtyFlags & 0x302L) != 0) {

      // The masks match the read blocks, so a value is never written without being read in this
      // pass. A null here comes from a null vm or a null field.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmVolumeSalesTotalGet);
    }
  }
  /* flag mapping
      flag 0 (0x1L): vm.volumeOrderNature
      flag 1 (0x2L): vm.volumeSalesTotal
      flag 2 (0x4L): vm.adsRightTab
      flag 3 (0x8L): vm.volumeOrderTotal
      flag 4 (0x10L): vm.volumeOrderAdv
      flag 5 (0x20L): vm.adsLeftTab
      flag 6 (0x40L): vm.volumeSalesAdv
      flag 7 (0x80L): vm.volumeSalesNature
      flag 8 (0x100L): vm
      flag 9 (0x200L): null
    flag mapping end*/
}
