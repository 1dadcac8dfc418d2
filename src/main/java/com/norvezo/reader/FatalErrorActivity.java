/*
 * Shows a fatal error as a dialog in its own activity, then ends the process once the user
 * acknowledges it. The Throwable overload of showFatalError flattens the cause chain into text.
 * The String overload logs that text and starts this activity in a new task, passing the text as
 * the "message" extra. onCreate then shows FatalErrorDialog, and the dialog's OK button dismisses
 * it and calls System.exit(0).
 */
package com.norvezo.reader;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FatalErrorActivity extends FragmentActivity
{
	public static final Logger LOG = LoggerFactory.getLogger(FatalErrorActivity.class);

	/**
	 * Joins the message of each exception in the cause chain, one per line. For example, a wrapper
	 * "load failed" caused by "disk full" gives "load failed\ndisk full". A null message is
	 * appended as the text "null", and a null ex gives an empty string.
	 */
	public static void showFatalError(Context context, Throwable ex) {
		StringBuilder message = new StringBuilder();
		while (ex != null){
			if (message.length() > 0)
				message.append("\n");
			message.append(ex.getMessage());
			ex = ex.getCause();
		}
		
		showFatalError(context, message.toString());		
	}
	
	public static void showFatalError(Context context, String message) {
        try {
            LOG.error("Fatal Error: {}", message);
            Intent intent = new Intent(context, FatalErrorActivity.class);
            intent.putExtra("message", message);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, such
            // as an application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception uncaughtHandlerException) {
            LOG.error("Error in uncaught exception handler", uncaughtHandlerException);
        }
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		String message = getIntent().getStringExtra("message");
		// The dialog is shown only on first creation, because after a configuration change the
		// FragmentManager restores the existing dialog and showing it again would stack a second
		// copy.
		if (savedInstanceState == null)
			FatalErrorDialog.newInstance(this, message).show(getSupportFragmentManager(), "fatalerror");
	}
	
	/**
	 * The public message field is set only by newInstance. The same text is also kept in the
	 * arguments Bundle so that it survives re-creation.
	 */
	public static class FatalErrorDialog extends DialogFragment implements DialogInterface.OnClickListener {
		public String message;
		
		public static FatalErrorDialog newInstance(Context context, String message){
			FatalErrorDialog dialog = new FatalErrorDialog();
			dialog.message = message;
			Bundle args = new Bundle();
			args.putString("message", message);
			dialog.setArguments(args);
			return dialog;
		}
		
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// After the fragment is re-created, the field is null, so the text is read back from
			// the arguments stored by newInstance.
			if (message == null && getArguments() != null)
				message = getArguments().getString("message");
			return new AlertDialog.Builder(getActivity())
				.setMessage(message)
				.setPositiveButton(R.string.ok, this)
	            .setTitle(R.string.error_dialog_heading)
	            .create();
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dismiss();
			// Dismisses first, then terminates the whole process with status 0 rather than
			// finishing only this activity.
			System.exit(0);
		}
	}
}
