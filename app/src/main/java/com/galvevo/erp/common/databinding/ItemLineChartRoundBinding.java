/*
 * Wraps item_line_chart_round, whose root is itself the only view, an ImageView. bind has no
 * children to look up; it checks the root for null and casts it, and both inflate overloads route
 * through bind.
 */
package com.galvevo.erp.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvevo.erp.common.R;

/**
 * 视图绑定类
 */
public final class ItemLineChartRoundBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    /**
     * Same ImageView as rootView; the layout has no children to expose.
     */
    @NonNull
    public final ImageView ivRound;

    private ItemLineChartRoundBinding(@NonNull ImageView rootView, @NonNull ImageView ivRound) {
        this.rootView = rootView;
        this.ivRound = ivRound;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLineChartRoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLineChartRoundBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_line_chart_round, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLineChartRoundBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast silently and produce a binding
        // holding null. A root of another type throws ClassCastException at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ImageView ivRound = (ImageView) rootView;
        return new ItemLineChartRoundBinding(ivRound, ivRound);
    }
}
