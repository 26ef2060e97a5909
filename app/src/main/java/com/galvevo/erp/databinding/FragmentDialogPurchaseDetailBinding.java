/*
 * Finds the child views of the fragment_dialog_purchase_detail tree by id and holds them with its
 * ConstraintLayout root. inflate creates the tree detached, adds it to parent when asked, and
 * passes it to bind. bind looks the ids up in a fixed order and throws on the first one it cannot
 * find, so a binding exists only when all six views are present.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;

public final class FragmentDialogPurchaseDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class under id l1 is accepted.
     */
    @NonNull
    public final View l1;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView t1;

    @NonNull
    public final TextView t2;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    private FragmentDialogPurchaseDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View l1,
            @NonNull RecyclerView recyclerView, @NonNull TextView t1, @NonNull TextView t2,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.l1 = l1;
        this.recyclerView = recyclerView;
        this.t1 = t1;
        this.t2 = t2;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so root is the layout's own root view; parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.fragment_dialog_purchase_detail, parent, false);
        if (attachToParent) {
            // attachToParent with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogPurchaseDetailBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // Each lookup sets id before searching, so a break carries the failing id out of the
        // block.
        missingId: {
            // Checked first; if several views are missing, only the earliest in this order is
            // reported.
            id = R.id.l1;
            View l1 = ViewBindings.findChildViewById(rootView, id);
            if (l1 == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.t1;
            TextView t1 = ViewBindings.findChildViewById(rootView, id);
            if (t1 == null) {
                break missingId;
            }

            id = R.id.t2;
            TextView t2 = ViewBindings.findChildViewById(rootView, id);
            if (t2 == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // Checked last; if tvCancel and tvConfirm were both missing, the error would name
            // tvCancel.
            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the cast expects the layout root to be a
            // ConstraintLayout.
            return new FragmentDialogPurchaseDetailBinding((ConstraintLayout) rootView, l1,
                    recyclerView, t1, t2, tvCancel, tvConfirm);
        }
        // Turns the failing id into its full resource name, e.g. com.galvevo.erp:id/t2, for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
