/*
 * Base binding for the fragment_manual_adhoc layout, holding a localizable decimal index input and
 * its text-input wrapper. The overloads without a component argument call the default-component
 * lookup, discard its result and pass null to the deprecated overloads. Those deprecated overloads
 * do the inflating or binding against fragment_manual_adhoc and cast the result to this type.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.R;
import com.norvezo.reader.ui.filter.LocalizableDecimalInput;

public abstract class FragmentManualAdhocBinding extends ViewDataBinding {
    @NonNull
    public final LocalizableDecimalInput index;
    @NonNull
    public final TextInputLayout indexWrapper;

    public FragmentManualAdhocBinding(DataBindingComponent _bindingComponent, View _root,
            LocalizableDecimalInput index, TextInputLayout indexWrapper) {
        // The 0 means this binding registers no observable fields.
        super(_bindingComponent, _root, 0);
        this.index = index;
        this.indexWrapper = indexWrapper;
    }

    @NonNull
    public static FragmentManualAdhocBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentManualAdhocBinding inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (FragmentManualAdhocBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_manual_adhoc, null, false, _bindingComponent);
    }

    @NonNull
    public static FragmentManualAdhocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FragmentManualAdhocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, Object _bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; root may be null only when
        // attachToRoot is false.
        return (FragmentManualAdhocBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_manual_adhoc, root, attachToRoot, _bindingComponent);
    }

    public static FragmentManualAdhocBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentManualAdhocBinding bind(@NonNull View view, Object _bindingComponent) {
        // Binds a view already inflated from fragment_manual_adhoc instead of inflating a new one.
        return (FragmentManualAdhocBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_manual_adhoc);
    }
}
