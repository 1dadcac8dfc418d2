/*
 * Base data-binding type for the transponder_item layout. It keeps final references to eight child
 * views, received positionally from a subclass constructor, and six variables: a driver installer,
 * a meters-in-route count, a missing flag, a wireless reader, a list item and a list view model.
 * Getters return the stored fields directly, while every setter is abstract so the subclass
 * decides how each change is tracked and applied to the views. Instances come from the static
 * inflate and bind methods, which inflate or bind this layout id and cast the result to this type.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.dispatch2.DriverInstaller;
import com.norvezo.reader.screens.transponders.TransponderListItem;

import com.norvezo.common.reading.core.WirelessReader;
import com.norvezo.reader.R;
import com.norvezo.reader.model.TransponderListViewModel;

public abstract class TransponderItemBinding extends ViewDataBinding {

    public final ImageButton actionButton;

    public final TextView driverStatus;

    public final ImageView imageViewConnectionsStatus;

    public final TextView textViewBtName;

    public final TextView textViewCanRead;

    public final TextView textViewMetersInRouteText;

    public final TextView textViewRadioType;

    public final TextView transponderError;

    public DriverInstaller installer;

    /**
     * Boxed, so it stays null until set, unlike missing, which starts as false.
     */
    public Integer metersInRoute;

    public boolean missing;

    public WirelessReader reader;

    public TransponderListItem transponderListItem;

    public TransponderListViewModel viewModel;

    /**
     * Views are matched by position only; five parameters share the TextView type, so passing them
     * in a different order still compiles but binds data to the wrong views.
     */
    public TransponderItemBinding(DataBindingComponent bindingComponent, View root
        , ImageButton actionButton
        , TextView driverStatus
        , ImageView imageViewConnectionsStatus
        , TextView textViewBtName
        , TextView textViewCanRead
        , TextView textViewMetersInRouteText
        , TextView textViewRadioType
        , TextView transponderError
    ) {
        // Reserves three observable local field slots in ViewDataBinding, letting the subclass
        // observe up to three of the six variables; which ones is decided there.
        super(bindingComponent, root, 3);
        this.actionButton = actionButton;
        this.driverStatus = driverStatus;
        this.imageViewConnectionsStatus = imageViewConnectionsStatus;
        this.textViewBtName = textViewBtName;
        this.textViewCanRead = textViewCanRead;
        this.textViewMetersInRouteText = textViewMetersInRouteText;
        this.textViewRadioType = textViewRadioType;
        this.transponderError = transponderError;
    }

    /**
     * Each abstract setter is where the subclass stores the value and marks what must be rebound;
     * the getters below only read the stored field, so a value written straight to the public
     * field bypasses that tracking.
     */
    public abstract void setInstaller(DriverInstaller installer);

    public DriverInstaller getInstaller() {
        return installer;
    }

    public abstract void setMetersInRoute(Integer metersInRoute);

    public Integer getMetersInRoute() {
        return metersInRoute;
    }

    public abstract void setMissing(boolean missing);

    public boolean getMissing() {
        return missing;
    }

    public abstract void setReader(WirelessReader reader);

    public WirelessReader getReader() {
        return reader;
    }

    public abstract void setTransponderListItem(TransponderListItem transponderListItem);

    public TransponderListItem getTransponderListItem() {
        return transponderListItem;
    }

    public abstract void setViewModel(TransponderListViewModel viewModel);

    public TransponderListViewModel getViewModel() {
        return viewModel;
    }

    public static TransponderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component; the cast assumes the layout's generated binding is this
        // type.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static TransponderItemBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static TransponderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (TransponderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transponder_item, root, attachToRoot, component);
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    public static TransponderItemBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and attachToRoot false, so the inflated tree is returned unattached for the
        // caller to add, as a list adapter would.
        return (TransponderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transponder_item, null, false, component);
    }

    public static TransponderItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // Wraps views already inflated from transponder_item instead of inflating new ones.
        return bind(view, null);
    }

    /**
     * This version is deprecated. Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static TransponderItemBinding bind(View view, Object component) {
        return (TransponderItemBinding)ViewDataBinding.bind(component, view, R.layout.transponder_item);
    }
}
