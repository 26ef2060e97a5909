package com.galvevo.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevo.erp.R;

/** Binding of item_home_country_store_dialog, written from its caller HomeCountryStoreDialog (no variables). */
public abstract class ItemHomeCountryStoreDialogBinding extends ViewDataBinding {
    @NonNull public final EditText etSearch;
    @NonNull public final ImageView ivClose;
    @NonNull public final ImageView ivSearchClear;
    @NonNull public final LinearLayout llBg1;
    @NonNull public final LinearLayout llBg2;
    @NonNull public final RecyclerView rvCountry;
    @NonNull public final RecyclerView rvStory;
    @NonNull public final SwitchCompat switchButton;
    @NonNull public final TextView tvCancel;
    @NonNull public final TextView tvConfirm;

    protected ItemHomeCountryStoreDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, ImageView ivClose, ImageView ivSearchClear, LinearLayout llBg1, LinearLayout llBg2, RecyclerView rvCountry, RecyclerView rvStory, SwitchCompat switchButton, TextView tvCancel, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivClose = ivClose;
        this.ivSearchClear = ivSearchClear;
        this.llBg1 = llBg1;
        this.llBg2 = llBg2;
        this.rvCountry = rvCountry;
        this.rvStory = rvStory;
        this.switchButton = switchButton;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    public static ItemHomeCountryStoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemHomeCountryStoreDialogBinding>inflateInternal(inflater, R.layout.item_home_country_store_dialog, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
