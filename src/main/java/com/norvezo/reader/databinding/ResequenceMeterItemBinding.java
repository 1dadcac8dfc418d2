/*
 * Looks up the ten TextViews of a resequence_meter_item row by ID under a LinearLayout root and
 * holds them in final fields for callers that fill the row. Both inflate overloads end in bind.
 * bind searches for each ID in a fixed order and either builds the binding with all ten views or
 * fails on the first one not found. The labeled block gives every lookup one shared failure path:
 * a break leaves id set to the missing view's ID, which is turned into a resource name for the
 * exception message.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.reader.R;

public final class ResequenceMeterItemBinding implements ViewBinding {

    /**
     * The same object as the view passed to bind, cast to LinearLayout.
     */
    @NonNull  public final LinearLayout root;

    @NonNull  public final TextView address;

    @NonNull  public final TextView insertHere;

    @NonNull  public final TextView name;

    @NonNull  public final TextView postcode;

    @NonNull  public final TextView ref;

    @NonNull  public final TextView refLabel;

    @NonNull  public final TextView sequence;

    @NonNull  public final TextView sequenceLabel;

    @NonNull  public final TextView serial;

    @NonNull  public final TextView serialLabel;

    /**
     * Callers normally reach this through bind, which guarantees that none of the ten views is
     * null.
     */
    public ResequenceMeterItemBinding(@NonNull LinearLayout root
                                 , @NonNull TextView address
            , @NonNull TextView insertHere
            , @NonNull TextView name
            , @NonNull TextView postcode
            , @NonNull TextView ref
            , @NonNull TextView refLabel
            , @NonNull TextView sequence
            , @NonNull TextView sequenceLabel
            , @NonNull TextView serial
            , @NonNull TextView serialLabel
            ) {
        this.root=root;
        this.address=address;
        this.insertHere=insertHere;
        this.name=name;
        this.postcode=postcode;
        this.ref=ref;
        this.refLabel=refLabel;
        this.sequence=sequence;
        this.sequenceLabel=sequenceLabel;
        this.serial=serial;
        this.serialLabel=serialLabel;
    }

    @Override
    @NonNull  public LinearLayout getRoot() {
        return root;
    }




    @NonNull  public static ResequenceMeterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull  public static ResequenceMeterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation. The view is added to it
        // afterwards when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(com.norvezo.reader.R.layout.resequence_meter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    @NonNull  public static ResequenceMeterItemBinding bind(@NonNull View rootView) {
        // Holds the ID being searched, so after a break it names the view that was not found.
        int id;
        // A break from anywhere in this block skips the constructor call and goes straight to the
        // exception below.
        missingId: {
            id = R.id.address;
            // findChildViewById searches the children of rootView and their subtrees, not rootView
            // itself.
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.insert_here;
            TextView insertHere = ViewBindings.findChildViewById(rootView, id);
            if (insertHere == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.postcode;
            TextView postcode = ViewBindings.findChildViewById(rootView, id);
            if (postcode == null) {
                break missingId;
            }

            id = R.id.ref;
            TextView ref = ViewBindings.findChildViewById(rootView, id);
            if (ref == null) {
                break missingId;
            }

            id = R.id.ref_label;
            TextView refLabel = ViewBindings.findChildViewById(rootView, id);
            if (refLabel == null) {
                break missingId;
            }

            id = R.id.sequence;
            TextView sequence = ViewBindings.findChildViewById(rootView, id);
            if (sequence == null) {
                break missingId;
            }

            id = R.id.sequence_label;
            TextView sequenceLabel = ViewBindings.findChildViewById(rootView, id);
            if (sequenceLabel == null) {
                break missingId;
            }

            id = R.id.serial;
            TextView serial = ViewBindings.findChildViewById(rootView, id);
            if (serial == null) {
                break missingId;
            }

            id = R.id.serial_label;
            TextView serialLabel = ViewBindings.findChildViewById(rootView, id);
            if (serialLabel == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new ResequenceMeterItemBinding((LinearLayout) rootView, address, insertHere, name, postcode, ref, refLabel, sequence, sequenceLabel, serial, serialLabel
                 );
        }
        // For example, if serial is missing, id still holds R.id.serial from its last assignment,
        // and the message ends with its full resource name of the form package:id/serial.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
