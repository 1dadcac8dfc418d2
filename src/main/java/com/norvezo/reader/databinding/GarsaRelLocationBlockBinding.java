/*
 * Declares the typed views, the two included layout bindings and the view-model slot for the
 * meter_detail_location_block layout, and adds static factories to inflate or bind it. The
 * non-deprecated factories pass a null component to the deprecated overloads, which cast what
 * ViewDataBinding returns for the layout id. The implementation uses viewModel to fill the GPS
 * text, the map command and the two map links, and it forwards work to the included bindings
 * meterDetailsMap and meterGpsLocation.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;
import com.norvezo.reader.viewmodel.MeterLocationViewModel;

public abstract class GarsaRelLocationBlockBinding extends ViewDataBinding {
    public final TextView blockHeader;
    public final LinearLayout detailBody;
    public final ImageView detailIcon;
    public final TextView googleMapLink;
    /**
     * Binding of an included layout; its views belong to that binding, not to this one.
     */
    public final MeterLocationBlockBinding meterDetailsMap;
    /**
     * Included title/value row whose title and value the implementation sets.
     */
    public final TitleValueItemBinding meterGpsLocation;
    public final TextView secondaryGoogleMapLink;
    /**
     * Null until setViewModel runs; a null model makes the implementation hide the whole block.
     */
    public MeterLocationViewModel viewModel;

    public static GarsaRelLocationBlockBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static GarsaRelLocationBlockBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static GarsaRelLocationBlockBinding bind(View view, Object bindingComponent) {
        return (GarsaRelLocationBlockBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.meter_detail_location_block);
    }

    @Deprecated
    public static GarsaRelLocationBlockBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // With attachToParent true the root joins viewGroup; with false, viewGroup only lends
        // layout params.
        return (GarsaRelLocationBlockBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.meter_detail_location_block, viewGroup, attachToParent, bindingComponent);
    }

    public static GarsaRelLocationBlockBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static GarsaRelLocationBlockBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (GarsaRelLocationBlockBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.meter_detail_location_block, null, false, bindingComponent);
    }

    public GarsaRelLocationBlockBinding(DataBindingComponent dataBindingComponent, View view, TextView blockHeader, LinearLayout detailBody, ImageView detailIcon, TextView googleMapLink, MeterLocationBlockBinding meterDetailsMap, TitleValueItemBinding meterGpsLocation, TextView secondaryGoogleMapLink) {
        // Three observable slots: 0 for meterGpsLocation, 1 for meterDetailsMap and 2 for the view
        // model in the implementation.
        super(dataBindingComponent, view, 3);
        this.blockHeader = blockHeader;
        this.detailBody = detailBody;
        this.detailIcon = detailIcon;
        this.googleMapLink = googleMapLink;
        this.meterDetailsMap = meterDetailsMap;
        this.meterGpsLocation = meterGpsLocation;
        this.secondaryGoogleMapLink = secondaryGoogleMapLink;
    }

    public MeterLocationViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * An implementation must store the model, register it for changes and request a rebind.
     */
    public abstract void setViewModel(MeterLocationViewModel locationDetailsViewModel);
}
