/*
 * Asks the user for a description and whether to send an error or crash report, then reports the
 * choice to a listener. Create it through newInstance, which sets the listener, the crash flag
 * that picks the title, and an optional previous message shown above the prompt. Both buttons call
 * onClick, which passes the typed text and whether the positive button was pressed.
 */
package com.norvezo.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class LogSenderDialog extends DialogFragment implements DialogInterface.OnClickListener {

    public interface LogSendResultListener {
        void onLogSendResult(boolean sendLog, String message);
    }

    private EditText description;
    private LogSendResultListener listener;
    private boolean crash;
    private String lastSentMessage;

    public static LogSenderDialog newInstance(LogSendResultListener listener, boolean crash) {
        return newInstance(listener, crash, null);
    }

    public static LogSenderDialog newInstance(LogSendResultListener listener, boolean crash, String lastSentMessage) {
        LogSenderDialog dialog = new LogSenderDialog();
        dialog.listener = listener;
        dialog.crash = crash;
        dialog.lastSentMessage = lastSentMessage;
        return dialog;
    }

    /**
     * Cancel also delivers the typed text, with sendLog false; with no listener the choice is
     * dropped.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int result) {
        boolean sendLog = result == DialogInterface.BUTTON_POSITIVE;
        String message = description.getText().toString();
        if (listener != null)
            listener.onLogSendResult(sendLog, message);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        description = new EditText(getActivity());

        // With a previous message such as "Sent", the dialog shows "Sent", a blank line, then the
        // request for a description.
        String message = (lastSentMessage != null) ? lastSentMessage + "\n\n" + getString(AppResources.string.enter_a_description) : getString(AppResources.string.enter_a_description);

        return new AlertDialog.Builder(getActivity())
                .setTitle(crash ? AppResources.string.application_crash : AppResources.string.send_errorreport)
                .setMessage(message)
                .setView(description)
                .setPositiveButton(AppResources.string.send, this)
                .setNegativeButton(AppResources.string.cancel, this)
                .create();
    }
}
