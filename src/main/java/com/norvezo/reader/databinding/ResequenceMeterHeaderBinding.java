/*
 * Wraps the resequence_meter_header layout, whose root LinearLayout is the only view it keeps a
 * reference to. inflate always inflates without attaching, adds the view to the parent itself when
 * asked, and then hands it to bind. bind wraps the view after a null check.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ResequenceMeterHeaderBinding implements ViewBinding {

    @NonNull  public final LinearLayout root;

    public ResequenceMeterHeaderBinding(@NonNull LinearLayout root
            ) {
        this.root=root;
    }

    @Override
    @NonNull  public LinearLayout getRoot() {
        return root;
    }




    @NonNull  public static ResequenceMeterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull  public static ResequenceMeterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView separately applies the parent's layout params
        // while the attach choice is made below. If attachToParent is true and parent is null,
        // addView throws NullPointerException.
        View root = inflater.inflate(com.norvezo.reader.R.layout.resequence_meter_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    @NonNull  public static ResequenceMeterHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if rootView is not a LinearLayout.
        return new ResequenceMeterHeaderBinding((LinearLayout) rootView
            );
    }
}
