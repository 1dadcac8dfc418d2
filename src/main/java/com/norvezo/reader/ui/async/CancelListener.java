package com.norvezo.reader.ui.async;

/**
 * Told when the user cancels a running task (the dialog's cancel button or BACK).
 */
public interface CancelListener {
    void onCancel();
}
