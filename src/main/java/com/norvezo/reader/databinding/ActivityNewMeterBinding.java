/*
 * Declares the data-binding fields for activity_new_meter. This is a form with fields for serial,
 * address, sequence, property reference and comment, spinners for location, brand, model, size,
 * format and MIU, scan and save buttons, and warning and error text. Besides the views it holds
 * one mutable variable, a ReplacementsViewModel, which the concrete subclass sets through
 * setViewModel and forwards to an included loading frame. All static factories pass this layout's
 * id to ViewDataBinding, which builds the generated implementation.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.R;
import com.norvezo.reader.screens.replacements.ReplacementsViewModel;
import com.norvezo.reader.ui.views.AnimatedButton;

public abstract class ActivityNewMeterBinding extends ViewDataBinding {

	public final EditText address;

	public final TextView addressLabel;

	public final AppBarLayout appbar;

	public final TextView errorMessage;

	public final FrameLayout fragmentHolder;

	/**
	 * This is the only non-final field. The subclass writes it in setViewModel and getViewModel
	 * reads it back; it is null until a model is set.
	 */
	public ReplacementsViewModel viewModel;

	public final Spinner meterBrand;

	public final EditText meterComment;

	public final TextView meterCommentLabel;

	public final Spinner meterFormat;

	public final Spinner meterLocation;

	public final TextView meterLocationLabel;

	public final Spinner meterModel;

	public final EditText meterSerial;

	public final TextInputLayout meterSerialWrapper;

	public final Spinner meterSize;

	public final EditText propertyRef;

	public final TextView propertyRefLabel;

	public final TextView replaceMeterBrand;

	public final TextView replaceMeterFormat;

	public final TextView replaceMeterModel;

	public final TextView replaceMeterSize;

	public final TextView replaceMiuLabel;

	public final Spinner replaceMiuSp;

	public final AnimatedButton replaceSecondBtn;

	public final AnimatedButton saveBtn;

	public final ImageButton scan;

	public final ScrollView scrollView1;

	public final EditText sequence;

	public final TextView sequenceLabel;

	public final Toolbar toolbar;

	public final TextView warningMessage;

	public ActivityNewMeterBinding(DataBindingComponent _bindingComponent, View _root, EditText address, TextView addressLabel,
			AppBarLayout appbar, TextView errorMessage, FrameLayout fragmentHolder, Spinner meterBrand,
			EditText meterComment, TextView meterCommentLabel, Spinner meterFormat, Spinner meterLocation,
			TextView meterLocationLabel, Spinner meterModel, EditText meterSerial,
			TextInputLayout meterSerialWrapper, Spinner meterSize, EditText propertyRef, TextView propertyRefLabel,
			TextView replaceMeterBrand, TextView replaceMeterFormat, TextView replaceMeterModel,
			TextView replaceMeterSize, TextView replaceMiuLabel, Spinner replaceMiuSp,
			AnimatedButton replaceSecondBtn, AnimatedButton saveBtn, ImageButton scan, ScrollView scrollView1,
			EditText sequence, TextView sequenceLabel, Toolbar toolbar, TextView warningMessage) {
		// One observable local field slot is reserved; the subclass uses slot 0 to watch the view
		// model for change notifications.
		super(_bindingComponent, _root, 1);
		this.address = address;
		this.addressLabel = addressLabel;
		this.appbar = appbar;
		this.errorMessage = errorMessage;
		this.fragmentHolder = fragmentHolder;
		this.meterBrand = meterBrand;
		this.meterComment = meterComment;
		this.meterCommentLabel = meterCommentLabel;
		this.meterFormat = meterFormat;
		this.meterLocation = meterLocation;
		this.meterLocationLabel = meterLocationLabel;
		this.meterModel = meterModel;
		this.meterSerial = meterSerial;
		this.meterSerialWrapper = meterSerialWrapper;
		this.meterSize = meterSize;
		this.propertyRef = propertyRef;
		this.propertyRefLabel = propertyRefLabel;
		this.replaceMeterBrand = replaceMeterBrand;
		this.replaceMeterFormat = replaceMeterFormat;
		this.replaceMeterModel = replaceMeterModel;
		this.replaceMeterSize = replaceMeterSize;
		this.replaceMiuLabel = replaceMiuLabel;
		this.replaceMiuSp = replaceMiuSp;
		this.replaceSecondBtn = replaceSecondBtn;
		this.saveBtn = saveBtn;
		this.scan = scan;
		this.scrollView1 = scrollView1;
		this.sequence = sequence;
		this.sequenceLabel = sequenceLabel;
		this.toolbar = toolbar;
		this.warningMessage = warningMessage;
	}

	public static ActivityNewMeterBinding bind(View view) {
		// The fetched default component is discarded, and null is passed on as the binding
		// component.
		DataBindingUtil.getDefaultComponent();
		return bind(view, null);
	}

	public static ActivityNewMeterBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}

	@Deprecated
	public static ActivityNewMeterBinding bind(View view, Object bindingComponent) {
		// The library looks up and returns the concrete binding generated for activity_new_meter,
		// which is cast here to the abstract type.
		return (ActivityNewMeterBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_new_meter);
	}

	@Deprecated
	public static ActivityNewMeterBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, Object bindingComponent) {
		// attachToRoot is passed through, so the library itself decides whether to attach the
		// inflated view to root.
		return (ActivityNewMeterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_meter, root, attachToRoot, bindingComponent);
	}

	public static ActivityNewMeterBinding inflate(LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		// Picks the two-argument Object overload, so the layout is inflated with no parent and is
		// not attached.
		return inflate(inflater, null);
	}

	@Deprecated
	public static ActivityNewMeterBinding inflate(LayoutInflater inflater, Object bindingComponent) {
		return (ActivityNewMeterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_meter, null, false, bindingComponent);
	}

	/**
	 * The subclass stores the model in viewModel, registers it for change callbacks and schedules
	 * a rebind.
	 */
	public abstract void setViewModel(ReplacementsViewModel viewModel);

    public ReplacementsViewModel getViewModel() {
        return this.viewModel;
    }
}
