/*
 * Declares the data-binding view fields for activity_meter_resequence_list, a DrawerLayout with an
 * app bar, a toolbar and a drawer RecyclerView, along with the static factories that create them.
 * Every factory ends in ViewDataBinding.bind or inflateInternal with this layout's id. The
 * data-binding library then returns the generated subclass for that layout, so callers only ever
 * hold a concrete implementation.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.norvezo.reader.R;

public abstract class ActivityMeterResequenceListBinding extends ViewDataBinding {

	public final AppBarLayout appbar;

	public final DrawerLayout drawerLayout;

	public final RecyclerView drawerList;

	public final Toolbar toolbar;

	public ActivityMeterResequenceListBinding(DataBindingComponent _bindingComponent, View _root, AppBarLayout appbar,
			DrawerLayout drawerLayout, RecyclerView drawerList, Toolbar toolbar) {
		// The last argument is the number of observable local fields, which is 0 because this
		// layout watches no variables.
		super(_bindingComponent, _root, 0);
		this.appbar = appbar;
		this.drawerLayout = drawerLayout;
		this.drawerList = drawerList;
		this.toolbar = toolbar;
	}

	public static ActivityMeterResequenceListBinding bind(View view) {
		// The default component is fetched and discarded, and null is then passed on as the
		// binding component.
		DataBindingUtil.getDefaultComponent();
		return bind(view, null);
	}

	public static ActivityMeterResequenceListBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}

	@Deprecated
	public static ActivityMeterResequenceListBinding bind(View view, Object bindingComponent) {
		// The result is cast to this abstract type because the library returns whichever concrete
		// binding it maps to this layout id.
		return (ActivityMeterResequenceListBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_meter_resequence_list);
	}

	@Deprecated
	public static ActivityMeterResequenceListBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		return (ActivityMeterResequenceListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_meter_resequence_list, root, attachToRoot, bindingComponent);
	}

	public static ActivityMeterResequenceListBinding inflate(LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		// Resolves to the two-argument Object overload, so there is no parent and attachToRoot is
		// false.
		return inflate(inflater, null);
	}

	@Deprecated
	public static ActivityMeterResequenceListBinding inflate(LayoutInflater inflater,
			Object bindingComponent) {
		return (ActivityMeterResequenceListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_meter_resequence_list, null, false, bindingComponent);
	}
}
