/*
 * Typed view holder for the fragment_meter_list layout. It exposes the fast-scroll list, the
 * scroll-to-top button and one boolean variable that the implementation applies to that button's
 * position. The static factories inflate or bind through ViewDataBinding.
 * FragmentMeterListBindingImpl supplies the concrete setter and the binding step.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.l4digital.fastscroll.FastScrollRecyclerView;
import com.norvezo.reader.R;

public abstract class FragmentMeterListBinding extends ViewDataBinding {

    public final FastScrollRecyclerView list;

    public final FloatingActionButton scrollToTop;

    /**
     * Written by the implementing setter and read back by getIsFabOnStartSide. It is false until
     * set, by Java's default for boolean fields.
     */
    public boolean mIsFabOnStartSide;

    public FragmentMeterListBinding(DataBindingComponent _bindingComponent, View _root,
        FastScrollRecyclerView list, FloatingActionButton scrollToTop) {
        // Zero observable local fields, because the only variable is a plain boolean pushed in
        // through its setter.
        super(_bindingComponent, _root, 0);
        this.list = list;
        this.scrollToTop = scrollToTop;
    }

    public abstract void setIsFabOnStartSide(boolean isFabOnStartSide);

    public boolean getIsFabOnStartSide() {
        return mIsFabOnStartSide;
    }

    /**
     * Inflates fragment_meter_list under root using the default binding component. It adds the
     * views to root only when attachToRoot is true.
     */
    public static FragmentMeterListBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMeterListBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentMeterListBinding>inflateInternal(inflater, R.layout.fragment_meter_list, root, attachToRoot, component);
    }

    public static FragmentMeterListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMeterListBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentMeterListBinding>inflateInternal(inflater, R.layout.fragment_meter_list, null, false, component);
    }

    /**
     * Binds an existing view that was inflated from fragment_meter_list, using the default
     * component.
     */
    public static FragmentMeterListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMeterListBinding bind(View view, Object component) {
        return (FragmentMeterListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_meter_list);
    }
}
