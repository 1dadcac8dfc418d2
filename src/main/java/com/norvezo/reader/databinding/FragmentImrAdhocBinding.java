/*
 * Abstract data-binding holder for a layout with a scan button, a serial EditText and its
 * TextInputLayout wrapper. All four inflate overloads and both bind overloads reach the library
 * with the same layout id. The library builds the concrete implementation, which finds the three
 * views and passes them to the constructor.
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

public abstract class FragmentImrAdhocBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton imrScan;

    @NonNull
    public final EditText serial;

    @NonNull
    public final TextInputLayout serialWrapper;

    public FragmentImrAdhocBinding(DataBindingComponent _bindingComponent, View _root,
            ImageButton imrScan, EditText serial, TextInputLayout serialWrapper) {
        // The trailing 0 declares no observable fields to track, and the implementation's
        // onFieldChange returns false to match.
        super(_bindingComponent, _root, 0);
        this.imrScan = imrScan;
        this.serial = serial;
        this.serialWrapper = serialWrapper;
    }

    @NonNull
    public static FragmentImrAdhocBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was registered app-wide; passing
        // root with attachToRoot true adds the view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentImrAdhocBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentImrAdhocBinding) ViewDataBinding.inflateInternal(inflater, 2131492969, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentImrAdhocBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentImrAdhocBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned root is detached and no parent supplies its layout
        // params.
        return (FragmentImrAdhocBinding) ViewDataBinding.inflateInternal(inflater, 2131492969, null, false, component);
    }

    public static FragmentImrAdhocBinding bind(@NonNull View view) {
        // Only a view inflated from this layout fits, because the library chooses the binding
        // class by layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // binds an already inflated view of this layout
    @Deprecated
    public static FragmentImrAdhocBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentImrAdhocBinding) ViewDataBinding.bind(component, view, 2131492969);
    }
}
