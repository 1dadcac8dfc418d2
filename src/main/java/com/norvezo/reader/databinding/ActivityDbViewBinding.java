/*
 * Holds twelve view references of one screen, among them a table spinner, two edit texts, previous
 * and next buttons and two text views, along with a DbViewViewModel. The view model is set through
 * the abstract setViewModel, which a subclass supplies along with all updates to the views. All of
 * the static inflate and bind methods go through ViewDataBinding with one layout id and cast the
 * result to this type.
 */
package com.norvezo.reader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityDbViewBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appbar;

    public final android.widget.Button btnNext;

    public final android.widget.Button btnPrevious;

    public final android.widget.TextView numberOfRecords;

    public final android.widget.TextView recordContent;

    public final android.widget.EditText recordNo;

    public final androidx.coordinatorlayout.widget.CoordinatorLayout root;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final android.widget.ScrollView scrollView2;

    public final android.widget.Spinner selectedTable;

    public final androidx.appcompat.widget.Toolbar toolbar;

    public final android.widget.EditText whereString1;

    /**
     * Returned by getViewModel; it is null until a subclass sets it.
     */
    public com.norvezo.reader.screens.database.DbViewViewModel mViewModel;

    public ActivityDbViewBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
        , com.google.android.material.appbar.AppBarLayout appbar
        , android.widget.Button btnNext
        , android.widget.Button btnPrevious
        , android.widget.TextView numberOfRecords
        , android.widget.TextView recordContent
        , android.widget.EditText recordNo
        , androidx.coordinatorlayout.widget.CoordinatorLayout root
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ScrollView scrollView2
        , android.widget.Spinner selectedTable
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.EditText whereString1
    ) {
        // 7 is the number of local observable slots the base class allocates for this binding.
        super(_bindingComponent, _root, 7);
        this.appbar = appbar;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.numberOfRecords = numberOfRecords;
        this.recordContent = recordContent;
        this.recordNo = recordNo;
        this.root = root;
        this.rootLayout = rootLayout;
        this.scrollView2 = scrollView2;
        this.selectedTable = selectedTable;
        this.toolbar = toolbar;
        this.whereString1 = whereString1;
    }

    public abstract void setViewModel(com.norvezo.reader.screens.database.DbViewViewModel viewModel);

    public com.norvezo.reader.screens.database.DbViewViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with no parent and without attaching, through the deprecated overload with a null
     * component.
     */
    public static ActivityDbViewBinding inflate(android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityDbViewBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return (ActivityDbViewBinding) ViewDataBinding.inflateInternal(inflater, 2131492896, null, false, component);
    }

    /**
     * Passes the parent and attach flag through; with attachToRoot false, the parent only supplies
     * layout parameters.
     */
    public static ActivityDbViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityDbViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityDbViewBinding) ViewDataBinding.inflateInternal(inflater, 2131492896, root, attachToRoot, component);
    }

    /**
     * For a view tree already inflated from the same layout, going through the deprecated overload
     * with a null component.
     */
    public static ActivityDbViewBinding bind(android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityDbViewBinding bind(android.view.View view, Object component) {
        return (ActivityDbViewBinding) ViewDataBinding.bind(component, view, 2131492896);
    }
}
