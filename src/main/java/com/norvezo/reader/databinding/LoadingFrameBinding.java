/*
 * Abstract data binding for the loading frame: it holds the six views found in the layout and a vm
 * field of type NorvezoViewModel. Callers set vm through setVm, which LoadingFrameBindingImpl
 * implements by registering for change notifications and scheduling a rebind. executeBindings in
 * that class reads the view model's progress report and writes it into these views. The static
 * factories pass through three deprecated overloads that share one layout constant.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.viewmodel.NorvezoViewModel;

/**
 * Class <code>LoadingFrameBinding</code> collects together the UI elements of the loading frame that shows progress reports.
 */
@SuppressWarnings("unchecked")
public abstract class LoadingFrameBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCancel;
    @NonNull
    public final LinearLayout loadingFrame;
    @NonNull
    public final ProgressBar progressIndicator;
    @NonNull
    public final ProgressBar progressPercent;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView txtView;
    /**
     * Written by setVm in the subclass; assigning the field directly skips change registration and
     * requests no rebind.
     */
    @Bindable
    public NorvezoViewModel vm;

    @NonNull
    public static LoadingFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static LoadingFrameBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static LoadingFrameBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static LoadingFrameBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // Must stay equal to the constant in the other two deprecated overloads so inflate and
        // bind produce the same binding.
        return (LoadingFrameBinding) ViewDataBinding.inflateInternal(inflater, 2131493004, root, attachToRoot, component);
    }

    @Deprecated
    public static LoadingFrameBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (LoadingFrameBinding) ViewDataBinding.inflateInternal(inflater, 2131493004, null, false, component);
    }

    @Deprecated
    public static LoadingFrameBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (LoadingFrameBinding) ViewDataBinding.bind(component, view, 2131493004);
    }

    public LoadingFrameBinding(DataBindingComponent bindingComponent,
            View root,
            Button btnCancel,
            LinearLayout loadingFrame,
            ProgressBar progressIndicator,
            ProgressBar progressPercent,
            TextView titleView,
            TextView txtView) {
        // Two observable field slots: 0 for vm and 1 for the progress report field, matching the
        // ids LoadingFrameBindingImpl gives to updateRegistration and handles in onFieldChange.
        super(bindingComponent, root, 2);
        this.btnCancel = btnCancel;
        this.loadingFrame = loadingFrame;
        this.progressIndicator = progressIndicator;
        this.progressPercent = progressPercent;
        this.titleView = titleView;
        this.txtView = txtView;
    }

    /**
     * @return {@code vm} The NorvezoViewModel member variable.
     */
    @Bindable
    public NorvezoViewModel getVm() {
        // Null until setVm has been called with a view model.
        return vm;
    }

    /**
     * Bind a NorvezoViewModel object to this layout.
     * @param vm The view model to bind to this layout
     */
    public abstract void setVm(@Nullable NorvezoViewModel vm);
}
