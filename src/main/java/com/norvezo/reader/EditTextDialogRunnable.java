/*
 * Shows a dialog with one text field, built from the application object rather than an activity.
 * The positive button passes that field to LoneWorkerResponseClickListener. The window gets an
 * overlay type before showing, so it can appear without an activity.
 */
package com.norvezo.reader;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

public final class EditTextDialogRunnable implements Runnable {
	public EditTextDialogRunnable(ReaderApplicationImpl application) {
		this.application = application;
	}

	@Override public final void run() {
		ReaderApplicationImpl.ReaderCompanion $this = ReaderApplicationImpl.Companion;
		ReaderApplicationImpl context = this.application;

		AlertDialog.Builder editTextDialog = new AlertDialog.Builder(context, R.style.DialogTheme)
			.setTitle(R.string.Lone_worker_response_dialog_title)
			.setMessage(R.string.lone_worker_response_dialog_body);

		// The field is created with the application context so it can live inside the dialog built
		// from the same context.
		final EditText input = new EditText(context);
		input.setTextColor(Color.BLACK);
		editTextDialog.setView(input);
		// The listener receives the EditText itself, not its text, so it reads whatever was typed
		// at the moment OK is pressed.
		editTextDialog.setPositiveButton(R.string.ok, new LoneWorkerResponseClickListener(input, context));

		Dialog dialog = editTextDialog.create();
		Window window = dialog.getWindow();
		// If the dialog has no window, show is skipped and nothing appears.
		if (window != null) {
			// An application context has no activity window, so the dialog uses an overlay window
			// type. API 26 and later need TYPE_APPLICATION_OVERLAY, and older versions use
			// TYPE_SYSTEM_ALERT.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
				// Turning off touch-outside cancellation keeps a stray tap from dismissing the
				// dialog before a response is entered.
				dialog.setCanceledOnTouchOutside(false);
			} else {
				window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
				dialog.setCanceledOnTouchOutside(false);
			}
			dialog.show();
		}
	}

	public final ReaderApplicationImpl application;
}
