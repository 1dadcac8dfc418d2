package com.norvezo.reader.ui.async;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norvezo.common.ui.ProgressReport;
import com.norvezo.common.utils.AsyncTaskResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Headless retained fragment that runs a BackgroundTask2 on an AsyncTaskRunner, shows its progress
 * in an AsyncTaskDialogFragment and hands the result, with its request code, to the
 * AsyncResultListener (the parent fragment, else the activity). A result that arrives while the
 * activity is paused is delivered when it resumes.
 */
public class AsyncTaskFragment extends Fragment {
    public static final Logger LOG = LoggerFactory.getLogger(AsyncTaskFragment.class);
    public static final String TAG = "AsyncTaskFragment";
    private static final String DIALOG_TAG = "asynctaskfragmentdialog";

    public int code;
    public String title;
    public BackgroundTask2 task;
    public CancelListener cancelListener;
    public AsyncTaskRunner runner;
    public AsyncTaskDialogFragment dialogFragment;
    public ProgressReport progressReport;
    public AsyncTaskResult result;
    public boolean completed;
    public boolean paused;
    public boolean resultPending;

    public static AsyncTaskFragment newInstance(int code, String title, BackgroundTask2 task) {
        AsyncTaskFragment f = new AsyncTaskFragment();
        f.code = code;
        f.title = title;
        f.task = task;
        f.progressReport = new ProgressReport(title != null ? title : "", "", 0, 0);
        return f;
    }

    public AsyncTaskFragment() {}

    /**
     * The listener is told when the user cancels; it also shows the dialog's cancel button.
     */
    public AsyncTaskFragment setCancelable(CancelListener listener) {
        cancelListener = listener;
        if (dialogFragment != null)
            dialogFragment.setOnCancelListener(listener);
        return this;
    }

    /**
     * Adds this fragment and its progress dialog to fm, then starts the task with params.
     */
    public void showAndExecute(FragmentManager fm, Object... params) {
        fm.beginTransaction().add(this, TAG + code).commit();
        dialogFragment = AsyncTaskDialogFragment.newInstance(title, cancelListener != null);
        dialogFragment.setOnCancelListener(cancelListener);
        dialogFragment.show(fm, DIALOG_TAG + code);
        runner = new AsyncTaskRunner(this);
        runner.execute(params);
    }

    public void updateProgress() {
        if (dialogFragment != null)
            dialogFragment.updateView(progressReport);
    }

    @SuppressWarnings("unchecked")
    public void deliverResult(AsyncTaskResult asyncTaskResult) {
        resultPending = false;
        if (dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss();
            dialogFragment = null;
        }
        if (!isAdded()) {
            // Not attached yet (or any more): kept until onResume
            resultPending = true;
            return;
        }
        Object listener = getParentFragment() instanceof AsyncResultListener ? getParentFragment() : getActivity();
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (listener instanceof AsyncResultListener)
            ((AsyncResultListener) listener).onAsyncResult(code, asyncTaskResult);
        else
            LOG.warn("No AsyncResultListener for the result of " + title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained so the running task and its result outlive activity re-creation
        setRetainInstance(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        if (resultPending && completed)
            deliverResult(result);
    }
}
