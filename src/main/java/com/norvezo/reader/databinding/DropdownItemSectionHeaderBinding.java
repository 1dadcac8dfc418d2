/*
 * Wraps a layout whose root is a single TextView, so rootView and header hold the same view. The
 * inflate overloads inflate R.layout.dropdown_item_section_header, optionally add it to a parent,
 * and pass it to bind, which casts it and builds the instance.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvezo.reader.R;

public final class DropdownItemSectionHeaderBinding implements ViewBinding {

    public final TextView rootView;
    /**
     * Same object as rootView, because bind passes the one root view for both arguments.
     */
    public final TextView header;

    public DropdownItemSectionHeaderBinding(TextView rootView, TextView header) {
        this.rootView = rootView;
        this.header = header;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static DropdownItemSectionHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DropdownItemSectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the view exists before addView runs; attachToParent true
        // with a null parent fails at parent.addView.
        View root = inflater.inflate(R.layout.dropdown_item_section_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DropdownItemSectionHeaderBinding bind(View rootView) {
        // A null view is rejected here, before the cast; any non-TextView root fails at the cast
        // instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView header = (TextView)rootView;

        return new DropdownItemSectionHeaderBinding((TextView) rootView, header);
    }
}
