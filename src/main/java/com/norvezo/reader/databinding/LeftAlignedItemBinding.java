/*
 * View binding for a layout whose root is itself a single TextView, exposed both as root and as
 * item.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LeftAlignedItemBinding implements ViewBinding {

    @NonNull
    public final TextView root;

    @NonNull
    public final TextView item;

    @NonNull
    public static LeftAlignedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeftAlignedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and added afterwards, so attachToParent true with
        // a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(
                com.norvezo.reader.R.layout.left_aligned_item,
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

    public LeftAlignedItemBinding(
            @NonNull TextView root,
            @NonNull TextView item) {
        this.root = root;
        this.item = item;
    }

    @NonNull
    public static LeftAlignedItemBinding bind(@NonNull View rootView) {
        // A null view is rejected here, and a view that is not a TextView fails the cast below
        // with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        final TextView item = (TextView) rootView;

        // The same TextView is passed twice, so root and item always refer to one object.
        return new LeftAlignedItemBinding(item, item);
    }
}
