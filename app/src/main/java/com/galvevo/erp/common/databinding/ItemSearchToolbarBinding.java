/*
 * Binds the toolbar layout item_search_toolbar. The inflate overloads create the view tree and
 * pass it to bind, which resolves five required children in a fixed order and builds the instance
 * only when all are found. A labelled block sends any missing child to one shared error path,
 * which reports the first absent id.
 */
package com.galvevo.erp.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.common.R;

/**
 * Holds the ConstraintLayout root and five child views. All are non-null once bind returns.
 */
public final class ItemSearchToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fl2;

    @NonNull
    public final FrameLayout flLeft;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final TextView tvTitleName;

    private ItemSearchToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fl2,
                                     @NonNull FrameLayout flLeft, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
                                     @NonNull TextView tvTitleName) {
        this.rootView = rootView;
        this.fl2 = fl2;
        this.flLeft = flLeft;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.tvTitleName = tvTitleName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added only when requested. parent must be non-null in that case,
        // or addView throws.
        View root = inflater.inflate(R.layout.item_search_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchToolbarBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Each break skips the constructor and falls to the throw below, with id holding the
        // failed lookup. For example, if fl2 and fl_left are found but ivBack is not, id is
        // R.id.ivBack and the message names ivBack.
        missingId: {
        id = R.id.fl2;
        FrameLayout fl2 = ViewBindings.findChildViewById(rootView, id);
        if (fl2 == null) {
            break missingId;
        }

        id = R.id.fl_left;
        FrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
        if (flLeft == null) {
            break missingId;
        }

        id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
            break missingId;
        }

        id = R.id.ivSearch;
        ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
        if (ivSearch == null) {
            break missingId;
        }

        id = R.id.tvTitleName;
        TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
        if (tvTitleName == null) {
            break missingId;
        }

        // Reached only when all five lookups succeed; the root's cast to ConstraintLayout happens
        // here.
        return new ItemSearchToolbarBinding((ConstraintLayout) rootView, fl2, flLeft, ivBack,
                ivSearch, tvTitleName);
        }
        // Runs only after a break, so id is always a lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
