/*
 * Adds, updates or removes one entry in an error label list when run, so the change can be posted
 * to run later. An entry is matched first by unique id, then by message text. A non-null message
 * fills in the entry's level, colors, text, id and display time, then refreshes the adapter.
 */
package com.norvezo.reader.ui.views;

import android.os.Handler;

import com.norvezo.common.DispatchRunnable;
import com.norvezo.common.model.ErrorLevel;

import org.joda.time.DateTime;

public final class ErrorLabelUpdater implements Runnable {

    public final ErrorLabelsView view;
    public final String uniqueId;
    public final String message;
    public final Runnable action;
    public final ErrorLevel errorLevel;
    public final boolean autoDismiss;

    public ErrorLabelUpdater(
            ErrorLabelsView view,
            String uniqueId,
            String message,
            Runnable action,
            ErrorLevel errorLevel,
            boolean autoDismiss) {
        this.view = view;
        this.uniqueId = uniqueId;
        this.message = message;
        this.action = action;
        this.errorLevel = errorLevel;
        this.autoDismiss = autoDismiss;
    }

    @Override
    public final void run() {
        ErrorLabelsView view = this.view;
        String uniqueId = this.uniqueId;
        ErrorLabelsView.ErrorLabelEntry label = view.getById(uniqueId);
        String message = this.message;
        // Falling back to message text means an entry added under another id, or with none, is
        // reused when its text matches, and it then takes this id.
        if (label == null) {
            label = view.getByMessage(message);
        }
        // A null message removes the label; otherwise it is created or updated.
        if (message == null) {
            // If the message is null and no entry matches, the run does nothing.
            if (label != null) {
                view.adapter.remove(label);
                return;
            }
        } else {
            if (label == null) {
                label = new ErrorLabelsView.ErrorLabelEntry();
                view.adapter.add(label);
            }
            Runnable action = this.action;
            // A null action leaves an existing entry's previous action in place rather than
            // clearing it.
            if (action != null) {
                label.action = action;
            }
            ErrorLevel errorLevel = this.errorLevel;
            label.errorLevel = errorLevel;
            label.message = message;
            label.uniqueId = uniqueId;
            // The display time is taken when this runs, not when the updater was built.
            label.displayTime = DateTime.now().getMillis();
            label.backgroundColor = ErrorLevel.getColor(errorLevel);
            label.textColor = ErrorLevel.getTextColor(errorLevel);
            view.adapter.notifyDataSetChanged();
            if (autoDismiss) {
                // A Handler built with no arguments uses the Looper of the thread running this, so
                // that thread needs one; the runnable is posted for 5000 ms later.
                new Handler().postDelayed(new DispatchRunnable(view, 9), 5000L);
            }
        }
    }
}
