/*
 * View binding for a FrameLayout-rooted layout holding a back button and a NewPhotoView. inflate
 * builds the view tree and hands it to bind, which looks up each required child by id and wraps
 * them in an immutable holder. The first child not found aborts with a NullPointerException naming
 * its id.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.reader.ui.NewPhotoView;

public final class FragmentImageDialogBinding implements ViewBinding {
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final NewPhotoView photoView;

    @NonNull
    public final FrameLayout root;

    public FragmentImageDialogBinding(@NonNull FrameLayout rootView,
            @NonNull ImageButton backButton, @NonNull NewPhotoView photoView) {
        this.root = rootView;
        this.backButton = backButton;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImageDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params and the layout's
        // own root comes back for bind; attaching happens separately.
        View root = inflater.inflate(2131492968, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImageDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id that was not
        // found, which reaches one shared error path.
        missingId: {
            id = 2131296429;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = 2131297103;
            NewPhotoView photoView = (NewPhotoView) ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            // Requires the given root to be a FrameLayout; any other type throws
            // ClassCastException.
            return new FragmentImageDialogBinding((FrameLayout) rootView, backButton, photoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
