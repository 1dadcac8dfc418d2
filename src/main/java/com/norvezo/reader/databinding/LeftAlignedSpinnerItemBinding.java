/*
 * View binding for a layout that is one TextView; bind does no child lookups and only casts and
 * wraps the given view.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LeftAlignedSpinnerItemBinding implements ViewBinding {

    @NonNull
    public final TextView root;

    @NonNull
    public static LeftAlignedSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeftAlignedSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added afterwards, so attachToParent true with a null
        // parent throws a NullPointerException at addView.
        View root = inflater.inflate(
                com.norvezo.reader.R.layout.left_aligned_spinner_item,
                parent,
                false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return root;
    }

    public LeftAlignedSpinnerItemBinding(@NonNull TextView root) {
        this.root = root;
    }

    @NonNull
    public static LeftAlignedSpinnerItemBinding bind(@NonNull View rootView) {
        // Null is rejected here, and a view of another type fails the cast below with a
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LeftAlignedSpinnerItemBinding((TextView) rootView);
    }
}
