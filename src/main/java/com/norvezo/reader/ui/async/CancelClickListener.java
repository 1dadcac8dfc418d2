/*
 * Handles the dialog's cancel button: it disables the button and notifies cancelListener at most
 * once, clearing it so that later clicks or a BACK press notify nothing.
 */
package com.norvezo.reader.ui.async;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener
{
    public final AsyncTaskDialogFragment fragment;

    public CancelClickListener(AsyncTaskDialogFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it)
    {
        // Disable any further clicks
        View btnCancel = fragment.binding.btnCancel;
        if(btnCancel != null)
            btnCancel.setEnabled(false);

        // Notify the listener once, then drop it
        if(fragment.cancelListener != null)
        {
            fragment.cancelListener.onCancel();
            fragment.cancelListener = null;
        }
    }
}
