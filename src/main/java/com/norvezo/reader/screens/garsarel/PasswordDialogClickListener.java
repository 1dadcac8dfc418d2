package com.norvezo.reader.screens.garsarel;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.norvezo.common.config.ReaderConfig;

import app.ui.dialogs.CancelOrDismissListener;

/**
 * Positive-button handler for a password prompt. The stored message is shown only when the entered
 * text equals the configured password.
 */
public final class PasswordDialogClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final EditText passwordField;
    public final String message;

    public PasswordDialogClickListener(Context context, EditText editText, String str) {
        this.context = context;
        this.passwordField = editText;
        this.message = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        // Exact, case-sensitive comparison. On a match the prompt is cancelled and the message
        // shown; otherwise an error dialog appears.
        if (ReaderConfig.INSTANCE.getPassword().equals(this.passwordField.getText().toString())) {
            dialogInterface.cancel();
            builder.setTitle(2131821246);
            builder.setMessage(this.message);
        } else {
            builder.setTitle(2131821087);
            builder.setMessage(2131821234);
        }
        // Both outcomes share one button that just closes the dialog.
        builder.setPositiveButton(2131821826, new CancelOrDismissListener(18));
        builder.show();
    }
}
