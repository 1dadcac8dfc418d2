/*
 * Holds typed references to the six views of the replacements_signature_block layout and offers
 * static entry points that either inflate that layout or attach to an existing view hierarchy. The
 * non-deprecated overloads fetch the default component, discard it and pass null on. Every path
 * therefore ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id,
 * and the library supplies the concrete subclass instance that is cast back to this type. The
 * fields are final and set once in the constructor, and the 0 passed to super means no observable
 * fields are tracked.
 */
package com.norvezo.reader.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ReplacementsSignatureBlockBinding extends ViewDataBinding {

    /**
     * Public and final, so callers reach the views directly. The signature slot is a ComposeView,
     * a host for Compose content rather than a classic widget.
     */
    public final ImageButton imageButtonClearSignature;
    public final ComposeView signature;
    public final TextView signatureErrorMessage;
    public final TextView signatureLabel;
    public final Spinner spinnerCategory;
    public final TextView spinnerCategoryLabel;

    public ReplacementsSignatureBlockBinding(DataBindingComponent _bindingComponent, View _root, ImageButton imageButtonClearSignature, ComposeView signature, TextView signatureErrorMessage, TextView signatureLabel, Spinner spinnerCategory, TextView spinnerCategoryLabel) {
        super(_bindingComponent, _root, 0);
        this.imageButtonClearSignature=imageButtonClearSignature;
        this.signature=signature;
        this.signatureErrorMessage=signatureErrorMessage;
        this.signatureLabel=signatureLabel;
        this.spinnerCategory=spinnerCategory;
        this.spinnerCategoryLabel=spinnerCategoryLabel;
    }




    /**
     * With attachToRoot true the inflated view is added to root. With false, root only supplies
     * layout parameters and the view stays detached.
     */
    public static  ReplacementsSignatureBlockBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater,root,attachToRoot,null);
    }
    
    /**
     * Uses the fixed layout id below, so pass the root of a view inflated from
     * replacements_signature_block.
     */
    public static  ReplacementsSignatureBlockBinding bind(android.view.View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view,null);
    }

    

    @Deprecated
    public static  ReplacementsSignatureBlockBinding inflate(android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ReplacementsSignatureBlockBinding)ViewDataBinding.<ReplacementsSignatureBlockBinding>inflateInternal(inflater,com.norvezo.reader.R.layout.replacements_signature_block,root,attachToRoot,component);
    }

    @Deprecated
    public static ReplacementsSignatureBlockBinding bind(android.view.View view, @Nullable Object component) {
        return (ReplacementsSignatureBlockBinding)ViewDataBinding.bind(component, view, com.norvezo.reader.R.layout.replacements_signature_block);
    }

    
    /**
     * With no parent, the root's parent-dependent layout attributes are not applied and the view
     * is returned unattached.
     */
    public static ReplacementsSignatureBlockBinding inflate(android.view.LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater,null);
    }


    
    /**
     * The component is typed as Object. Every non-deprecated overload here supplies null for it.
     */
    @Deprecated
    public static  ReplacementsSignatureBlockBinding inflate(android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ReplacementsSignatureBlockBinding)ViewDataBinding.<ReplacementsSignatureBlockBinding>inflateInternal(inflater,com.norvezo.reader.R.layout.replacements_signature_block, null, false, component);
    }
}
