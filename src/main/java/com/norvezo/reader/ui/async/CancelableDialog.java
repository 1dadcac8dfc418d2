package com.norvezo.reader.ui.async;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Dialog that routes BACK to the fragment's cancel listener instead of dismissing itself.
 */
public final class CancelableDialog extends Dialog
{
    public final AsyncTaskDialogFragment fragment;

    public CancelableDialog(AsyncTaskDialogFragment fragment, FragmentActivity activity, int themeResId)
    {
        super(activity, themeResId);
        this.fragment = fragment;
    }

    /**
     * super.onBackPressed is never called, so BACK never dismisses the dialog. Like the cancel
     * button, it cancels once and then does nothing.
     */
    @Override
    public void onBackPressed()
    {
        // Disable any further clicks
        View btnCancel = fragment.binding.btnCancel;
        if(btnCancel != null)
            btnCancel.setEnabled(false);

        if(fragment.cancelListener != null)
        {
            fragment.cancelListener.onCancel();
            fragment.cancelListener = null;
        }
    }
}
