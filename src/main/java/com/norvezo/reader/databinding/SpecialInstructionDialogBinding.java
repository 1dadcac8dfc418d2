/*
 * Binds the special_instruction_dialog layout, which exposes an EditText and carries a
 * SpecialInstructionViewModel variable. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The plain overloads
 * pass a null component after reading the default one. The 1 given to super reserves one slot for
 * an observed field, unlike the view-only bindings that pass 0.
 */
package com.norvezo.reader.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.norvezo.reader.screens.garsarel.garsarel.SpecialInstructionViewModel;

public abstract class SpecialInstructionDialogBinding extends ViewDataBinding {

    public final EditText editTextUpdatedSpecialInstruction;

    /**
     * Read by getViewModel. Nothing in this class writes it, so it stays null until it is assigned
     * elsewhere.
     */
    public SpecialInstructionViewModel mViewModel;

    public SpecialInstructionDialogBinding(DataBindingComponent _bindingComponent, View _root, EditText editTextUpdatedSpecialInstruction) {
        super(_bindingComponent, _root, 1);
        this.editTextUpdatedSpecialInstruction=editTextUpdatedSpecialInstruction;
    }



    
    /**
     * Abstract, so the concrete binding decides how a new model is stored and pushed to the views.
     * The parameter is marked Nullable, so null is accepted.
     */
    public abstract void setViewModel(@Nullable SpecialInstructionViewModel ViewModel);

    /**
     * Returns the field directly, or null if no model was ever assigned.
     */
    @Nullable
    public SpecialInstructionViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot true makes the inflated view a child of root.
     */
    public static  SpecialInstructionDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater,root,attachToRoot,null);
    }
    
    public static  SpecialInstructionDialogBinding bind(android.view.View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view,null);
    }

    

    @Deprecated
    public static  SpecialInstructionDialogBinding inflate(android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SpecialInstructionDialogBinding)ViewDataBinding.<SpecialInstructionDialogBinding>inflateInternal(inflater,com.norvezo.reader.R.layout.special_instruction_dialog,root,attachToRoot,component);
    }

    @Deprecated
    public static SpecialInstructionDialogBinding bind(android.view.View view, @Nullable Object component) {
        return (SpecialInstructionDialogBinding)ViewDataBinding.bind(component, view, com.norvezo.reader.R.layout.special_instruction_dialog);
    }

    
    public static SpecialInstructionDialogBinding inflate(android.view.LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater,null);
    }


    
    /**
     * With no parent, the view is returned unattached.
     */
    @Deprecated
    public static  SpecialInstructionDialogBinding inflate(android.view.LayoutInflater inflater, @Nullable Object component) {
        return (SpecialInstructionDialogBinding)ViewDataBinding.<SpecialInstructionDialogBinding>inflateInternal(inflater,com.norvezo.reader.R.layout.special_instruction_dialog, null, false, component);
    }
}
