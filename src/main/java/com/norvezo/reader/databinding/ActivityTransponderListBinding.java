/*
 * Declares the abstract typed binding for the transponder list screen. It holds three non-null
 * view references and a nullable view-model reference that subclasses fill in. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload ends in
 * ViewDataBinding.bind, all with the same integer id, and the result is cast to this type.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.norvezo.reader.model.TransponderListViewModel;

public abstract class ActivityTransponderListBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FragmentContainerView transponderList;

    /**
     * Holds whatever setViewModel last stored, and getViewModel returns it as is; it stays null
     * until a subclass stores a value.
     */
    public TransponderListViewModel mViewModel;

    public ActivityTransponderListBinding(DataBindingComponent _bindingComponent, View _root,
            AppBarLayout appbar, Toolbar toolbar, FragmentContainerView transponderList) {
        // The third argument is the count of observable local fields the base class tracks; the
        // single slot, numbered 0, is the one the implementation's onFieldChange handles.
        super(_bindingComponent, _root, 1);
        this.appbar = appbar;
        this.toolbar = toolbar;
        this.transponderList = transponderList;
    }

    public abstract void setViewModel(@Nullable TransponderListViewModel viewModel);

    @Nullable
    public TransponderListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityTransponderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component. If the id does not produce this binding type, the cast
        // in the four-argument overload throws ClassCastException.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ActivityTransponderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ActivityTransponderListBinding)ViewDataBinding.inflateInternal(inflater, 2131492921, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTransponderListBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the two-argument overload that takes an Object component, which inflates
        // with no parent and an attach flag of false.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ActivityTransponderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityTransponderListBinding)ViewDataBinding.inflateInternal(inflater, 2131492921, null, false, component);
    }

    public static ActivityTransponderListBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // The view must come from the layout with this binding's id, because the base bind looks
        // the binding up by that id before the cast.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityTransponderListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTransponderListBinding)ViewDataBinding.bind(component, view, 2131492921);
    }
}
