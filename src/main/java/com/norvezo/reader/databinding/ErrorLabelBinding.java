/*
 * Gives typed access to a layout whose only view is a TextView, held as both rootView and error.
 * Inflating goes through bind, which casts the root and builds the instance.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvezo.reader.R;

public final class ErrorLabelBinding implements ViewBinding {

    public final TextView rootView;
    /**
     * Same view as rootView, since bind passes the root for both.
     */
    public final TextView error;

    public ErrorLabelBinding(TextView rootView, TextView error) {
        this.rootView = rootView;
        this.error = error;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ErrorLabelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ErrorLabelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and calling addView afterwards means attaching only happens when
        // asked; it needs a non-null parent.
        View root = inflater.inflate(R.layout.error_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ErrorLabelBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the layout root to be a TextView.
        TextView error = (TextView)rootView;

        return new ErrorLabelBinding((TextView) rootView, error);
    }
}
