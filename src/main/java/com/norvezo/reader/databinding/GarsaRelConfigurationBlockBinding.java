/*
 * Holds typed references to the views of the meter_detail_configuration_block layout and builds
 * them either by inflating that layout or by binding a view that is already inflated. The
 * non-deprecated factories call DataBindingUtil.getDefaultComponent(), ignore its result, and pass
 * a null component on to the deprecated overloads. Those overloads hand the layout id to
 * ViewDataBinding.bind or inflateInternal and cast the result to this type. The binding declares
 * no variables, so callers only read the final view fields, such as the three buttons and the
 * status icon.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;

public abstract class GarsaRelConfigurationBlockBinding extends ViewDataBinding {
    public final Button addMiuButton;
    public final Button configureButton;
    public final Guideline headerSectionGuide;
    public final TextView provisioningBody;
    public final TextView provisioningHeader;
    public final Button replaceMeterButton;
    public final ImageView statusIcon;

    public static GarsaRelConfigurationBlockBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static GarsaRelConfigurationBlockBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // With attachToParent false, viewGroup only supplies layout params, and the caller must
        // add getRoot() to a parent itself.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static GarsaRelConfigurationBlockBinding bind(View view, Object bindingComponent) {
        return (GarsaRelConfigurationBlockBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.meter_detail_configuration_block);
    }

    @Deprecated
    public static GarsaRelConfigurationBlockBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (GarsaRelConfigurationBlockBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.meter_detail_configuration_block, viewGroup, attachToParent, bindingComponent);
    }

    public static GarsaRelConfigurationBlockBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // No parent is passed, so the inflated root gets no layout params from a parent and stays
        // detached.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static GarsaRelConfigurationBlockBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (GarsaRelConfigurationBlockBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.meter_detail_configuration_block, null, false, bindingComponent);
    }

    public GarsaRelConfigurationBlockBinding(DataBindingComponent dataBindingComponent, View view, Button addMiuButton, Button configureButton, Guideline headerSectionGuide, TextView provisioningBody, TextView provisioningHeader, Button replaceMeterButton, ImageView statusIcon) {
        // The trailing 0 is the number of observable slots this binding tracks, so no
        // onFieldChange callbacks are expected for this layout.
        super(dataBindingComponent, view, 0);
        this.addMiuButton = addMiuButton;
        this.configureButton = configureButton;
        this.headerSectionGuide = headerSectionGuide;
        this.provisioningBody = provisioningBody;
        this.provisioningHeader = provisioningHeader;
        this.replaceMeterButton = replaceMeterButton;
        this.statusIcon = statusIcon;
    }
}
