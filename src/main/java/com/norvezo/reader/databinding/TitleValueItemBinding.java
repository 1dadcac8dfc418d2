/*
 * Base data-binding type for the title_value_item layout, exposing a title text view, a value text
 * view and two plain string variables. Instances come from the static inflate and bind methods,
 * which inflate or bind this layout id and cast to this type. TitleValueItemBindingImpl implements
 * the setters, each marking its own dirty bit and requesting a rebind so executeBindings pushes
 * the strings into the views.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.norvezo.reader.R;

public abstract class TitleValueItemBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView valueText;

    public String title;

    public String value;

    public TitleValueItemBinding(DataBindingComponent bindingComponent, View root
        , TextView titleText
        , TextView valueText
    ) {
        // Zero observable local fields: title and value are plain strings, so views change only
        // through setTitle and setValue, never by observation.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }

    /**
     * In the subclass a new value also goes to ViewAdapters.makeViewVisibleOrGone with the root
     * layout; setValue alone sets dirty bit 0x2, which matches mask 0x6 but not 0x5, so only the
     * value text and root layout are rebound.
     */
    public abstract void setValue(String value);

    public String getValue() {
        return value;
    }

    public static TitleValueItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component; the cast assumes the layout's generated binding is this
        // type.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static TitleValueItemBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static TitleValueItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (TitleValueItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.title_value_item, root, attachToRoot, component);
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    public static TitleValueItemBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and attachToRoot false, so the inflated tree is returned unattached.
        return (TitleValueItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.title_value_item, null, false, component);
    }

    public static TitleValueItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // Wraps views already inflated from title_value_item instead of creating new ones.
        return bind(view, null);
    }

    /**
     * This version is deprecated. Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static TitleValueItemBinding bind(View view, Object component) {
        return (TitleValueItemBinding)ViewDataBinding.bind(component, view, R.layout.title_value_item);
    }
}
