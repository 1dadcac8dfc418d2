/*
 * Abstract binding for the map screen layout. It holds typed references to the map view, progress
 * bar, navigation instruction panel, error labels, speed dial, recenter button, two containers and
 * the bindings of two included layouts, plus one bindable map view model. A concrete subclass
 * supplies setMapBoxViewModel and the rebinding logic. The static inflate and bind overloads
 * create that subclass from fragment_map_box; the overloads without a component argument pass null
 * to the deprecated ones after calling the default-component lookup and discarding its result.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.leinardi.android.speeddial.SpeedDialView;
import com.norvezo.reader.R;
import com.norvezo.reader.driveby.mvvm.MapBoxViewModel;
import com.norvezo.reader.driveby.utils.RecenterButton;
import com.norvezo.reader.ui.views.ErrorLabelsView;
import com.norvezo.reader.ui.views.NavigationInstructionPanel;

import org.maplibre.android.maps.MapView;

/**
 * This includes all the monomorphic bindings plus a variable getter and setters.
 */
public abstract class FragmentMapBoxBinding extends ViewDataBinding {
    @NonNull
    public final ErrorLabelsView errorLabels;
    /**
     * Holds the last model given to setMapBoxViewModel; unlike the view fields it is not final and
     * may be null.
     */
    public MapBoxViewModel mapBoxViewModel;
    /**
     * Binding of an included layout rather than a plain view, so its own variables are set by the
     * subclass during a pass.
     */
    @NonNull
    public final MapboxInfoWindowBinding infowindow;
    @NonNull
    public final NavigationInstructionPanel instructionView;
    @NonNull
    public final ProgressBar loadProgress;
    @NonNull
    public final LinearLayout mapHolder;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final SpeedDialView navSpeedDial;
    @NonNull
    public final MapboxReadGroupMiusInfoBinding readGroupMius;
    @NonNull
    public final RecenterButton recenterBtn;
    @NonNull
    public final LinearLayout topContent;

    public FragmentMapBoxBinding(DataBindingComponent _bindingComponent, View _root,
            ErrorLabelsView errorLabels, MapboxInfoWindowBinding infowindow,
            NavigationInstructionPanel instructionView, ProgressBar loadProgress,
            LinearLayout mapHolder, MapView mapView, SpeedDialView navSpeedDial,
            MapboxReadGroupMiusInfoBinding readGroupMius, RecenterButton recenterBtn,
            LinearLayout topContent) {
        // The 7 reserves that many observable-field slots; the subclass registers listeners in
        // slots 0 to 6.
        super(_bindingComponent, _root, 7);
        this.errorLabels = errorLabels;
        this.infowindow = infowindow;
        this.instructionView = instructionView;
        this.loadProgress = loadProgress;
        this.mapHolder = mapHolder;
        this.mapView = mapView;
        this.navSpeedDial = navSpeedDial;
        this.readGroupMius = readGroupMius;
        this.recenterBtn = recenterBtn;
        this.topContent = topContent;
    }

    /**
     * Implementations store the model, register for its changes and schedule a rebind.
     */
    public abstract void setMapBoxViewModel(@Nullable MapBoxViewModel mapBoxViewModel);

    @Nullable
    public MapBoxViewModel getMapBoxViewModel() {
        return mapBoxViewModel;
    }

    @NonNull
    public static FragmentMapBoxBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentMapBoxBinding inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller attaches the root view.
        return (FragmentMapBoxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_map_box, null, false, _bindingComponent);
    }

    @NonNull
    public static FragmentMapBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FragmentMapBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, Object _bindingComponent) {
        return (FragmentMapBoxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_map_box, root, attachToRoot, _bindingComponent);
    }

    /**
     * Wraps a view already inflated from fragment_map_box instead of inflating a new one.
     */
    public static FragmentMapBoxBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentMapBoxBinding bind(@NonNull View view, Object _bindingComponent) {
        return (FragmentMapBoxBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_map_box);
    }
}
