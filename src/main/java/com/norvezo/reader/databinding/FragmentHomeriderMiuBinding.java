/*
 * Abstract data-binding holder for a layout with a scan button, a serial EditText and the
 * TextInputLayout around it. Every inflate and bind overload ends in the library's inflateInternal
 * or bind with one fixed layout id. The library then builds the concrete implementation, which
 * locates the three views and passes them to the constructor.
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

public abstract class FragmentHomeriderMiuBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton scan;

    @NonNull
    public final EditText serial;

    @NonNull
    public final TextInputLayout serialWrapper;

    public FragmentHomeriderMiuBinding(DataBindingComponent _bindingComponent, View _root,
            ImageButton scan, EditText serial, TextInputLayout serialWrapper) {
        // The 0 is the number of observable fields tracked, which fits an implementation whose
        // onFieldChange returns false.
        super(_bindingComponent, _root, 0);
        this.scan = scan;
        this.serial = serial;
        this.serialWrapper = serialWrapper;
    }

    @NonNull
    public static FragmentHomeriderMiuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the library's default component, which is null unless one was set
        // app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeriderMiuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentHomeriderMiuBinding) ViewDataBinding.inflateInternal(inflater, 2131492967, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeriderMiuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeriderMiuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the layout's root params are not resolved and the returned view stays
        // detached until the caller adds it.
        return (FragmentHomeriderMiuBinding) ViewDataBinding.inflateInternal(inflater, 2131492967, null, false, component);
    }

    public static FragmentHomeriderMiuBinding bind(@NonNull View view) {
        // The view must be the root inflated from this same layout, since the library picks the
        // binding class by layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // binds an already inflated view of this layout
    @Deprecated
    public static FragmentHomeriderMiuBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHomeriderMiuBinding) ViewDataBinding.bind(component, view, 2131492967);
    }
}
