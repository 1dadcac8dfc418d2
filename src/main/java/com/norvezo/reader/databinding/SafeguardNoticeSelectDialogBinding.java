/*
 * Exposes the Spinner of the safeguard_notice_select_dialog layout and offers static inflate and
 * bind entry points for it. The plain overloads read the default component, drop it and forward
 * null. They end in the same ViewDataBinding.inflateInternal or ViewDataBinding.bind call as the
 * deprecated overloads that accept a component. The library builds the binding for this layout id
 * and it is cast to this abstract type. No observable fields are tracked.
 */
package com.norvezo.reader.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class SafeguardNoticeSelectDialogBinding extends ViewDataBinding {

    /**
     * Set once in the constructor. A binding made through these factories gets it from the
     * inflated layout.
     */
    public final Spinner editSafeguardSpinner;

    public SafeguardNoticeSelectDialogBinding(DataBindingComponent _bindingComponent, View _root, Spinner editSafeguardSpinner) {
        super(_bindingComponent, _root, 0);
        this.editSafeguardSpinner=editSafeguardSpinner;
    }




    /**
     * attachToRoot true makes the inflated view a child of root; false only borrows root's layout
     * params.
     */
    public static  SafeguardNoticeSelectDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater,root,attachToRoot,null);
    }
    
    public static  SafeguardNoticeSelectDialogBinding bind(android.view.View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view,null);
    }

    

    @Deprecated
    public static  SafeguardNoticeSelectDialogBinding inflate(android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SafeguardNoticeSelectDialogBinding)ViewDataBinding.<SafeguardNoticeSelectDialogBinding>inflateInternal(inflater,com.norvezo.reader.R.layout.safeguard_notice_select_dialog,root,attachToRoot,component);
    }

    /**
     * The layout id is fixed, so the given view is expected to come from
     * safeguard_notice_select_dialog.
     */
    @Deprecated
    public static SafeguardNoticeSelectDialogBinding bind(android.view.View view, @Nullable Object component) {
        return (SafeguardNoticeSelectDialogBinding)ViewDataBinding.bind(component, view, com.norvezo.reader.R.layout.safeguard_notice_select_dialog);
    }

    
    public static SafeguardNoticeSelectDialogBinding inflate(android.view.LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater,null);
    }


    
    /**
     * Behaves like the four-argument form with a null root and attachToRoot false.
     */
    @Deprecated
    public static  SafeguardNoticeSelectDialogBinding inflate(android.view.LayoutInflater inflater, @Nullable Object component) {
        return (SafeguardNoticeSelectDialogBinding)ViewDataBinding.<SafeguardNoticeSelectDialogBinding>inflateInternal(inflater,com.norvezo.reader.R.layout.safeguard_notice_select_dialog, null, false, component);
    }
}
