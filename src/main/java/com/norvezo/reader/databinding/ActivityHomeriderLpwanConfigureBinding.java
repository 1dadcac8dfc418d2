/*
 * Declares the typed binding for the activity_homerider_lpwan_configure layout. It holds one final
 * field for each view the layout exposes, plus the view model reference, and a subclass supplies
 * the actual views through the constructor. The static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and each casts the
 * result to this type. Callers hand over the view model through the abstract setViewModel, which
 * the implementation uses to schedule a rebind.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityHomeriderLpwanConfigureBinding extends ViewDataBinding {

	public final com.google.android.material.appbar.AppBarLayout appbar;
	public final com.norvezo.reader.ui.views.AnimatedButton configureWithRfct;
	public final android.widget.TextView errorText;
	public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
	public final android.widget.TextView homeriderConfigureHeader;
	public final android.widget.ScrollView scrollView;
	public final com.norvezo.reader.ui.views.AnimatedButton skipConfigureWithRfct;
	public final android.widget.TextView skipconfigurationdesc;
	public final android.widget.TextView skipconfigurationlabel;
	public final android.widget.TextView textView8;
	public final androidx.appcompat.widget.Toolbar toolbar;
	public final android.view.View view3;
	/**
	 * Unlike the view fields this one is not final: setViewModel replaces it and getViewModel
	 * reads it back. The constructor never sets it, so it is null until a view model is set.
	 */
	public com.norvezo.reader.viewmodel.HomeriderLPWANConfigureViewModel viewModel;

	public ActivityHomeriderLpwanConfigureBinding(DataBindingComponent dataBindingComponent, View root, com.google.android.material.appbar.AppBarLayout appbar,
	com.norvezo.reader.ui.views.AnimatedButton configureWithRfct, android.widget.TextView errorText,
	com.google.android.material.floatingactionbutton.FloatingActionButton fab, android.widget.TextView homeriderConfigureHeader,
	android.widget.ScrollView scrollView, com.norvezo.reader.ui.views.AnimatedButton skipConfigureWithRfct,
	android.widget.TextView skipconfigurationdesc, android.widget.TextView skipconfigurationlabel,
	android.widget.TextView textView8, androidx.appcompat.widget.Toolbar toolbar,
	android.view.View view3) {
		// The third argument is the number of observable fields the binding tracks by local id.
		// The implementation registers only local id 0, the view model's replacement data.
		super(dataBindingComponent, root, 1);
		this.appbar = appbar;
		this.configureWithRfct = configureWithRfct;
		this.errorText = errorText;
		this.fab = fab;
		this.homeriderConfigureHeader = homeriderConfigureHeader;
		this.scrollView = scrollView;
		this.skipConfigureWithRfct = skipConfigureWithRfct;
		this.skipconfigurationdesc = skipconfigurationdesc;
		this.skipconfigurationlabel = skipconfigurationlabel;
		this.textView8 = textView8;
		this.toolbar = toolbar;
		this.view3 = view3;
	}
	public abstract void setViewModel(com.norvezo.reader.viewmodel.HomeriderLPWANConfigureViewModel viewModel);
	public com.norvezo.reader.viewmodel.HomeriderLPWANConfigureViewModel getViewModel() {
		return viewModel;
	}
	/**
	 * Inflates without a parent and without a binding component, so nothing attaches the view; the
	 * caller has to use it as content or add it somewhere.
	 */
	public static ActivityHomeriderLpwanConfigureBinding inflate(LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, null);
	}
	@Deprecated
	public static ActivityHomeriderLpwanConfigureBinding inflate(LayoutInflater inflater, Object bindingComponent) {
		return (ActivityHomeriderLpwanConfigureBinding) ViewDataBinding.inflateInternal(inflater, com.norvezo.reader.R.layout.activity_homerider_lpwan_configure, null, false, bindingComponent);
	}
	/**
	 * With attachToRoot true the inflated layout is added to root. When it is false, root only
	 * supplies layout parameters.
	 */
	public static ActivityHomeriderLpwanConfigureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}
	@Deprecated
	public static ActivityHomeriderLpwanConfigureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		return (ActivityHomeriderLpwanConfigureBinding) ViewDataBinding.inflateInternal(inflater, com.norvezo.reader.R.layout.activity_homerider_lpwan_configure, root, attachToRoot, bindingComponent);
	}
	/**
	 * Binds a view that was already inflated. The result is cast to this type, so the view must
	 * come from activity_homerider_lpwan_configure.
	 */
	public static ActivityHomeriderLpwanConfigureBinding bind(View view) {
		DataBindingUtil.getDefaultComponent();
		return bind(view, null);
	}
	@Deprecated
	public static ActivityHomeriderLpwanConfigureBinding bind(View view, Object bindingComponent) {
		return (ActivityHomeriderLpwanConfigureBinding) ViewDataBinding.bind(bindingComponent, view, com.norvezo.reader.R.layout.activity_homerider_lpwan_configure);
	}
}
