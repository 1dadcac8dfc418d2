/*
 * Shows an error message with an OK button and an optional title, and calls an optional listener
 * when dismissed. newInstance stores the texts in the argument bundle, and onCreateDialog reads
 * them back to build the AlertDialog.
 */
package com.norvezo.reader;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A simple message showing error dialog fragment.
 */
public class ErrorDialogFragment extends DialogFragment {

    public DismissListener dismissListener;

    public static ErrorDialogFragment newInstance(String error) {
        // Passes a null title, so the dialog is built without one.
        return newInstance(null, error);
    }

    public static ErrorDialogFragment newInstance(String title, String error) {
        ErrorDialogFragment dialog = new ErrorDialogFragment();
        Bundle args = new Bundle();
        // Keeping the texts in the arguments rather than in fields lets them survive the framework
        // recreating the fragment.
        args.putString("error", error);
        args.putString("title", title);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String error = getArguments().getString("error");
        String title = getArguments().getString("title");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                 .setMessage(error)
                .setPositiveButton(R.string.ok, null);
        if (title!=null) {
            builder.setTitle(title);
        }
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Called after the superclass has handled the dismissal. With no listener set, dismissal
        // has no further effect.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void setOnDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

}
