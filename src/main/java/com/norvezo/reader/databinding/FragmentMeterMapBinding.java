/*
 * Typed view holder for the fragment_meter_map layout. It holds the LinearLayout container and the
 * MapLibre MapView inside it, and declares no data variables. The static factories inflate or bind
 * through ViewDataBinding, and FragmentMeterMapBindingImpl fills the two fields from the mapped
 * views.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.norvezo.reader.R;

import org.maplibre.android.maps.MapView;

public abstract class FragmentMeterMapBinding extends ViewDataBinding {

    public final LinearLayout mapHolder;

    public final MapView mapView;

    public FragmentMeterMapBinding(DataBindingComponent _bindingComponent, View _root,
        LinearLayout mapHolder, MapView mapView) {
        // Zero observable local fields, since this layout binds no data.
        super(_bindingComponent, _root, 0);
        this.mapHolder = mapHolder;
        this.mapView = mapView;
    }

    /**
     * Inflates fragment_meter_map under root using the default component. It attaches the views
     * only when attachToRoot is true.
     */
    public static FragmentMeterMapBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMeterMapBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentMeterMapBinding>inflateInternal(inflater, R.layout.fragment_meter_map, root, attachToRoot, component);
    }

    /**
     * Creates the views with no parent, so the caller must place getRoot() into a container
     * itself.
     */
    public static FragmentMeterMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMeterMapBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentMeterMapBinding>inflateInternal(inflater, R.layout.fragment_meter_map, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_meter_map instead of creating new views.
     */
    public static FragmentMeterMapBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMeterMapBinding bind(View view, Object component) {
        return (FragmentMeterMapBinding) ViewDataBinding.bind(component, view, R.layout.fragment_meter_map);
    }
}
