/*
 * Shows a full-screen progress dialog whose text and bar follow ProgressReport values, with an
 * optional cancel button that reports to a CancelListener. newInstance stores the title and cancel
 * flag in the arguments. onCreateView reads them back from saved state or those arguments, merges
 * any saved report into the current one, and sizes the view to the activity's visible frame.
 * updateView stores each report and applies it through runOnUIThread, and onResume reapplies the
 * stored one. The Dialog itself stays non-cancelable; BACK and the button both reach
 * cancelListener through CancelableDialog and CancelClickListener.
 */
package com.norvezo.reader.ui.async;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.norvezo.common.ui.ProgressReport;
import com.norvezo.common.ui.UIThreadUtilsKt;
import com.norvezo.reader.R;
import com.norvezo.reader.databinding.FragmentAsyncTaskDialogBinding;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AsyncTaskDialogFragment extends DialogFragment
{
    public static final String TAG = "AsyncTaskDialogFragment";

    public static final Logger LOG = LoggerFactory.getLogger(AsyncTaskDialogFragment.class);

    public static final String ARG_TITLE = "title";
    public static final String ARG_MSG = "msg";
    public static final String ARG_CANCELABLE = "cancelable";

    public FragmentAsyncTaskDialogBinding binding;

    public boolean cancelable;

    public ProgressReport progressReport;
    public String title;
    public CancelListener cancelListener;

    /**
     * Defaults to no cancel button; setOnCancelListener can still turn it on later.
     */
    public static AsyncTaskDialogFragment newInstance(String title)
    {
        return newInstance(title, false);
    }

    public static AsyncTaskDialogFragment newInstance(String title, boolean cancelable)
    {
        AsyncTaskDialogFragment f = new AsyncTaskDialogFragment();
        // At this point binding is null, so this only records the flag; the argument copy is what
        // onCreateView reads back after recreation.
        f.setCancelable(cancelable);

        // Supply args
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putBoolean(ARG_CANCELABLE, cancelable);
        f.setArguments(args);
        return f;
    }

    public AsyncTaskDialogFragment()
    {
        // The Dialog itself is never cancelable; our own setting only drives the cancel button
        super.setCancelable(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context activity)
    {
        super.onAttach(activity);
    }

    /**
     * Create the base Dialog instance. We override to add a cancel callback.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog d = new CancelableDialog(this, getActivity(), getTheme());
        // Transparent window background, so only the inflated layout is drawn.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return d;
    }

    @SuppressLint("WrongThread")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_async_task_dialog, container, false);
        final View v = binding.getRoot();

        // Check for a restore
        Bundle b = savedInstanceState;
        // Saved state wins over arguments; the arguments never hold ARG_MSG, so on first creation
        // the report lookup below yields null.
        if(b == null)
            b = getArguments();
        if(b != null)
        {
            title = b.getString(ARG_TITLE);

            // Seeds a zero report from the title, or from an empty string when the title is
            // missing, so combine always has a base.
            if (progressReport == null)
                progressReport = new ProgressReport(title != null ? title : "", "", 0, 0);

            progressReport = ProgressReport.combine(
                    progressReport,
                    (ProgressReport)b.getSerializable(ARG_MSG)
            );

            // Only saved state overrides the field; on first creation the field already holds the
            // flag, which setOnCancelListener may have set before the view was created.
            if(savedInstanceState != null)
                cancelable = b.getBoolean(ARG_CANCELABLE, cancelable);
        }

        // The cancel button is only shown when cancelable
        binding.btnCancel.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        binding.btnCancel.setOnClickListener(new CancelClickListener(this));

        // Size the View to the visible display frame
        Activity parent = (Activity)getContext();
        Window w = parent.getWindow();
        Rect rect = new Rect();
        w.getDecorView().getWindowVisibleDisplayFrame(rect);
        v.setMinimumWidth(rect.width());
        v.setMinimumHeight(rect.height());

        // Reflect the new state
        updateView(progressReport);
        return v;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reapplies the stored report, since the view may have been rebuilt while updates arrived.
        updateView(progressReport);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        outState.putString(ARG_TITLE, title);
        // Read back and merged by combine in onCreateView.
        outState.putSerializable(ARG_MSG, progressReport);
        outState.putBoolean(ARG_CANCELABLE, cancelable);
    }

    // Only toggles our cancel button; the Dialog itself stays non-cancelable
    @Override
    public void setCancelable(boolean cancelable)
    {
        this.cancelable = cancelable;
        // Before onCreateView there is no binding; onCreateView then applies the stored flag
        // itself.
        if(binding != null && binding.btnCancel != null)
            binding.btnCancel.setVisibility(cancelable ? View.VISIBLE : View.GONE);
    }

    public void setOnCancelListener(CancelListener listener)
    {
        cancelListener = listener;
        // A listener forces the button on; passing null leaves the current flag unchanged.
        if(cancelListener != null)
            setCancelable(true);
    }

    public void updateView(final ProgressReport progress)
    {
        // Stored at once so onResume and onSaveInstanceState see the latest report even when the
        // view is gone.
        progressReport = progress;

        // Update view elements on the UI thread
        UIThreadUtilsKt.runOnUIThread(() -> {
            // The view may have been torn down
            if(binding == null)
                return;

            binding.progressPercent.setMax(progress.getTotal());
            // Progress of zero or less shows an indeterminate bar; for example, with total 10,
            // progress 0 spins and progress 3 shows 3 of 10.
            if(progress.getProgress() > 0)
            {
                if(binding.progressPercent.isIndeterminate())
                    binding.progressPercent.setIndeterminate(false);
                binding.progressPercent.setProgress(progress.getProgress());
            }
            else
                binding.progressPercent.setIndeterminate(true);

            binding.txtView.setText(progress.getMessage());
        });
    }
}
