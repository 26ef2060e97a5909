/*
 * Binds the views of the item_store_filter_layout layout, a LinearLayout root holding a FlowLayout
 * and a country TextView. inflate builds the tree from that layout and hands it to bind. bind
 * finds both children by ID, flowLayout first and then tv_country, and throws a
 * NullPointerException naming the first one it cannot find.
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

import com.galvevo.erp.v2.ui.widget.ui.common.flow.FlowLayout;
import com.galvevo.erp.common.R;

/**
 * 店铺筛选视图绑定类
 */
public final class ItemStoreFilterLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlowLayout flowLayout;

    @NonNull
    public final TextView tvCountry;

    private ItemStoreFilterLayoutBinding(@NonNull LinearLayout rootView,
                                         @NonNull FlowLayout flowLayout, @NonNull TextView tvCountry) {
        this.rootView = rootView;
        this.flowLayout = flowLayout;
        this.tvCountry = tvCountry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoreFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoreFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false at inflation and done separately below, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_store_filter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoreFilterLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // A missing view breaks out of this block past the return, leaving id at the failed lookup
        // for the message below.
        missingId: {
        id = R.id.flowLayout;
        FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
        if (flowLayout == null) {
            break missingId;
        }

        id = R.id.tv_country;
        TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
        if (tvCountry == null) {
            break missingId;
        }

        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ItemStoreFilterLayoutBinding((LinearLayout) rootView, flowLayout, tvCountry);
        }
        // Resolves the ID to its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
