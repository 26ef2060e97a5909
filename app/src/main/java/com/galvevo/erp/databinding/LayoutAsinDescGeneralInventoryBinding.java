/*
 * Binds the inventory layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind, which finds each required child by id and passes all of
 * them to the private constructor. The nine public fields are all TextViews found under the root.
 * bind either fills every one of them or throws, so a returned instance never holds a null view.
 * The root must be a LinearLayout, because bind casts it to that type.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;

/**
 * 商品描述-总览-库存分布布局绑定类
 * 负责商品库存信息的展示，包括各类库存数据的显示
 */
public final class LayoutAsinDescGeneralInventoryBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. Callers add this view to a screen, not the
     * individual fields beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvInTheLibrary;

    @NonNull
    public final TextView tvNotSell;

    @NonNull
    public final TextView tvOnRoute;

    @NonNull
    public final TextView tvPlanStorage;

    @NonNull
    public final TextView tvSendGoods;

    @NonNull
    public final TextView tvStorehouse;

    @NonNull
    public final TextView tvSubtotal;

    @NonNull
    public final TextView tvVendibility;

    @NonNull
    public final TextView tvWarehouse;

    /**
     * Private, so bind is the only way to build an instance, and every argument has already passed
     * its null check there.
     */
    private LayoutAsinDescGeneralInventoryBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvInTheLibrary, @NonNull TextView tvNotSell,
            @NonNull TextView tvOnRoute, @NonNull TextView tvPlanStorage,
            @NonNull TextView tvSendGoods, @NonNull TextView tvStorehouse,
            @NonNull TextView tvSubtotal, @NonNull TextView tvVendibility,
            @NonNull TextView tvWarehouse) {
        this.rootView = rootView;
        this.tvInTheLibrary = tvInTheLibrary;
        this.tvNotSell = tvNotSell;
        this.tvOnRoute = tvOnRoute;
        this.tvPlanStorage = tvPlanStorage;
        this.tvSendGoods = tvSendGoods;
        this.tvStorehouse = tvStorehouse;
        this.tvSubtotal = tvSubtotal;
        this.tvVendibility = tvVendibility;
        this.tvWarehouse = tvWarehouse;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAsinDescGeneralInventoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAsinDescGeneralInventoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so bind receives the layout's own root rather than
        // the parent. Attaching is done by hand below, and when attachToParent is true the parent
        // must be non-null because it is dereferenced.
        View root = inflater.inflate(R.layout.layout_asin_desc_general_inventory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAsinDescGeneralInventoryBinding bind(@NonNull View rootView) {
        // 完整性检查
        int id;
        // Each step stores its id before searching, so breaking out of this labelled block leaves
        // id naming the first missing view in lookup order. For example, if tvInTheLibrary and
        // tvNotSell are found but tvOnRoute is not, the block exits with id equal to
        // R.id.tvOnRoute, and the six later views are never searched.
        missingId: {
            id = R.id.tvInTheLibrary;
            TextView tvInTheLibrary = ViewBindings.findChildViewById(rootView, id);
            if (tvInTheLibrary == null) {
                break missingId;
            }

            id = R.id.tvNotSell;
            TextView tvNotSell = ViewBindings.findChildViewById(rootView, id);
            if (tvNotSell == null) {
                break missingId;
            }

            id = R.id.tvOnRoute;
            TextView tvOnRoute = ViewBindings.findChildViewById(rootView, id);
            if (tvOnRoute == null) {
                break missingId;
            }

            id = R.id.tvPlanStorage;
            TextView tvPlanStorage = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanStorage == null) {
                break missingId;
            }

            id = R.id.tvSendGoods;
            TextView tvSendGoods = ViewBindings.findChildViewById(rootView, id);
            if (tvSendGoods == null) {
                break missingId;
            }

            id = R.id.tvStorehouse;
            TextView tvStorehouse = ViewBindings.findChildViewById(rootView, id);
            if (tvStorehouse == null) {
                break missingId;
            }

            id = R.id.tvSubtotal;
            TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtotal == null) {
                break missingId;
            }

            id = R.id.tvVendibility;
            TextView tvVendibility = ViewBindings.findChildViewById(rootView, id);
            if (tvVendibility == null) {
                break missingId;
            }

            id = R.id.tvWarehouse;
            TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
            if (tvWarehouse == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The cast throws ClassCastException if
            // the layout's root is not a LinearLayout.
            return new LayoutAsinDescGeneralInventoryBinding((LinearLayout) rootView, tvInTheLibrary,
                    tvNotSell, tvOnRoute, tvPlanStorage, tvSendGoods, tvStorehouse, tvSubtotal,
                    tvVendibility, tvWarehouse);
        }
        // getResourceName turns the numeric id into its full package:type/name form, so the
        // exception message names the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
