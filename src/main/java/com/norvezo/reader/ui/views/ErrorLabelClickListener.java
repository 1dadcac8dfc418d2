/*
 * Forwards each click to the Runnable held by the bound ErrorLabelsView entry, reading that
 * entry's action field at click time.
 */
package com.norvezo.reader.ui.views;

import android.view.View;

public final class ErrorLabelClickListener implements View.OnClickListener {
    public final ErrorLabelsView.ErrorLabelEntry label;

    public ErrorLabelClickListener(ErrorLabelsView.ErrorLabelEntry label) {
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        label.action.run();
    }
}
