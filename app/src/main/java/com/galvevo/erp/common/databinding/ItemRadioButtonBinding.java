/*
 * Wraps item_radio_button. Its ConstraintLayout root is the only view exposed, so bind just
 * null-checks and casts it, and both inflate overloads end in bind.
 */
package com.galvevo.erp.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvevo.erp.common.R;

/**
 * 单选按钮视图绑定类
 */
public final class ItemRadioButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemRadioButtonBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added afterwards. parent must be non-null when attachToParent is
        // true, or addView throws.
        View root = inflater.inflate(R.layout.item_radio_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRadioButtonBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast and be stored. A root of another type
        // throws ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemRadioButtonBinding((ConstraintLayout) rootView);
    }
}
