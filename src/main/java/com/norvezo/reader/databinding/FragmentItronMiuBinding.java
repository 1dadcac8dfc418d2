/*
 * Abstract data-binding holder for a layout with a scan button and three EditTexts, crc, serial
 * and year, each paired with its TextInputLayout wrapper. The inflate and bind overloads route to
 * the library with one fixed layout id. The concrete implementation the library creates supplies
 * the seven located views to the constructor.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentItronMiuBinding extends ViewDataBinding {
    @NonNull
    public final EditText crc;

    @NonNull
    public final TextInputLayout crcWrapper;

    @NonNull
    public final ImageButton scan;

    @NonNull
    public final EditText serial;

    @NonNull
    public final TextInputLayout serialWrapper;

    @NonNull
    public final EditText year;

    @NonNull
    public final TextInputLayout yearWrapper;

    /**
     * Three EditTexts and three TextInputLayouts share types, so a call that swaps two of them
     * compiles yet binds the wrong view; the order follows the fields.
     */
    public FragmentItronMiuBinding(DataBindingComponent _bindingComponent, View _root,
            EditText crc, TextInputLayout crcWrapper, ImageButton scan, EditText serial,
            TextInputLayout serialWrapper, EditText year, TextInputLayout yearWrapper) {
        // The 0 declares no observable fields for the library to watch.
        super(_bindingComponent, _root, 0);
        this.crc = crc;
        this.crcWrapper = crcWrapper;
        this.scan = scan;
        this.serial = serial;
        this.serialWrapper = serialWrapper;
        this.year = year;
        this.yearWrapper = yearWrapper;
    }

    @NonNull
    public static FragmentItronMiuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless one was set app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentItronMiuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root only receives the inflated view when attachToRoot is true; otherwise it just
        // supplies layout params.
        return (FragmentItronMiuBinding) ViewDataBinding.inflateInternal(inflater, 2131492972, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentItronMiuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentItronMiuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentItronMiuBinding) ViewDataBinding.inflateInternal(inflater, 2131492972, null, false, component);
    }

    public static FragmentItronMiuBinding bind(@NonNull View view) {
        // The view should be a root inflated from this same layout, since the library looks up the
        // binding class by layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // binds an already inflated view of this layout
    @Deprecated
    public static FragmentItronMiuBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentItronMiuBinding) ViewDataBinding.bind(component, view, 2131492972);
    }
}
