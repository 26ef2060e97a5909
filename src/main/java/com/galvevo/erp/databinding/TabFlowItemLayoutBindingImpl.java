/*
 * Keeps six text views of the tab flow item in step with six StringObservableField values of a
 * CountDetailHomeViewModel. Changes are tracked as bits in mDirtyFlags: each observable field owns
 * one bit (0x1 to 0x20), the view model owns 0x40 and a full refresh is 0x80. setVm and the
 * onChange handlers only set bits and request a rebind. executeBindings later takes and clears the
 * bits under the lock, re-reads only the fields whose masks are hit, moves listeners to the
 * current field objects and pushes the strings into the views.
 */
package com.galvevo.erp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvevo.erp.v2.viewmodel.state.CountDetailHomeViewModel;
import com.jalsania.common.callback.databind.StringObservableField;

public class TabFlowItemLayoutBindingImpl extends TabFlowItemLayoutBinding {
  /**
   * Both are null, so mapBindings gets no included layouts and no extra id table, and the bindings
   * array holds only the root and the six text views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Root LinearLayout taken from bindings[0]; it is kept so that its tag can be cleared.
   */
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Every read and write of these bits goes through synchronized(this). The initial all-ones value
   * is replaced by 0x80 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public TabFlowItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the size of the bindings array: the root at index 0 and tv1 to tv6 at indexes 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private TabFlowItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 6 is the count of observable slots, matching the localFieldId values 0 to 5 used by
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 6, (com.galvevo.erp.v2.ui.widget.FontFamilyTextView) bindings[1], (com.galvevo.erp.v2.ui.widget.FontFamilyTextView) bindings[2], (com.galvevo.erp.v2.ui.widget.FontFamilyTextView) bindings[3], (com.galvevo.erp.v2.ui.widget.FontFamilyTextView) bindings[4], (com.galvevo.erp.v2.ui.widget.FontFamilyTextView) bindings[5], (com.galvevo.erp.v2.ui.widget.FontFamilyTextView) bindings[6]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the layout tags that mapBindings read to locate these views.
    this.mboundView0.setTag(null);
    this.tv1.setTag(null);
    this.tv2.setTag(null);
    this.tv3.setTag(null);
    this.tv4.setTag(null);
    this.tv5.setTag(null);
    this.tv6.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings fills all six views, with null text if
    // no vm has been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x80 is in every mask tested in executeBindings (for example 0xc1 = 0x80 | 0x40 | 0x1), so
      // this one bit forces every field to be re-read and every view to be set.
      mDirtyFlags = 0x80L;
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
    // Accepts only variable id 4, the same id that setVm notifies. Any other id returns false and
    // changes nothing, and a value of another class throws ClassCastException.
    if (4 == variableId) {
      setVm((com.galvevo.erp.v2.viewmodel.state.CountDetailHomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable CountDetailHomeViewModel Vm) {
    // The field is stored before the dirty bit is set, so the pass that the rebind triggers reads
    // the new vm. A null vm still sets the bit, and executeBindings then unregisters all six
    // listeners and sets every view's text to null.
    this.mVm = Vm;
    synchronized(this) {
      // 0x40 is part of all six masks, so a new vm causes all six fields to be re-read.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration, so slot 0 is pageViewsTotal through
    // slot 5 sessionsTotal. Unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeVmPageViewsTotal((StringObservableField) object, fieldId);
      case 1 :
        return onChangeVmSessionsMobile((StringObservableField) object, fieldId);
      case 2 :
        return onChangeVmSessions((StringObservableField) object, fieldId);
      case 3 :
        return onChangeVmPageViewsMobile((StringObservableField) object, fieldId);
      case 4 :
        return onChangeVmPageViews((StringObservableField) object, fieldId);
      case 5 :
        return onChangeVmSessionsTotal((StringObservableField) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVmPageViewsTotal(StringObservableField VmPageViewsTotal, int fieldId) {
    // Only fieldId 0, a change of the whole observable value, marks the bit and returns true,
    // which is what lets the framework schedule a rebind. Other property ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmSessionsMobile(StringObservableField VmSessionsMobile, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmSessions(StringObservableField VmSessions, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmPageViewsMobile(StringObservableField VmPageViewsMobile, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmPageViews(StringObservableField VmPageViews, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmSessionsTotal(StringObservableField VmSessionsTotal, int fieldId) {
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
    // The bits are copied and cleared in one locked step. A change that arrives during this pass
    // therefore sets fresh bits for a later pass instead of being erased.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vmPageViewsTotalGet = null;
    java.lang.String vmSessionsMobileGet = null;
    java.lang.String vmSessionsGet = null;
    java.lang.String vmPageViewsMobileGet = null;
    java.lang.String vmPageViewsGet = null;
    java.lang.String vmSessionsTotalGet = null;
    com.galvevo.erp.v2.viewmodel.state.CountDetailHomeViewModel vm = mVm;
    com.jalsania.common.callback.databind.StringObservableField vmPageViewsTotal = null;
    com.jalsania.common.callback.databind.StringObservableField vmSessionsMobile = null;
    com.jalsania.common.callback.databind.StringObservableField vmSessions = null;
    com.jalsania.common.callback.databind.StringObservableField vmPageViewsMobile = null;
    com.jalsania.common.callback.databind.StringObservableField vmPageViews = null;
    com.jalsania.common.callback.databind.StringObservableField vmSessionsTotal = null;

    // 0xff covers all eight bits; if none is set, nothing is read.
    if ((dirtyFlags & 0xffL) != 0) {
      // Example: after onChangeVmSessions sets only 0x4, this test (0x4 & 0xc1) is 0 while the
      // 0xc4 test below passes. Only vm.sessions is re-read, and only tv3 is written.
      if ((dirtyFlags & 0xc1L) != 0) {
        if (vm != null) {
          // read vm.pageViewsTotal
          vmPageViewsTotal = vm.getPageViewsTotal();
        }
        // Runs even when vm is null. Registering null on slot 0 drops the listener on the earlier
        // field, and a non-null field gets a listener so that its changes reach
        // onChangeVmPageViewsTotal.
        updateRegistration(0, vmPageViewsTotal);


        if (vmPageViewsTotal != null) {
          // read vm.pageViewsTotal.get()
          vmPageViewsTotalGet = vmPageViewsTotal.get();
        }
      }
      if ((dirtyFlags & 0xc2L) != 0) {
        if (vm != null) {
          // read vm.sessionsMobile
          vmSessionsMobile = vm.getSessionsMobile();
        }
        updateRegistration(1, vmSessionsMobile);


        if (vmSessionsMobile != null) {
          // read vm.sessionsMobile.get()
          vmSessionsMobileGet = vmSessionsMobile.get();
        }
      }
      if ((dirtyFlags & 0xc4L) != 0) {
        if (vm != null) {
          // read vm.sessions
          vmSessions = vm.getSessions();
        }
        updateRegistration(2, vmSessions);


        if (vmSessions != null) {
          // read vm.sessions.get()
          vmSessionsGet = vmSessions.get();
        }
      }
      if ((dirtyFlags & 0xc8L) != 0) {
        if (vm != null) {
          // read vm.pageViewsMobile
          vmPageViewsMobile = vm.getPageViewsMobile();
        }
        updateRegistration(3, vmPageViewsMobile);


        if (vmPageViewsMobile != null) {
          // read vm.pageViewsMobile.get()
          vmPageViewsMobileGet = vmPageViewsMobile.get();
        }
      }
      if ((dirtyFlags & 0xd0L) != 0) {
        if (vm != null) {
          // read vm.pageViews
          vmPageViews = vm.getPageViews();
        }
        updateRegistration(4, vmPageViews);


        if (vmPageViews != null) {
          // read vm.pageViews.get()
          vmPageViewsGet = vmPageViews.get();
        }
      }
      if ((dirtyFlags & 0xe0L) != 0) {
        if (vm != null) {
          // read vm.sessionsTotal
          vmSessionsTotal = vm.getSessionsTotal();
        }
        updateRegistration(5, vmSessionsTotal);


        if (vmSessionsTotal != null) {
          // read vm.sessionsTotal.get()
          vmSessionsTotalGet = vmSessionsTotal.get();
        }
      }
    }
    // Views are written in a different order than fields are read: tv1 shows sessionsMobile, tv2
    // pageViewsMobile, tv3 sessions, tv4 pageViews, tv5 sessionsTotal and tv6 pageViewsTotal. Each
    // test reuses its read block's mask, so a view is only written in a pass that also re-read its
    // string.
    if ((dirtyFlags & 0xc2L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, vmSessionsMobileGet);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, vmPageViewsMobileGet);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv3, vmSessionsGet);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv4, vmPageViewsGet);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv5, vmSessionsTotalGet);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

      // The string is null when the vm or the field is missing, so the text is cleared rather than
      // left stale.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv6, vmPageViewsTotalGet);
    }
  }
  /* flag mapping
      flag 0 (0x1L): vm.pageViewsTotal
      flag 1 (0x2L): vm.sessionsMobile
      flag 2 (0x4L): vm.sessions
      flag 3 (0x8L): vm.pageViewsMobile
      flag 4 (0x10L): vm.pageViews
      flag 5 (0x20L): vm.sessionsTotal
      flag 6 (0x40L): vm
      flag 7 (0x80L): null
    flag mapping end*/
}
