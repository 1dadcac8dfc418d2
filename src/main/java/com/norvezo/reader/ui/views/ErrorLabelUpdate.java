/*
 * Applies one message change to an ErrorLabelsView on the UI thread. It finds the matching entry,
 * removes it when the message is null, and otherwise creates or refreshes the entry and redraws
 * the list. When scheduleDismiss is set, it then queues a sweep of expired entries.
 */
package com.norvezo.reader.ui.views;

import android.os.Handler;

import com.norvezo.common.model.ErrorLevel;

import org.joda.time.DateTime;

public final class ErrorLabelUpdate implements Runnable {
    public final ErrorLabelsView labels;
    public final String uniqueId;
    public final String message;
    public final Runnable action;
    public final ErrorLevel level;
    public final boolean scheduleDismiss;

    public ErrorLabelUpdate(ErrorLabelsView errorLabelsView, String uniqueId, String message, Runnable action, ErrorLevel errorLevel, boolean scheduleDismiss) {
        this.labels = errorLabelsView;
        this.uniqueId = uniqueId;
        this.message = message;
        this.action = action;
        this.level = errorLevel;
        this.scheduleDismiss = scheduleDismiss;
    }

    @Override
    public final void run() {
        int defaultValue = ErrorLabelsView.DEFAULT_VALUE;
        ErrorLabelsView labels = this.labels;
        String uniqueId = this.uniqueId;
        ErrorLabelsView.ErrorLabelEntry tagById = labels.getById(uniqueId);

        String message = this.message;
        // The lookup falls back to message text, so the same text posted under a new id reuses the
        // existing row and takes on the new id.
        if (tagById == null) {
            tagById = labels.getByMessage(message);
        }
        // A null message is a removal request; if neither lookup matched, there is nothing to
        // remove.
        if (message == null) {
            if (tagById != null) {
                labels.adapter.remove(tagById);
                return;
            }
            return;
        }
        if (tagById == null) {
            tagById = new ErrorLabelsView.ErrorLabelEntry();
            labels.adapter.add(tagById);
        }
        Runnable action = this.action;
        // A null action keeps any action already on the entry.
        if (action != null) {
            tagById.action = action;
        }
        ErrorLevel errorLevel = this.level;
        tagById.errorLevel = errorLevel;
        tagById.message = message;
        tagById.uniqueId = uniqueId;
        // Refreshing the time restarts the entry's 5 s life, so a sweep queued earlier leaves it
        // in place.
        tagById.displayTime = DateTime.now().getMillis();
        tagById.backgroundColor = ErrorLevel.getColor(errorLevel);
        tagById.textColor = ErrorLevel.getTextColor(errorLevel);
        labels.adapter.notifyDataSetChanged();

        if (!this.scheduleDismiss) {
            return;
        }
        // The sweep removes every entry older than 5 s, not only this one.
        Handler handler = new Handler();
        handler.postDelayed(labels::removeExpiredMessages, 5000L);
    }
}
