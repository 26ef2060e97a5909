/*
 * Binds the listing page's middle layout to typed fields: three LinearLayout containers, a
 * RadioGroup with three RadioButtons, and four text views under a ConstraintLayout root. Both
 * inflate overloads end in bind, which finds eleven views by id in a fixed order and passes them
 * to the private constructor. A missing view stops bind with an exception naming its id, so a
 * returned instance always has all eleven fields set. bind checks only that each view exists with
 * the declared type, not where it sits in the tree.
 */
package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.R;

/**
 * 商品描述-Listing布局绑定类
 * 负责商品Listing页面中间部分的布局绑定，展示商品评论、评分和排名信息
 */
public final class LayoutAsinDescListingMiddelBinding implements ViewBinding {
    /**
     * The view getRoot returns and the one a caller attaches; the other fields are descendants
     * found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutComments;

    @NonNull
    public final LinearLayout layoutNewRank;

    @NonNull
    public final LinearLayout layoutScore;

    @NonNull
    public final RadioButton rbCurrentMonth;

    @NonNull
    public final RadioButton rbSevenDays;

    @NonNull
    public final RadioButton rbThirtyDays;

    /**
     * rgSelect and the three RadioButtons are looked up separately by id, so nothing here confirms
     * that the buttons are children of this group.
     */
    @NonNull
    public final RadioGroup rgSelect;

    @NonNull
    public final AppCompatTextView tvComments;

    @NonNull
    public final TextView tvData;

    @NonNull
    public final AppCompatTextView tvNewRank;

    @NonNull
    public final AppCompatTextView tvScore;

    /**
     * Private constructor that just stores the references. Instances come only from bind, which
     * supplies every argument only after its lookup returned non-null.
     */
    private LayoutAsinDescListingMiddelBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout layoutComments, @NonNull LinearLayout layoutNewRank,
            @NonNull LinearLayout layoutScore, @NonNull RadioButton rbCurrentMonth,
            @NonNull RadioButton rbSevenDays, @NonNull RadioButton rbThirtyDays,
            @NonNull RadioGroup rgSelect, @NonNull AppCompatTextView tvComments,
            @NonNull TextView tvData, @NonNull AppCompatTextView tvNewRank,
            @NonNull AppCompatTextView tvScore) {
        this.rootView = rootView;
        this.layoutComments = layoutComments;
        this.layoutNewRank = layoutNewRank;
        this.layoutScore = layoutScore;
        this.rbCurrentMonth = rbCurrentMonth;
        this.rbSevenDays = rbSevenDays;
        this.rbThirtyDays = rbThirtyDays;
        this.rgSelect = rgSelect;
        this.tvComments = tvComments;
        this.tvData = tvData;
        this.tvNewRank = tvNewRank;
        this.tvScore = tvScore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAsinDescListingMiddelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAsinDescListingMiddelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that root is the layout's own top view, which bind
        // needs. Manual attaching follows, and attachToParent true with a null parent would fail
        // at addView.
        View root = inflater.inflate(R.layout.layout_asin_desc_listing_middel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAsinDescListingMiddelBinding bind(@NonNull View rootView) {
        // 完整性检查
        int id;
        // Each lookup sets id first, then breaks out of this block if the view is null. The id of
        // the first missing view therefore reaches the error below. For instance, if rbSevenDays
        // is absent, the block exits after layoutComments, layoutNewRank, layoutScore and
        // rbCurrentMonth were found. id then equals R.id.rbSevenDays, and the remaining six views
        // are not searched.
        missingId: {
            id = R.id.layoutComments;
            LinearLayout layoutComments = ViewBindings.findChildViewById(rootView, id);
            if (layoutComments == null) {
                break missingId;
            }

            id = R.id.layoutNewRank;
            LinearLayout layoutNewRank = ViewBindings.findChildViewById(rootView, id);
            if (layoutNewRank == null) {
                break missingId;
            }

            id = R.id.layoutScore;
            LinearLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
            if (layoutScore == null) {
                break missingId;
            }

            id = R.id.rbCurrentMonth;
            // The variable's declared type decides the cast inside findChildViewById. A view of
            // another class in the XML raises ClassCastException here instead of breaking to the
            // missing-id path.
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

            id = R.id.tvComments;
            AppCompatTextView tvComments = ViewBindings.findChildViewById(rootView, id);
            if (tvComments == null) {
                break missingId;
            }

            id = R.id.tvData;
            TextView tvData = ViewBindings.findChildViewById(rootView, id);
            if (tvData == null) {
                break missingId;
            }

            id = R.id.tvNewRank;
            AppCompatTextView tvNewRank = ViewBindings.findChildViewById(rootView, id);
            if (tvNewRank == null) {
                break missingId;
            }

            id = R.id.tvScore;
            AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            // All eleven lookups succeeded. The root is cast to ConstraintLayout, which throws
            // ClassCastException if the layout's top element is a different class.
            return new LayoutAsinDescListingMiddelBinding((ConstraintLayout) rootView, layoutComments,
                    layoutNewRank, layoutScore, rbCurrentMonth, rbSevenDays, rbThirtyDays, rgSelect,
                    tvComments, tvData, tvNewRank, tvScore);
        }
        // getResourceName turns the numeric id into its full package:type/name string. The message
        // then names the missing view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
