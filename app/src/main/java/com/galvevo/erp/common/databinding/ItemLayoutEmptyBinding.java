/*
 * Binds the empty-state layout item_layout_empty to typed fields. The inflate overloads create the
 * view tree unattached, add it to a parent only on request, then hand the root to bind, which
 * finds the one text child and builds the instance.
 */
package com.galvevo.erp.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.common.R;

/**
 * 视图绑定类
 */
public final class ItemLayoutEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, since bind passes the cast root for both arguments.
     */
    @NonNull
    public final LinearLayout layoutNoData;

    @NonNull
    public final TextView tvNoData;

    private ItemLayoutEmptyBinding(@NonNull LinearLayout rootView,
                                   @NonNull LinearLayout layoutNoData, @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.layoutNoData = layoutNoData;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding afterwards keeps the returned view as the
        // layout root, not the parent. When attachToParent is true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_layout_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutEmptyBinding bind(@NonNull View rootView) {
        // The root view itself is the no-data layout.
        LinearLayout layoutNoData = (LinearLayout) rootView;

        // The cast above already throws ClassCastException for a root that is not a LinearLayout,
        // before any child lookup.
        int id = R.id.tvNoData;
        // Searches the root's descendants for tvNoData. If it is absent, the exception message
        // carries the id's full resource name so the broken layout can be found.
        TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
        if (tvNoData == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemLayoutEmptyBinding((LinearLayout) rootView, layoutNoData, tvNoData);
    }
}
