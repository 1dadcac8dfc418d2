/*
 * View binding for a LinearLayout row holding two TextViews, label and value, found by id. bind
 * checks label first and then value, and reports the first missing one by resource name in a
 * NullPointerException. Both inflate overloads go through bind.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvezo.reader.R;

public final class MapInfoWindowDisplayItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView value;

    @NonNull
    public static MapInfoWindowDisplayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapInfoWindowDisplayItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added afterwards, so attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(
                com.norvezo.reader.R.layout.map_info_window_display_item,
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
    public LinearLayout getRoot() {
        return root;
    }

    public MapInfoWindowDisplayItemBinding(
            @NonNull LinearLayout root,
            @NonNull TextView label,
            @NonNull TextView value) {
        this.root = root;
        this.label = label;
        this.value = value;
    }

    @NonNull
    public static MapInfoWindowDisplayItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new MapInfoWindowDisplayItemBinding((LinearLayout) rootView, label, value);
        }
        // If both children are missing, only label is named, because its lookup fails first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
