/*
 * Declares the binding for the mapbox_read_group_mius_info layout, holding the card and the info
 * text view as final fields. It keeps the five variables in public fields with getters and leaves
 * each setter abstract for MapboxReadGroupMiusInfoBindingImpl to implement. The static inflate and
 * bind methods create the binding for this layout id through ViewDataBinding.
 */
package com.norvezo.reader.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.reader.R;

public abstract class MapboxReadGroupMiusInfoBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.TextView infoModules;
    /**
     * The setters write these public fields, and the getters return them exactly as stored.
     */
    public IViewCommand mSelnoTecModules;
    public boolean mFabReadInProgress;
    public boolean mVisible;
    public boolean mHasMeter;
    public String mInfoModulesToRead;

    public MapboxReadGroupMiusInfoBinding(DataBindingComponent _bindingComponent, View _root
        , androidx.cardview.widget.CardView cardView
        , android.widget.TextView infoModules
    ) {
        // A local field count of 0 means no observable fields are registered for change callbacks.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.infoModules = infoModules;
    }
    public abstract void setSelnoTecModules(IViewCommand selnoTecModules);
    public IViewCommand getSelnoTecModules() {
        return mSelnoTecModules;
    }

    public abstract void setFabReadInProgress(boolean fabReadInProgress);
    public boolean getFabReadInProgress() {
        return mFabReadInProgress;
    }

    public abstract void setVisible(boolean visible);
    public boolean getVisible() {
        return mVisible;
    }

    public abstract void setHasMeter(boolean hasMeter);
    public boolean getHasMeter() {
        return mHasMeter;
    }

    public abstract void setInfoModulesToRead(String infoModulesToRead);
    public String getInfoModulesToRead() {
        return mInfoModulesToRead;
    }

    /**
     * These overloads pass the component returned by getDefaultComponent.
     */
    public static MapboxReadGroupMiusInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
	@Deprecated
    public static MapboxReadGroupMiusInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout, optionally attaches it to root, and returns its
        // binding. The component is passed through untyped.
        return androidx.databinding.ViewDataBinding.<MapboxReadGroupMiusInfoBinding>inflateInternal(inflater, R.layout.mapbox_read_group_mius_info, root, attachToRoot, component);
    }
    public static MapboxReadGroupMiusInfoBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached and no parent layout params are
        // applied.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
	@Deprecated
    public static MapboxReadGroupMiusInfoBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return androidx.databinding.ViewDataBinding.<MapboxReadGroupMiusInfoBinding>inflateInternal(inflater, R.layout.mapbox_read_group_mius_info, null, false, component);
    }
    /**
     * Binds to a view already inflated from this layout instead of inflating a new one.
     */
    public static MapboxReadGroupMiusInfoBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MapboxReadGroupMiusInfoBinding bind(android.view.View view, Object component) {
        // ViewDataBinding.bind returns the general binding type, so the result is cast to this
        // class.
        return (MapboxReadGroupMiusInfoBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.mapbox_read_group_mius_info);
    }
}
