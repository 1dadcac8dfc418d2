/*
 * Wraps a singleselect_item_medium row whose root is itself the TextView, so no child lookup is
 * needed. inflate forwards to bind, which rejects null and casts the same view into both fields.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SingleselectItemMediumBinding implements ViewBinding {

    /**
     * root and checkItem are the same object, so a change made through one shows in the other.
     */
    @NonNull  public final TextView root;

    @NonNull  public final TextView checkItem;

    public SingleselectItemMediumBinding(@NonNull TextView root
            , @NonNull TextView checkItem
            ) {
        this.root=root;
        this.checkItem=checkItem;
    }

    @Override
    @NonNull  public TextView getRoot() {
        return root;
    }




    @NonNull  public static SingleselectItemMediumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull  public static SingleselectItemMediumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.norvezo.reader.R.layout.singleselect_item_medium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    /**
     * Throws NullPointerException with the message rootView when given null, before any cast.
     */
    @NonNull  public static SingleselectItemMediumBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root TextView is passed twice, once as root and once as checkItem. A root of another
        // type throws ClassCastException.
        return new SingleselectItemMediumBinding((TextView) rootView, (TextView) rootView
            );
    }
}
