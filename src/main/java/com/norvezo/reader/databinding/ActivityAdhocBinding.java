/*
 * Exposes the views of the activity_adhoc layout as public final fields, each set once through the
 * constructor. Instances come from the static bind and inflate methods, which pass
 * R.layout.activity_adhoc to ViewDataBinding and cast the result to this type. The overloads
 * without an Object argument call DataBindingUtil.getDefaultComponent, ignore what it returns, and
 * forward a null component to the deprecated overloads that accept one.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.R;
import com.norvezo.reader.ui.views.AnimatedButton;

public abstract class ActivityAdhocBinding extends ViewDataBinding {

    public final TextView adhocErrorMessage;
    public final AppBarLayout appbar;
    public final Spinner collectionmethod;
    public final FrameLayout fragmentHolder;
    public final EditText meterSerial;
    public final Spinner pulseWeight;
    public final TextView pulseWeightLabel;
    public final TextInputLayout pulseWeightWrapper;
    public final AnimatedButton readBtn;
    public final AnimatedButton returnmeterdetail;
    public final ImageButton scan;
    public final ScrollView scrollView;
    public final TextInputLayout serialWrapper;
    public final Toolbar toolbar;

    public static ActivityAdhocBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    /**
     * The default component fetched here is not used; null is what reaches the four-argument
     * inflate.
     */
    public static ActivityAdhocBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, (Object) null);
    }

    @Deprecated
    public static ActivityAdhocBinding bind(View view, Object obj) {
        return (ActivityAdhocBinding) ViewDataBinding.bind(obj, view, R.layout.activity_adhoc);
    }

    @Deprecated
    public static ActivityAdhocBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // With attachToParent true, the inflated root is added to viewGroup; with false, viewGroup
        // only supplies layout params and the root stays detached.
        return (ActivityAdhocBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_adhoc, viewGroup, attachToParent, obj);
    }

    public static ActivityAdhocBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Goes through the two-argument deprecated inflate, which uses no parent, so the root
        // starts detached.
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    public static ActivityAdhocBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivityAdhocBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_adhoc, (ViewGroup) null, false, obj);
    }

    /**
     * Constructor arguments map to fields by position, not by name. The first Spinner is
     * collectionmethod and the second pulseWeight, the first AnimatedButton is readBtn and the
     * second returnmeterdetail, and the first TextInputLayout is pulseWeightWrapper and the second
     * serialWrapper. scrollView2 and toolbar2 land in scrollView and toolbar.
     */
    public ActivityAdhocBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, AppBarLayout appBarLayout, Spinner spinner, FrameLayout frameLayout, EditText editText, Spinner spinner2, TextView textView2, TextInputLayout textInputLayout, AnimatedButton animatedButton, AnimatedButton animatedButton2, ImageButton imageButton, ScrollView scrollView2, TextInputLayout textInputLayout2, Toolbar toolbar2) {
        // Zero observable local fields, so the superclass tracks no observed data for this
        // binding.
        super(dataBindingComponent, view, 0);
        this.adhocErrorMessage = textView;
        this.appbar = appBarLayout;
        this.collectionmethod = spinner;
        this.fragmentHolder = frameLayout;
        this.meterSerial = editText;
        this.pulseWeight = spinner2;
        this.pulseWeightLabel = textView2;
        this.pulseWeightWrapper = textInputLayout;
        this.readBtn = animatedButton;
        this.returnmeterdetail = animatedButton2;
        this.scan = imageButton;
        this.scrollView = scrollView2;
        this.serialWrapper = textInputLayout2;
        this.toolbar = toolbar2;
    }
}
