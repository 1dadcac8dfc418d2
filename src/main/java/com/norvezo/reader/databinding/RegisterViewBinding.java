/*
 * Holds typed references to nine views of a register entry layout, plus static factories that
 * inflate that layout or bind an existing view. The views are comment and manual-value inputs with
 * their layouts, the flow rate and status, the consumption text and a feedback container. It
 * declares no binding variables, so it has no setters or getters and callers use it only to reach
 * the views.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.norvezo.reader.ui.filter.LocalizableDecimalInput;
import com.norvezo.reader.ui.views.CustomTextInputLayout;
import com.norvezo.reader.ui.views.multireg.ExtendedRegisterInformation;

public abstract class RegisterViewBinding extends ViewDataBinding {
    @NonNull
    public final EditText commentInput;
    @NonNull
    public final CustomTextInputLayout commentInputLayout;
    @NonNull
    public final ExtendedRegisterInformation dataInfos;
    @NonNull
    public final TextView flowRate;
    @NonNull
    public final ImageView flowStatus;
    @NonNull
    public final LinearLayout indexFeedbackContainer;
    @NonNull
    public final LocalizableDecimalInput manualInput;
    @NonNull
    public final CustomTextInputLayout manualInputLayout;
    @NonNull
    public final TextView registerConsumptions;

    public RegisterViewBinding(DataBindingComponent _bindingComponent, View _root,
        EditText commentInput, CustomTextInputLayout commentInputLayout,
        ExtendedRegisterInformation dataInfos, TextView flowRate, ImageView flowStatus,
        LinearLayout indexFeedbackContainer, LocalizableDecimalInput manualInput,
        CustomTextInputLayout manualInputLayout, TextView registerConsumptions) {
        // Stores views already located by the caller; the 0 means no observable fields are tracked
        // by this binding.
        super(_bindingComponent, _root, 0);
        this.commentInput = commentInput;
        this.commentInputLayout = commentInputLayout;
        this.dataInfos = dataInfos;
        this.flowRate = flowRate;
        this.flowStatus = flowStatus;
        this.indexFeedbackContainer = indexFeedbackContainer;
        this.manualInput = manualInput;
        this.manualInputLayout = manualInputLayout;
        this.registerConsumptions = registerConsumptions;
    }

    @NonNull
    public static RegisterViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Without a component argument, null is passed on, so the three-argument and one-argument
        // forms behave like the deprecated ones with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static RegisterViewBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static RegisterViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout behind this constant and returns its binding; with
        // attachToRoot true, the new view is added to root.
        return ViewDataBinding.<RegisterViewBinding>inflateInternal(inflater, 2131493109, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RegisterViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<RegisterViewBinding>inflateInternal(inflater, 2131493109, null, false, component);
    }

    public static RegisterViewBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static RegisterViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the view to come from this same layout.
        return (RegisterViewBinding) ViewDataBinding.bind(component, view, 2131493109);
    }
}
