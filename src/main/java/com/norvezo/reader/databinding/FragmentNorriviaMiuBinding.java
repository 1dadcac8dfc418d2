/*
 * Declares the typed face of a layout with a label, a scan button and three text fields, each
 * EditText paired with its TextInputLayout wrapper. The subclass fills these final fields once
 * from its bindings array, and nothing here is observed or rebound. The static inflate overloads
 * build the view tree from the layout id, and bind attaches to an existing one; the overloads
 * without a component pass null.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentNorriviaMiuBinding extends ViewDataBinding {
    public final TextView miuLabel;
    /**
     * part1 to part3 are the editable fields and part1Wrapper to part3Wrapper their containers.
     * The subclass maps each wrapper to the slot just before its field.
     */
    public final EditText part1;
    public final TextInputLayout part1Wrapper;
    public final EditText part2;
    public final TextInputLayout part2Wrapper;
    public final EditText part3;
    public final TextInputLayout part3Wrapper;
    public final ImageButton scan;

    public FragmentNorriviaMiuBinding(DataBindingComponent bindingComponent, View root,
        TextView miuLabel, EditText part1, TextInputLayout part1Wrapper, EditText part2,
        TextInputLayout part2Wrapper, EditText part3, TextInputLayout part3Wrapper,
        ImageButton scan) {
        // 0 here matches k in FragmentNorriviaMiuBindingImpl, which returns false for every local
        // field id.
        super(bindingComponent, root, 0);
        this.miuLabel = miuLabel;
        this.part1 = part1;
        this.part1Wrapper = part1Wrapper;
        this.part2 = part2;
        this.part2Wrapper = part2Wrapper;
        this.part3 = part3;
        this.part3Wrapper = part3Wrapper;
        this.scan = scan;
    }

    public static FragmentNorriviaMiuBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root,
                                                   boolean attachToRoot) {
        // The default component is looked up and thrown away, and the four-argument overload
        // receives null.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static FragmentNorriviaMiuBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root,
                                                   boolean attachToRoot,
                                                   Object dataBindingComponent) {
        // Every inflate and bind overload uses the same id, and this cast assumes the binding
        // created for that id is a FragmentNorriviaMiuBinding.
        return (FragmentNorriviaMiuBinding) ViewDataBinding.inflateInternal(inflater, 2131492965, root, attachToRoot, dataBindingComponent);
    }

    /**
     * With no parent the inflated root is not attached to anything, so the caller has to add
     * getRoot() to a view tree.
     */
    public static FragmentNorriviaMiuBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static FragmentNorriviaMiuBinding inflate(LayoutInflater inflater,
                                                   Object dataBindingComponent) {
        return (FragmentNorriviaMiuBinding) ViewDataBinding.inflateInternal(inflater, 2131492965, null, false, dataBindingComponent);
    }

    /**
     * Binds a view that already holds this layout; the view has to come from the same layout id.
     */
    public static FragmentNorriviaMiuBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static FragmentNorriviaMiuBinding bind(View view,
                                                Object dataBindingComponent) {
        return (FragmentNorriviaMiuBinding)ViewDataBinding.bind(dataBindingComponent, view, 2131492965);
    }
}
