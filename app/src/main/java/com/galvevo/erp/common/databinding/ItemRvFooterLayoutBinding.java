/*
 * Binds the list-footer layout item_rv_footer_layout, exposing its FrameLayout root and the
 * tvNoMoreData text view. inflate creates the view unattached, adds it to a parent on request, and
 * calls bind, which resolves the child or throws a NullPointerException naming the missing id.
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
 * 视图绑定类
 */
public final class ItemRvFooterLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found by the id tv_no_more_data anywhere under the root, not only among direct children.
     */
    @NonNull
    public final TextView tvNoMoreData;

    private ItemRvFooterLayoutBinding(@NonNull FrameLayout rootView,
                                      @NonNull TextView tvNoMoreData) {
        this.rootView = rootView;
        this.tvNoMoreData = tvNoMoreData;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_rv_footer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvFooterLayoutBinding bind(@NonNull View rootView) {
        // The id stays in a local so the same value serves both the lookup and the error message.
        int id = R.id.tv_no_more_data;
        TextView tvNoMoreData = ViewBindings.findChildViewById(rootView, id);
        if (tvNoMoreData == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after the child is found, so a missing child is reported before a
        // wrong root type.
        return new ItemRvFooterLayoutBinding((FrameLayout) rootView, tvNoMoreData);
    }
}
