/*
 * Binds a small ConstraintLayout layout with one LineChartView and one description TextView,
 * exposed as final fields. The inflate overloads build the tree and pass it to bind, which looks
 * up both children and builds the object, or throws naming the first one absent.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.core.widegt.chart.LineChartView;
import com.galvevo.erp.R;

/**
 * 商品描述-其他图表布局绑定类
 * 包含折线图及数据说明文本
 */
public final class LayoutAsinDescOtherChartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LineChartView lineChart;

    @NonNull
    public final TextView tvDataDesc;

    private LayoutAsinDescOtherChartBinding(@NonNull ConstraintLayout rootView,
            @NonNull LineChartView lineChart, @NonNull TextView tvDataDesc) {
        this.rootView = rootView;
        this.lineChart = lineChart;
        this.tvDataDesc = tvDataDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAsinDescOtherChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAsinDescOtherChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so root is the layout's own top view; a non-null parent only supplies
        // its layout params.
        View root = inflater.inflate(R.layout.layout_asin_desc_other_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAsinDescOtherChartBinding bind(@NonNull View rootView) {
        // 完整性检查
        int id;
        // lineChart is searched first, then tvDataDesc. If lineChart is missing, id stays
        // R.id.lineChart and tvDataDesc is never looked up; if only tvDataDesc is missing, id is
        // R.id.tvDataDesc.
        missingId: {
            id = R.id.lineChart;
            LineChartView lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.tvDataDesc;
            TextView tvDataDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDataDesc == null) {
                break missingId;
            }

            return new LayoutAsinDescOtherChartBinding((ConstraintLayout) rootView, lineChart,
                    tvDataDesc);
        }
        // The resource name of the id left by the failed step goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
