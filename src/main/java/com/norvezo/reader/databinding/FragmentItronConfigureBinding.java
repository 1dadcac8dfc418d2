/*
 * Abstract data-binding holder for a layout with thirteen views: four TextViews, an EditText and a
 * LocalizableDecimalInput each with a TextInputLayout, two Spinners, an ImageButton and two
 * AnimatedButtons. The inflate and bind overloads all route to the library with one fixed layout
 * id. The concrete implementation the library creates passes the located views to the constructor
 * in the same order as the fields.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.ui.filter.LocalizableDecimalInput;
import com.norvezo.reader.ui.views.AnimatedButton;

public abstract class FragmentItronConfigureBinding extends ViewDataBinding {
    @NonNull
    public final AnimatedButton configure;

    @NonNull
    public final LocalizableDecimalInput index;

    @NonNull
    public final TextInputLayout indexWrapper;

    @NonNull
    public final TextView itronConfigureHeader;

    @NonNull
    public final EditText meterSerial;

    @NonNull
    public final TextInputLayout meterSerialWrapper;

    @NonNull
    public final Spinner profile;

    @NonNull
    public final TextView profileLabel;

    @NonNull
    public final Spinner resetHistory;

    @NonNull
    public final ImageButton scan;

    @NonNull
    public final AnimatedButton skipconfiguration;

    @NonNull
    public final TextView skipconfigurationdesc;

    @NonNull
    public final TextView skipconfigurationlabel;

    /**
     * Views follow the field order; the TextViews, Spinners, AnimatedButtons and TextInputLayouts
     * each share a type, so a misordered call still compiles but wires the wrong view to a field.
     */
    public FragmentItronConfigureBinding(DataBindingComponent _bindingComponent, View _root,
            AnimatedButton configure, LocalizableDecimalInput index,
            TextInputLayout indexWrapper, TextView itronConfigureHeader, EditText meterSerial,
            TextInputLayout meterSerialWrapper, Spinner profile, TextView profileLabel,
            Spinner resetHistory, ImageButton scan, AnimatedButton skipconfiguration,
            TextView skipconfigurationdesc, TextView skipconfigurationlabel) {
        // 0 means no observable fields are tracked for this layout.
        super(_bindingComponent, _root, 0);
        this.configure = configure;
        this.index = index;
        this.indexWrapper = indexWrapper;
        this.itronConfigureHeader = itronConfigureHeader;
        this.meterSerial = meterSerial;
        this.meterSerialWrapper = meterSerialWrapper;
        this.profile = profile;
        this.profileLabel = profileLabel;
        this.resetHistory = resetHistory;
        this.scan = scan;
        this.skipconfiguration = skipconfiguration;
        this.skipconfigurationdesc = skipconfigurationdesc;
        this.skipconfigurationlabel = skipconfigurationlabel;
    }

    @NonNull
    public static FragmentItronConfigureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one was set app-wide; with attachToRoot false, root
        // only lends layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentItronConfigureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both the attach flag and the component pass straight through; the cast relies on the
        // library mapping this layout id to a subclass of this type.
        return (FragmentItronConfigureBinding) ViewDataBinding.inflateInternal(inflater, 2131492971, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentItronConfigureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentItronConfigureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Returns a detached root with no parent layout params applied.
        return (FragmentItronConfigureBinding) ViewDataBinding.inflateInternal(inflater, 2131492971, null, false, component);
    }

    public static FragmentItronConfigureBinding bind(@NonNull View view) {
        // The view must come from this same layout, since the library selects the binding class by
        // layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // binds an already inflated view of this layout
    @Deprecated
    public static FragmentItronConfigureBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentItronConfigureBinding) ViewDataBinding.bind(component, view, 2131492971);
    }
}
