/*
 * Binds the overview's middle metrics layout to typed fields: a ConstraintLayout root, four
 * LinearLayout containers and five text views. Either inflate method builds the tree from the
 * layout resource and passes its root to bind. bind looks up the nine children by id in a fixed
 * order and gives them to the private constructor. If any view is absent, bind throws instead of
 * returning, so every field of a returned instance is non-null.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;

/**
 * 商品描述-总览-中间数据布局绑定类
 * 负责商品总览页面关键指标的展示，包括订单量、退款率、销售额和销量
 */
public final class LayoutAsinDescGeneralOverviewMiddelBinding implements ViewBinding {
    /**
     * Returned by getRoot; typed as ConstraintLayout because bind casts the root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutOrderVolume;

    @NonNull
    public final LinearLayout layoutRefundRate;

    @NonNull
    public final LinearLayout layoutSalesLimit;

    @NonNull
    public final LinearLayout layoutSalesVolume;

    @NonNull
    public final TextView tvData;

    @NonNull
    public final AppCompatTextView tvOrderVolume;

    @NonNull
    public final AppCompatTextView tvRefundRate;

    @NonNull
    public final AppCompatTextView tvSalesLimit;

    @NonNull
    public final AppCompatTextView tvSalesVolume;

    private LayoutAsinDescGeneralOverviewMiddelBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout layoutOrderVolume, @NonNull LinearLayout layoutRefundRate,
            @NonNull LinearLayout layoutSalesLimit, @NonNull LinearLayout layoutSalesVolume,
            @NonNull TextView tvData, @NonNull AppCompatTextView tvOrderVolume,
            @NonNull AppCompatTextView tvRefundRate, @NonNull AppCompatTextView tvSalesLimit,
            @NonNull AppCompatTextView tvSalesVolume) {
        this.rootView = rootView;
        this.layoutOrderVolume = layoutOrderVolume;
        this.layoutRefundRate = layoutRefundRate;
        this.layoutSalesLimit = layoutSalesLimit;
        this.layoutSalesVolume = layoutSalesVolume;
        this.tvData = tvData;
        this.tvOrderVolume = tvOrderVolume;
        this.tvRefundRate = tvRefundRate;
        this.tvSalesLimit = tvSalesLimit;
        this.tvSalesVolume = tvSalesVolume;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAsinDescGeneralOverviewMiddelBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching; the caller must add getRoot to
        // a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAsinDescGeneralOverviewMiddelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the returned view as the layout root. The parent, when given,
        // only supplies layout params, and attaching happens afterwards through addView, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_asin_desc_general_overview_middel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAsinDescGeneralOverviewMiddelBinding bind(@NonNull View rootView) {
        // 完整性检查
        int id;
        // The labelled block acts as an early exit. Any failed lookup breaks out with id still set
        // to the view just searched, and the code after the block reports that view. Lookups run
        // in the order written, so only the first missing id is reported even if several are
        // absent.
        missingId: {
            id = R.id.layoutOrderVolume;
            LinearLayout layoutOrderVolume = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrderVolume == null) {
                break missingId;
            }

            id = R.id.layoutRefundRate;
            LinearLayout layoutRefundRate = ViewBindings.findChildViewById(rootView, id);
            if (layoutRefundRate == null) {
                break missingId;
            }

            id = R.id.layoutSalesLimit;
            LinearLayout layoutSalesLimit = ViewBindings.findChildViewById(rootView, id);
            if (layoutSalesLimit == null) {
                break missingId;
            }

            id = R.id.layoutSalesVolume;
            LinearLayout layoutSalesVolume = ViewBindings.findChildViewById(rootView, id);
            if (layoutSalesVolume == null) {
                break missingId;
            }

            id = R.id.tvData;
            // tvData is declared as a plain TextView while the four value views below are
            // AppCompatTextView. findChildViewById returns whatever type the variable asks for, so
            // a view in the XML of a different class fails with ClassCastException here rather
            // than reaching the null check.
            TextView tvData = ViewBindings.findChildViewById(rootView, id);
            if (tvData == null) {
                break missingId;
            }

            id = R.id.tvOrderVolume;
            AppCompatTextView tvOrderVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderVolume == null) {
                break missingId;
            }

            id = R.id.tvRefundRate;
            AppCompatTextView tvRefundRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundRate == null) {
                break missingId;
            }

            id = R.id.tvSalesLimit;
            AppCompatTextView tvSalesLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvSalesLimit == null) {
                break missingId;
            }

            id = R.id.tvSalesVolume;
            AppCompatTextView tvSalesVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvSalesVolume == null) {
                break missingId;
            }

            // Only reached when all nine views were found. The cast fails if the layout's root
            // element is not a ConstraintLayout.
            return new LayoutAsinDescGeneralOverviewMiddelBinding((ConstraintLayout) rootView,
                    layoutOrderVolume, layoutRefundRate, layoutSalesLimit, layoutSalesVolume, tvData,
                    tvOrderVolume, tvRefundRate, tvSalesLimit, tvSalesVolume);
        }
        // The numeric id is converted to its resource name, for example package:id/tvSalesLimit
        // when that view is the first one missing, so the error is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
