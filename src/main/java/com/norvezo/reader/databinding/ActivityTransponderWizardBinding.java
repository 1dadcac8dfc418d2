/*
 * Declares the abstract typed binding for the transponder wizard screen: seventeen non-null view
 * references of mixed widget types, plus a nullable view-model reference for subclasses to set. As
 * with the list binding, every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with one shared id and casts the result. Callers therefore get each view
 * as a typed field instead of looking it up.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.norvezo.reader.screens.transponders.wizard.TransponderWizardViewModel;
import com.norvezo.reader.ui.views.AnimatedButton;

public abstract class ActivityTransponderWizardBinding extends ViewDataBinding {

    @NonNull
    public final TextView addBluetoothDevice;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ListView bleDeviceList;

    /**
     * Two fields share the AppCompatSpinner type, bluetoothDevices and transponderTypes. Only the
     * constructor's parameter order keeps them apart, so swapping those arguments still compiles
     * but binds the wrong spinners.
     */
    @NonNull
    public final AppCompatSpinner bluetoothDevices;

    @NonNull
    public final TextView errorMessage;

    /**
     * The same holds for the two LinearLayout fields, the three TextViews and the two ImageViews:
     * each must be passed in its declared position, since the types alone do not tell them apart.
     */
    @NonNull
    public final LinearLayout macAddressContainer;

    @NonNull
    public final ImageView macAddressInfoIcon;

    @NonNull
    public final EditText macAddressManual;

    @NonNull
    public final LinearLayout macAddressModeSwitch;

    @NonNull
    public final TextView macAddressModeText;

    @NonNull
    public final ImageView macAddressScanIcon;

    @NonNull
    public final SwitchCompat macAddressSwitch;

    @NonNull
    public final ConstraintLayout relativeLayout;

    /**
     * AnimatedButton is a class of this app; this binding only holds the reference and calls
     * nothing on it.
     */
    @NonNull
    public final AnimatedButton scanButton;

    @NonNull
    public final CheckBox showAll;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatSpinner transponderTypes;

    /**
     * Stays null until a subclass's setViewModel stores a value; getViewModel returns it
     * unchanged.
     */
    public TransponderWizardViewModel mViewModel;

    public ActivityTransponderWizardBinding(DataBindingComponent _bindingComponent, View _root,
            TextView addBluetoothDevice, AppBarLayout appbar, ListView bleDeviceList,
            AppCompatSpinner bluetoothDevices, TextView errorMessage, LinearLayout macAddressContainer,
            ImageView macAddressInfoIcon, EditText macAddressManual, LinearLayout macAddressModeSwitch,
            TextView macAddressModeText, ImageView macAddressScanIcon, SwitchCompat macAddressSwitch,
            ConstraintLayout relativeLayout, AnimatedButton scanButton, CheckBox showAll, Toolbar toolbar,
            AppCompatSpinner transponderTypes) {
        // The count of observable local fields the base class tracks is 10 here, against 1 for the
        // list binding.
        super(_bindingComponent, _root, 10);
        this.addBluetoothDevice = addBluetoothDevice;
        this.appbar = appbar;
        this.bleDeviceList = bleDeviceList;
        this.bluetoothDevices = bluetoothDevices;
        this.errorMessage = errorMessage;
        this.macAddressContainer = macAddressContainer;
        this.macAddressInfoIcon = macAddressInfoIcon;
        this.macAddressManual = macAddressManual;
        this.macAddressModeSwitch = macAddressModeSwitch;
        this.macAddressModeText = macAddressModeText;
        this.macAddressScanIcon = macAddressScanIcon;
        this.macAddressSwitch = macAddressSwitch;
        this.relativeLayout = relativeLayout;
        this.scanButton = scanButton;
        this.showAll = showAll;
        this.toolbar = toolbar;
        this.transponderTypes = transponderTypes;
    }

    public abstract void setViewModel(@Nullable TransponderWizardViewModel viewModel);

    @Nullable
    public TransponderWizardViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityTransponderWizardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // The view is attached to root only when attachToRoot is true; root may be null, and then
        // nothing is attached.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ActivityTransponderWizardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast assumes this id yields this binding class; any other binding type makes it
        // throw ClassCastException.
        return (ActivityTransponderWizardBinding)ViewDataBinding.inflateInternal(inflater, 2131492922, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTransponderWizardBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the two-argument overload that takes an Object component, which inflates
        // with no parent and an attach flag of false.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ActivityTransponderWizardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityTransponderWizardBinding)ViewDataBinding.inflateInternal(inflater, 2131492922, null, false, component);
    }

    public static ActivityTransponderWizardBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // The view passed in must be the root of a layout with this id, because the base bind
        // finds the binding by that id before the cast.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityTransponderWizardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTransponderWizardBinding)ViewDataBinding.bind(component, view, 2131492922);
    }
}
