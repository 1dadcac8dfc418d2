/*
 * Looks up the three TextViews of a LinearLayout row holding a title, a value and a link, and
 * holds them as final fields. Both inflate overloads end in bind, which either returns a complete
 * binding or throws naming the first view it could not find.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvezo.reader.R;

public final class GarsaRelItemWithLinkBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView linkText;

    public final TextView titleText;

    public final TextView valueText;

    public GarsaRelItemWithLinkBinding(LinearLayout rootView, TextView linkText,
                                           TextView titleText, TextView valueText) {
        this.root = rootView;
        this.linkText = linkText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static GarsaRelItemWithLinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GarsaRelItemWithLinkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the returned root is always the inflated row, not the
        // parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.meter_detail_item_with_link, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static GarsaRelItemWithLinkBinding bind(View rootView) {
        int id;
        // Each lookup records its id before searching, so breaking out of this block leaves id
        // holding the one that failed; for example, a row lacking titleText reports titleText, and
        // valueText is never searched.
        missingId: {
            id = R.id.linkText;
            TextView linkText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.valueText;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, otherwise this cast throws a
            // ClassCastException.
            return new GarsaRelItemWithLinkBinding((LinearLayout) rootView, linkText, titleText,
                    valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
