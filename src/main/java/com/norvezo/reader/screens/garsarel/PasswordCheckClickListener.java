/*
 * Checks the text in a password field against the configured reader password when a dialog button
 * is pressed. On a match it cancels the password dialog and shows a new dialog with the stored
 * message under the user survey data title. On a mismatch it leaves the password dialog open and
 * shows an incorrect-password dialog.
 */
package com.norvezo.reader.screens.garsarel;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.norvezo.common.config.ReaderConfig;
import com.norvezo.reader.R;

import org.slf4j.Logger;

import dialogs.ButtonClickListener;

public final class PasswordCheckClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final String message;
    public final EditText passwordField;

    public PasswordCheckClickListener(Context context, EditText editText, String message) {
        this.context = context;
        this.passwordField = editText;
        this.message = message;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Logger logger = GarsaRelFragment.log;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        // Uses String.equals, so the match is exact and case-sensitive, and getPassword must not
        // return null or this line throws.
        if (ReaderConfig.INSTANCE.getPassword().equals(this.passwordField.getText().toString())) {
            dialogInterface.cancel();
            builder.setTitle(R.string.user_survey_data);
            builder.setMessage(this.message);
        } else {
            builder.setTitle(R.string.incorrect_password_title);
            builder.setMessage(R.string.incorrect_password_text);
        }
        // Both outcome dialogs get a single OK button.
        builder.setPositiveButton(R.string.ok, new ButtonClickListener(17));
        builder.show();
    }
}
