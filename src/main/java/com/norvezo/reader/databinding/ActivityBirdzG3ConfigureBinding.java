/*
 * Gives an activity typed access to the views of the activity_birdz_g3_configure layout and holds
 * a BirdzG3ConfigureViewModel. The static bind and inflate methods pass that layout id to
 * ViewDataBinding and cast the result, and the concrete subclass supplies every view reference
 * through the constructor. setViewModel is abstract, so what happens when a model is assigned is
 * up to the subclass, while getViewModel only reads mViewModel.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.norvezo.reader.R;
import com.norvezo.reader.ui.views.AnimatedButton;
import com.norvezo.reader.viewmodel.BirdzG3ConfigureViewModel;

public abstract class ActivityBirdzG3ConfigureBinding extends ViewDataBinding {

    public final AppBarLayout appbar;
    public final AppCompatSpinner configProfile;
    public final AnimatedButton configure;
    public final TextView errorText;
    public final TextView homeriderConfigureHeader;
    public final TextInputEditText index;
    public final TextView indexError;
    public final AppCompatSpinner pulseWeight;
    public final TextView pulseWeightError;
    public final ScrollView scrollView;
    public final AnimatedButton skipConfigure;
    public final TextView skipconfigurationdesc;
    public final TextView skipconfigurationlabel;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView8;
    public final Toolbar toolbar;
    public final View view3;
    /**
     * Public and not final, so it stays null until something assigns it; getViewModel returns
     * whatever was last stored here.
     */
    public BirdzG3ConfigureViewModel mViewModel;

    public static ActivityBirdzG3ConfigureBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    public static ActivityBirdzG3ConfigureBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, (Object) null);
    }

    @Deprecated
    public static ActivityBirdzG3ConfigureBinding bind(View view, Object obj) {
        // Deprecated path that takes a DataBindingComponent as an Object; the non-deprecated bind
        // passes null here.
        return (ActivityBirdzG3ConfigureBinding) ViewDataBinding.bind(obj, view, R.layout.activity_birdz_g3_configure);
    }

    @Deprecated
    public static ActivityBirdzG3ConfigureBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (ActivityBirdzG3ConfigureBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_birdz_g3_configure, viewGroup, attachToParent, obj);
    }

    public static ActivityBirdzG3ConfigureBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    public static ActivityBirdzG3ConfigureBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // A null parent with attachToParent false leaves the returned root detached from any
        // container.
        return (ActivityBirdzG3ConfigureBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_birdz_g3_configure, (ViewGroup) null, false, obj);
    }

    /**
     * Arguments bind to fields by position, and their numbered names are offset from the field
     * names. textView7 goes to textView2, textView8 to textView3 and textView9 to textView8, while
     * the parameter textView2 becomes homeriderConfigureHeader. Keep this order when adding views.
     */
    public ActivityBirdzG3ConfigureBinding(DataBindingComponent dataBindingComponent, View view, AppBarLayout appBarLayout, AppCompatSpinner appCompatSpinner, AnimatedButton animatedButton, TextView textView, TextView textView2, TextInputEditText textInputEditText, TextView textView3, AppCompatSpinner appCompatSpinner2, TextView textView4, ScrollView scrollView2, AnimatedButton animatedButton2, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, Toolbar toolbar2, View view2) {
        // The 7 tells the superclass how many observable local fields it tracks for change
        // listeners.
        super(dataBindingComponent, view, 7);
        this.appbar = appBarLayout;
        this.configProfile = appCompatSpinner;
        this.configure = animatedButton;
        this.errorText = textView;
        this.homeriderConfigureHeader = textView2;
        this.index = textInputEditText;
        this.indexError = textView3;
        this.pulseWeight = appCompatSpinner2;
        this.pulseWeightError = textView4;
        this.scrollView = scrollView2;
        this.skipConfigure = animatedButton2;
        this.skipconfigurationdesc = textView5;
        this.skipconfigurationlabel = textView6;
        this.textView2 = textView7;
        this.textView3 = textView8;
        this.textView8 = textView9;
        this.toolbar = toolbar2;
        this.view3 = view2;
    }

    public BirdzG3ConfigureViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Declared abstract, so every concrete subclass must implement it; nothing in this class
     * writes mViewModel.
     */
    public abstract void setViewModel(BirdzG3ConfigureViewModel birdzG3ConfigureViewModel);
}
