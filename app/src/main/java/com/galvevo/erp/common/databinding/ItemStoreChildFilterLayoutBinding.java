/*
 * Binds item_store_child_filter_layout, a FrameLayout root with one text view, tvItem. inflate
 * creates the view unattached, adds it to the given parent on request, and delegates to bind,
 * which finds tvItem among the root's descendants or throws a NullPointerException naming the id.
 */
package com.galvevo.erp.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.common.R;

/**
 * 筛选子项视图绑定类
 */
public final class ItemStoreChildFilterLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Looked up by the id tv_item and non-null once bind returns.
     */
    @NonNull
    public final TextView tvItem;

    private ItemStoreChildFilterLayoutBinding(@NonNull FrameLayout rootView,
                                              @NonNull TextView tvItem) {
        this.rootView = rootView;
        this.tvItem = tvItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoreChildFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so nothing is attached and the caller places the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoreChildFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens after inflation. A null parent with attachToParent true makes addView
        // throw NullPointerException.
        View root = inflater.inflate(R.layout.item_store_child_filter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoreChildFilterLayoutBinding bind(@NonNull View rootView) {
        // The id is kept in a local so the lookup and the error message use the same value.
        int id = R.id.tv_item;
        TextView tvItem = ViewBindings.findChildViewById(rootView, id);
        if (tvItem == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast after the child lookup, so a non-FrameLayout root fails with
        // ClassCastException only once tvItem has been found.
        return new ItemStoreChildFilterLayoutBinding((FrameLayout) rootView, tvItem);
    }
}
