/*
 * Declares the typed face of the fixed-network ad hoc entry layout: a scan ImageButton plus a
 * serial EditText and a LocalizableDecimalInput index, each paired with a TextInputLayout wrapper.
 * It registers no observable fields and no variables. Each static inflate and bind overload
 * reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id and
 * casts the result to this type.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.ui.filter.LocalizableDecimalInput;

public abstract class FragmentFixednetworkAdhocMiuBinding extends ViewDataBinding {
    public final ImageButton fixednetworkscan;
    public final LocalizableDecimalInput index;
    public final TextInputLayout indexWrapper;
    public final EditText serial;
    public final TextInputLayout serialWrapper;

    /**
     * The parameter order is root, serial, fixednetworkscan, bindingComponent, indexWrapper,
     * serialWrapper, index. This matches neither the field order nor the component-then-root order
     * of the other binding constructors, so a subclass must pass its views in exactly this
     * sequence.
     */
    public FragmentFixednetworkAdhocMiuBinding(View root, EditText serial,
        ImageButton fixednetworkscan, DataBindingComponent bindingComponent,
        TextInputLayout indexWrapper, TextInputLayout serialWrapper, LocalizableDecimalInput index) {
        // Zero local field slots, since the layout observes nothing.
        super(bindingComponent, root, 0);
        this.fixednetworkscan = fixednetworkscan;
        this.index = index;
        this.indexWrapper = indexWrapper;
        this.serial = serial;
        this.serialWrapper = serialWrapper;
    }

    public static FragmentFixednetworkAdhocMiuBinding inflate(LayoutInflater inflater,
                                                              ViewGroup root,
                                                              boolean attachToRoot) {
        // The fetched default component is discarded, and null goes on as the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static FragmentFixednetworkAdhocMiuBinding inflate(LayoutInflater inflater,
                                                              ViewGroup root,
                                                              boolean attachToRoot,
                                                              Object dataBindingComponent) {
        // The cast relies on layout id 2131492966 producing this binding type; every overload in
        // this class uses the same id.
        return (FragmentFixednetworkAdhocMiuBinding) ViewDataBinding.inflateInternal(inflater, 2131492966, root, attachToRoot, dataBindingComponent);
    }

    public static FragmentFixednetworkAdhocMiuBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static FragmentFixednetworkAdhocMiuBinding inflate(LayoutInflater inflater,
                                                              Object dataBindingComponent) {
        return (FragmentFixednetworkAdhocMiuBinding) ViewDataBinding.inflateInternal(inflater, 2131492966, null, false, dataBindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout rather than inflating a new one.
     */
    public static FragmentFixednetworkAdhocMiuBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static FragmentFixednetworkAdhocMiuBinding bind(View view,
                                                           Object dataBindingComponent) {
        return (FragmentFixednetworkAdhocMiuBinding)ViewDataBinding.bind(dataBindingComponent, view, 2131492966);
    }
}
