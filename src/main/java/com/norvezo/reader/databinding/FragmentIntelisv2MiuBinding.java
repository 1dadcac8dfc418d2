/*
 * Abstract data-binding holder for a layout with a scan button, a serial field and a
 * LocalizableDecimalInput index field, each text field with its own TextInputLayout wrapper. The
 * inflate and bind overloads all route to the library with one fixed layout id. The concrete
 * implementation the library creates supplies the five located views through the constructor.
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
import com.norvezo.reader.ui.filter.LocalizableDecimalInput;

public abstract class FragmentIntelisv2MiuBinding extends ViewDataBinding {
    @NonNull
    public final LocalizableDecimalInput index;

    @NonNull
    public final TextInputLayout indexWrapper;

    @NonNull
    public final ImageButton scan;

    @NonNull
    public final EditText serial;

    @NonNull
    public final TextInputLayout serialWrapper;

    /**
     * The root comes first and the component fourth, unlike the field order; the two
     * TextInputLayout arguments share a type, so swapping indexWrapper and serialWrapper would
     * still compile but bind the wrong views.
     */
    public FragmentIntelisv2MiuBinding(View _root, EditText serial, ImageButton scan,
            DataBindingComponent _bindingComponent,
            TextInputLayout indexWrapper, TextInputLayout serialWrapper,
            LocalizableDecimalInput index) {
        // 0 observable fields, matching an implementation that ignores field changes.
        super(_bindingComponent, _root, 0);
        this.index = index;
        this.indexWrapper = indexWrapper;
        this.scan = scan;
        this.serial = serial;
        this.serialWrapper = serialWrapper;
    }

    @NonNull
    public static FragmentIntelisv2MiuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIntelisv2MiuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is only modified when attachToRoot is true; otherwise it just supplies layout
        // params.
        return (FragmentIntelisv2MiuBinding) ViewDataBinding.inflateInternal(inflater, 2131492970, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentIntelisv2MiuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIntelisv2MiuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentIntelisv2MiuBinding) ViewDataBinding.inflateInternal(inflater, 2131492970, null, false, component);
    }

    public static FragmentIntelisv2MiuBinding bind(@NonNull View view) {
        // Binds with the default component, which is null unless one was set app-wide.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // binds an already inflated view of this layout
    @Deprecated
    public static FragmentIntelisv2MiuBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentIntelisv2MiuBinding) ViewDataBinding.bind(component, view, 2131492970);
    }
}
