/*
 * View binding for a menu item layout rooted in a ConstraintLayout with two image views, three
 * text views and a guideline. bind looks up each child in a fixed order inside a labeled block.
 * The first lookup that returns null breaks out while id still holds that view's id, which becomes
 * a resource name in the exception. Both inflate overloads go through bind, so every construction
 * path checks all six children.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvezo.reader.R;

public final class MainMenuItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView extraIcon;

    @NonNull
    public final TextView extraIconText;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView info;

    @NonNull
    public final TextView title;

    @NonNull
    public static MainMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(
                com.norvezo.reader.R.layout.main_menu_item,
                parent,
                false
        );
        // The view is inflated unattached and added here, so attachToParent true with a null
        // parent throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public MainMenuItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView extraIcon,
            @NonNull TextView extraIconText,
            @NonNull Guideline guideline,
            @NonNull ImageView icon,
            @NonNull TextView info,
            @NonNull TextView title) {
        this.root = root;
        this.extraIcon = extraIcon;
        this.extraIconText = extraIconText;
        this.guideline = guideline;
        this.icon = icon;
        this.info = info;
        this.title = title;
    }

    @NonNull
    public static MainMenuItemBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup so that, after a break, it names exactly the view that
        // was missing.
        missingId: {
            id = R.id.extraIcon;
            ImageView extraIcon = ViewBindings.findChildViewById(rootView, id);
            if (extraIcon == null) {
                break missingId;
            }

            id = R.id.extraIconText;
            TextView extraIconText = ViewBindings.findChildViewById(rootView, id);
            if (extraIconText == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other type throws
            // ClassCastException here.
            return new MainMenuItemBinding((ConstraintLayout) rootView, extraIcon, extraIconText,
                    guideline, icon, info, title);
        }
        // Example: if extraIcon, extraIconText and guideline are found but icon is not, id is
        // R.id.icon and the message ends with its package:type/entry resource name; views after
        // the first missing one are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
