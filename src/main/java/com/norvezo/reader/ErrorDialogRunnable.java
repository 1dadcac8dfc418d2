/*
 * Shows a modal alert with a fixed title, the given message and one button, built on the host's
 * activity and wrapped as a Runnable so it can be posted to run later.
 */
package com.norvezo.reader;

import android.app.AlertDialog;

public final class ErrorDialogRunnable implements Runnable {
    public final MeterReadCallbacks host;
    public final String message;

    public ErrorDialogRunnable(MeterReadCallbacks meterReadCallbacks, String message) {
        this.host = meterReadCallbacks;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A null click listener means the button only dismisses the dialog.
        new AlertDialog.Builder(this.host.activity).setTitle(2131820731).setMessage(this.message).setPositiveButton(2131821711, null).create().show();
    }
}
