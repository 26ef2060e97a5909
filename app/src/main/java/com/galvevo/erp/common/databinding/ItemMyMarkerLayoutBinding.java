/*
 * Binds the views of the item_my_marker_layout layout, whose root is a FrameLayout holding three
 * plain View elements and three pairs of a TextView with a FontFamilyTextView beside it. Callers
 * get an instance only through inflate, which builds the view tree and passes it to bind, or
 * through bind on an existing tree. bind looks up all nine children by ID in a fixed order, and
 * the first one it cannot find ends the call with a NullPointerException naming that ID. The
 * private constructor sets each field once, so a binding always holds every view it declares.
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
import com.galvevo.erp.v2.ui.widget.FontFamilyTextView;

public final class ItemMyMarkerLayoutBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind casts the given view to FrameLayout, so a
     * root of any other type fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View iv1;

    @NonNull
    public final View iv2;

    @NonNull
    public final View iv3;

    @NonNull
    public final TextView tv1;

    /**
     * The view with ID tv1_val must be a FontFamilyTextView. The assignment in bind casts the
     * looked-up view, so a view of another class fails there.
     */
    @NonNull
    public final FontFamilyTextView tv1Val;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final FontFamilyTextView tv2Val;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final FontFamilyTextView tv3Val;

    private ItemMyMarkerLayoutBinding(@NonNull FrameLayout rootView, @NonNull View iv1,
                                      @NonNull View iv2, @NonNull View iv3, @NonNull TextView tv1,
                                      @NonNull FontFamilyTextView tv1Val, @NonNull TextView tv2,
                                      @NonNull FontFamilyTextView tv2Val, @NonNull TextView tv3,
                                      @NonNull FontFamilyTextView tv3Val) {
        this.rootView = rootView;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.tv1 = tv1;
        this.tv1Val = tv1Val;
        this.tv2 = tv2;
        this.tv2Val = tv2Val;
        this.tv3 = tv3;
        this.tv3Val = tv3Val;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attach set to false, so the inflated root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches on its own. The parent, when given, only supplies layout
        // parameters, and adding the root is done below. If attachToParent is true, the parent
        // must not be null.
        View root = inflater.inflate(R.layout.item_my_marker_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyMarkerLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and reaching
        // the throw with id still set to the view that was missing.
        missingId: {
        id = R.id.iv1;
        View iv1 = ViewBindings.findChildViewById(rootView, id);
        if (iv1 == null) {
            break missingId;
        }

        id = R.id.iv2;
        View iv2 = ViewBindings.findChildViewById(rootView, id);
        if (iv2 == null) {
            break missingId;
        }

        id = R.id.iv3;
        View iv3 = ViewBindings.findChildViewById(rootView, id);
        if (iv3 == null) {
            break missingId;
        }

        id = R.id.tv1;
        TextView tv1 = ViewBindings.findChildViewById(rootView, id);
        if (tv1 == null) {
            break missingId;
        }

        id = R.id.tv1_val;
        FontFamilyTextView tv1Val = ViewBindings.findChildViewById(rootView, id);
        if (tv1Val == null) {
            break missingId;
        }

        id = R.id.tv2;
        TextView tv2 = ViewBindings.findChildViewById(rootView, id);
        if (tv2 == null) {
            break missingId;
        }

        id = R.id.tv2_val;
        FontFamilyTextView tv2Val = ViewBindings.findChildViewById(rootView, id);
        if (tv2Val == null) {
            break missingId;
        }

        id = R.id.tv3;
        TextView tv3 = ViewBindings.findChildViewById(rootView, id);
        if (tv3 == null) {
            break missingId;
        }

        id = R.id.tv3_val;
        FontFamilyTextView tv3Val = ViewBindings.findChildViewById(rootView, id);
        if (tv3Val == null) {
            break missingId;
        }

        // Reached only once all nine lookups have succeeded.
        return new ItemMyMarkerLayoutBinding((FrameLayout) rootView, iv1, iv2, iv3, tv1, tv1Val, tv2,
                tv2Val, tv3, tv3Val);
        }
        // Turns the numeric ID into its resource name so the message shows which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
