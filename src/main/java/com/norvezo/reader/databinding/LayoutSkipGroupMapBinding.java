/*
 * Abstract data binding for a layout whose only named view is a MapView, exposed as
 * skipGroupMapView. The public inflate and bind methods pass a null component to the three
 * deprecated overloads. Those overloads call ViewDataBinding with one shared constant, and the
 * library returns a concrete subclass such as LayoutSkipGroupMapBindingImpl, whose constructor
 * fills the field.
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

import org.maplibre.android.maps.MapView;

@SuppressWarnings("unchecked")
public abstract class LayoutSkipGroupMapBinding extends ViewDataBinding {

    @NonNull
    public final MapView skipGroupMapView;

    /**
     * With attachToRoot false, root supplies layout parameters only and the new view is not added
     * to it.
     */
    @NonNull
    public static LayoutSkipGroupMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static LayoutSkipGroupMapBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static LayoutSkipGroupMapBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static LayoutSkipGroupMapBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // This constant must match the one in the other two deprecated overloads, or inflate and
        // bind would disagree on which binding they produce.
        return (LayoutSkipGroupMapBinding) ViewDataBinding.inflateInternal(inflater, 2131492995, root, attachToRoot, component);
    }

    @Deprecated
    public static LayoutSkipGroupMapBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (LayoutSkipGroupMapBinding) ViewDataBinding.inflateInternal(inflater, 2131492995, null, false, component);
    }

    @Deprecated
    public static LayoutSkipGroupMapBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (LayoutSkipGroupMapBinding) ViewDataBinding.bind(component, view, 2131492995);
    }

    public LayoutSkipGroupMapBinding(DataBindingComponent bindingComponent,
            View root,
            MapView skipGroupMapView) {
        // Declares zero observable field slots, which is why onFieldChange in the subclasses
        // handles no ids.
        super(bindingComponent, root, 0);
        this.skipGroupMapView = skipGroupMapView;
    }
}
