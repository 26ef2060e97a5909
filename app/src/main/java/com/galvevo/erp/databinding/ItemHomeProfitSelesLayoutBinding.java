package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvevo.erp.R;
import com.galvevo.erp.v2.viewmodel.state.HomeViewModel;

/** Binding of item_home_profit_seles_layout, written from its caller ItemHomeProfitSelesLayoutBindingImpl (variable vm). */
public abstract class ItemHomeProfitSelesLayoutBinding extends ViewDataBinding {
    @NonNull public final View divider;
    @NonNull public final View divider2;
    @NonNull public final ImageView i1;
    @NonNull public final ImageView i2;
    @NonNull public final ImageView i3;
    @NonNull public final ImageView imageView2;
    @NonNull public final ImageView imageView21;
    @NonNull public final ImageView imageView23;
    @NonNull public final LinearLayout llOut;
    @NonNull public final TextView t1;
    @NonNull public final TextView textView11;
    @NonNull public final TextView textView12;
    @NonNull public final TextView textView13;
    @NonNull public final TextView textView133;
    @NonNull public final TextView textView14;
    @NonNull public final TextView textView141;
    @NonNull public final TextView textView143;
    @NonNull public final TextView textView15;
    @NonNull public final TextView textView151;
    @NonNull public final TextView textView153;
    @NonNull public final TextView textView16;

    @Bindable
    protected HomeViewModel mVm;

    protected ItemHomeProfitSelesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, View divider2,
            ImageView i1, ImageView i2, ImageView i3, ImageView imageView2, ImageView imageView21, ImageView imageView23, LinearLayout llOut,
            TextView t1, TextView textView11, TextView textView12, TextView textView13, TextView textView133, TextView textView14,
            TextView textView141, TextView textView143, TextView textView15, TextView textView151, TextView textView153, TextView textView16) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.divider2 = divider2;
        this.i1 = i1;
        this.i2 = i2;
        this.i3 = i3;
        this.imageView2 = imageView2;
        this.imageView21 = imageView21;
        this.imageView23 = imageView23;
        this.llOut = llOut;
        this.t1 = t1;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView133 = textView133;
        this.textView14 = textView14;
        this.textView141 = textView141;
        this.textView143 = textView143;
        this.textView15 = textView15;
        this.textView151 = textView151;
        this.textView153 = textView153;
        this.textView16 = textView16;
    }

    public abstract void setVm(@Nullable HomeViewModel vm);

    @Nullable
    public HomeViewModel getVm() {
        return mVm;
    }

    public static ItemHomeProfitSelesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemHomeProfitSelesLayoutBinding>inflateInternal(inflater, R.layout.item_home_profit_seles_layout, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
