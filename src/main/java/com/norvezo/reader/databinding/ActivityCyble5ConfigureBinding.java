/*
 * Holds the views of one configure screen: two configure buttons, a skip button, an error text,
 * headers, app bar and toolbar, plus the Cyble5ConfigureViewModel they show.
 * ActivityCyble5ConfigureBindingImpl implements the abstract setViewModel and keeps the views in
 * step. All of the static inflate and bind methods reach ViewDataBinding with one layout id and
 * cast the result to this type, so that layout must produce this binding.
 */
package com.norvezo.reader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityCyble5ConfigureBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appbar;

    public final com.norvezo.reader.ui.views.AnimatedButton configureWithNfc;

    public final com.norvezo.reader.ui.views.AnimatedButton configureWithRfct;

    public final android.widget.TextView cybleFiveConfigureHeader;

    public final android.widget.TextView errorText;

    public final androidx.coordinatorlayout.widget.CoordinatorLayout root;

    public final com.norvezo.reader.ui.views.AnimatedButton skipConfigureWithRfct;

    public final android.widget.TextView skipconfigurationdesc;

    public final android.widget.TextView skipconfigurationlabel;

    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Filled by setViewModel in the subclass; getViewModel returns it, and it is null until then.
     */
    public com.norvezo.reader.screens.meterconfiguration.cyble5.Cyble5ConfigureViewModel mViewModel;

    public ActivityCyble5ConfigureBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
        , com.google.android.material.appbar.AppBarLayout appbar
        , com.norvezo.reader.ui.views.AnimatedButton configureWithNfc
        , com.norvezo.reader.ui.views.AnimatedButton configureWithRfct
        , android.widget.TextView cybleFiveConfigureHeader
        , android.widget.TextView errorText
        , androidx.coordinatorlayout.widget.CoordinatorLayout root
        , com.norvezo.reader.ui.views.AnimatedButton skipConfigureWithRfct
        , android.widget.TextView skipconfigurationdesc
        , android.widget.TextView skipconfigurationlabel
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // The 1 reserves one observable slot, the slot 0 that the subclass uses for replacement
        // data.
        super(_bindingComponent, _root, 1);
        this.appbar = appbar;
        this.configureWithNfc = configureWithNfc;
        this.configureWithRfct = configureWithRfct;
        this.cybleFiveConfigureHeader = cybleFiveConfigureHeader;
        this.errorText = errorText;
        this.root = root;
        this.skipConfigureWithRfct = skipConfigureWithRfct;
        this.skipconfigurationdesc = skipconfigurationdesc;
        this.skipconfigurationlabel = skipconfigurationlabel;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(com.norvezo.reader.screens.meterconfiguration.cyble5.Cyble5ConfigureViewModel viewModel);

    public com.norvezo.reader.screens.meterconfiguration.cyble5.Cyble5ConfigureViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with no parent and without attaching, through the deprecated overload with a null
     * component.
     */
    public static ActivityCyble5ConfigureBinding inflate(android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityCyble5ConfigureBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return (ActivityCyble5ConfigureBinding) ViewDataBinding.inflateInternal(inflater, 2131492895, null, false, component);
    }

    /**
     * Passes the parent and attach flag through; with attachToRoot false, the parent only supplies
     * layout parameters.
     */
    public static ActivityCyble5ConfigureBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityCyble5ConfigureBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityCyble5ConfigureBinding) ViewDataBinding.inflateInternal(inflater, 2131492895, root, attachToRoot, component);
    }

    /**
     * For a view tree already inflated from the same layout, going through the deprecated overload
     * with a null component.
     */
    public static ActivityCyble5ConfigureBinding bind(android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityCyble5ConfigureBinding bind(android.view.View view, Object component) {
        return (ActivityCyble5ConfigureBinding) ViewDataBinding.bind(component, view, 2131492895);
    }
}
