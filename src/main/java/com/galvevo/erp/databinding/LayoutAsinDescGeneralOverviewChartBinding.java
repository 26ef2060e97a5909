/*
 * Binds a ConstraintLayout-rooted trend layout made of a LineChartView, a RadioGroup with three
 * RadioButtons and one TextView, and exposes each one as a final field. The inflate overloads
 * build the view tree and pass it to bind, which resolves all six children in a fixed order before
 * calling the private constructor. Callers then feed data to lineChart and listen on the radio
 * controls through these fields.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.core.widegt.chart.LineChartView;
import com.galvevo.erp.R;

/**
 * 商品描述-总览-趋势图布局绑定类
 * 包含折线图及近七天、近三十天、本月的时间选择
 */
public final class LayoutAsinDescGeneralOverviewChartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LineChartView lineChart;

    @NonNull
    public final RadioButton rbCurrentMonth;

    @NonNull
    public final RadioButton rbSevenDays;

    @NonNull
    public final RadioButton rbThirtyDays;

    @NonNull
    public final RadioGroup rgSelect;

    @NonNull
    public final TextView tvChartVolume;

    /**
     * Only bind calls this, and only after every argument has been found non-null.
     */
    private LayoutAsinDescGeneralOverviewChartBinding(@NonNull ConstraintLayout rootView,
            @NonNull LineChartView lineChart, @NonNull RadioButton rbCurrentMonth,
            @NonNull RadioButton rbSevenDays, @NonNull RadioButton rbThirtyDays,
            @NonNull RadioGroup rgSelect, @NonNull TextView tvChartVolume) {
        this.rootView = rootView;
        this.lineChart = lineChart;
        this.rbCurrentMonth = rbCurrentMonth;
        this.rbSevenDays = rbSevenDays;
        this.rbThirtyDays = rbThirtyDays;
        this.rgSelect = rgSelect;
        this.tvChartVolume = tvChartVolume;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAsinDescGeneralOverviewChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAsinDescGeneralOverviewChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, root is the layout's own top view, which bind then casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.layout_asin_desc_general_overview_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAsinDescGeneralOverviewChartBinding bind(@NonNull View rootView) {
        // 完整性检查
        int id;
        // Lookups run in the order lineChart, rbCurrentMonth, rbSevenDays, rbThirtyDays, rgSelect,
        // tvChartVolume. The first null ends the block with id still holding that view's id. For
        // example, if only rgSelect is absent, the four views before it are found, id equals
        // R.id.rgSelect, and tvChartVolume is never searched.
        missingId: {
            id = R.id.lineChart;
            // The generic lookup result is cast by this assignment, so a view with this id that is
            // not a LineChartView throws ClassCastException here rather than breaking out.
            LineChartView lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.rbCurrentMonth;
            RadioButton rbCurrentMonth = ViewBindings.findChildViewById(rootView, id);
            if (rbCurrentMonth == null) {
                break missingId;
            }

            id = R.id.rbSevenDays;
            RadioButton rbSevenDays = ViewBindings.findChildViewById(rootView, id);
            if (rbSevenDays == null) {
                break missingId;
            }

            id = R.id.rbThirtyDays;
            RadioButton rbThirtyDays = ViewBindings.findChildViewById(rootView, id);
            if (rbThirtyDays == null) {
                break missingId;
            }

            id = R.id.rgSelect;
            RadioGroup rgSelect = ViewBindings.findChildViewById(rootView, id);
            if (rgSelect == null) {
                break missingId;
            }

            id = R.id.tvChartVolume;
            TextView tvChartVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvChartVolume == null) {
                break missingId;
            }

            // Every lookup has passed by this point, so the constructor's @NonNull fields hold;
            // the root itself must be a ConstraintLayout.
            return new LayoutAsinDescGeneralOverviewChartBinding((ConstraintLayout) rootView, lineChart,
                    rbCurrentMonth, rbSevenDays, rbThirtyDays, rgSelect, tvChartVolume);
        }
        // Converts the id captured at the failed step into its resource name, so the exception
        // says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
