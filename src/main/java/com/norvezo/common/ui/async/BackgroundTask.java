/*
 * Runs work off the UI thread in two ways. Fire-and-forget runnables go to the AsyncTask thread
 * pool when started from the main thread, or run inline on the calling thread otherwise, and
 * report any exception to an optional callback. Callable tasks are hosted in a retained
 * TaskFragment whose InnerTask runs the callable, turns its return value or exception into a
 * Result, and forwards progress and the final Result to the activity through TaskCallback, holding
 * the Result while no activity is attached. The blocking variant also shows a translucent spinner
 * dialog that receives the progress and is dismissed with the fragment.
 */
package com.norvezo.common.ui.async;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.norvezo.common.NotLoggedException;
import com.norvezo.common.ReaderApplication;
import com.norvezo.common.ui.ProgressReport;
import com.norvezo.common.ui.ProgressReporter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class should be used to run background tasks via UI blocking
 * {@link BackgroundTask#startUIBlockingTask(AppCompatActivity, int, String, CallableTask)} and non UI blocking
 * {@link BackgroundTask#startNonUIBlockingTask(RunnableWithExceptions, RunnableCallback)}
 * operations.
 */
public class BackgroundTask {
    private static final Logger log = LoggerFactory.getLogger(BackgroundTask.class);
    public static final int READ_WIRELESSLY = 1;
    public static final int START_RFCT = 2;
    public static final int START_NFC_FIELD_TOOL = 3;

    public static final int GET_KEYS = 4;
    public static final int RESET_ALARMS = 5;
    /**
     * Number of NonUIBlockingAsyncTask bodies running at this moment; it is changed only under the
     * class lock and is volatile so unlocked reads see the latest value. Tasks run inline by
     * startNonUIBlockingTask are not counted.
     */
    static volatile int startedNonUIBlockingTask = 0;

    public static void startNonUIBlockingTask(RunnableWithExceptions task, RunnableCallback onPostExecute) {
        // From the main thread the task goes to the shared AsyncTask pool and the callback later
        // runs on the main thread; from any other thread it runs inline, and the callback runs
        // right away on that same thread with the exception or null.
        if (Looper.myLooper() == Looper.getMainLooper())
            new NonUIBlockingAsyncTask(task, onPostExecute).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else {
            Exception exception = null;
            try {
                task.run();
            } catch (Exception e) {
                exception = e;
                // Unlike the pooled path, this logs a NotLoggedException as well.
                log.error("An exception occured in non-ui background task.", e);
            }
            if (onPostExecute != null)
                onPostExecute.onPostExecute(exception);
        }
    }

    public static <Activity extends AppCompatActivity & TaskCallback, TResult> void startUIBlockingTask(Activity activity, int requestId, String initialTitle, CallableTask<TResult> callableTask) {
        // Calls the fragment's four-argument onCreate directly; that registers the fragment and
        // shows the dialog, and the fragment lifecycle later calls onCreate(Bundle), which starts
        // the task.
        Fragment fragment = new BlockingTaskFragment<>();
        ((BlockingTaskFragment) fragment).onCreate(activity, requestId, initialTitle, callableTask);
    }

    /**
     * Callback to notify caller of the completion, and furthermore exceptions, after {@link RunnableWithExceptions#run()} completes
     */
    public interface RunnableCallback {
        void onPostExecute(Exception exception);
    }

    /**
     * A minimal task which may succeed or throw an exception
     */
    public interface RunnableWithExceptions {
        public void run() throws Exception;
    }

    /**
     * A task returning a value, run via {@link TaskFragment}; the result is delivered through
     * {@link TaskCallback#onPostExecute(int, com.norvezo.common.Result)} after {@link CallableTask#call(ProgressReporter)} completes
     *
     * @param <TResult>
     */
    public interface CallableTask<TResult> {
        public TResult call(ProgressReporter progressReporter) throws Exception;
    }

    /**
     * Receives the results and progress of tasks run by {@link TaskFragment}.
     */
    public interface TaskCallback {
        void onPostExecute(int requestId, com.norvezo.common.Result<?, ?> result);
        void onProgressUpdate(int requestId, ProgressReport progressReport);
    }

    /**
     * Returns the exception as its result instead of throwing, so onPostExecute on the main thread
     * always hands it, or null on success, to the callback.
     */
    public static class NonUIBlockingAsyncTask extends AsyncTask<Void, Void, Exception> {
        private RunnableWithExceptions callableTask;
        private RunnableCallback onPostExecute;

        public NonUIBlockingAsyncTask(RunnableWithExceptions callableTask, RunnableCallback onPostExecute) {
            this.callableTask = callableTask;
            this.onPostExecute = onPostExecute;
        }

        @Override
        public Exception doInBackground(Void... voids) {
            try {
                synchronized (BackgroundTask.class) {
                    // The increment sits inside the try, so the finally always balances it whether
                    // run returns or throws.
                    startedNonUIBlockingTask += 1;
                }
                callableTask.run();
            } catch (Exception e) {
                // A NotLoggedException is still passed to the callback, just without being logged.
                if (!(e instanceof NotLoggedException))
                    log.error("An exception occured in non-ui background task.", e);

                return e;
            } finally {
                synchronized (BackgroundTask.class) {
                    startedNonUIBlockingTask -= 1;
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Exception exception) {
            if (onPostExecute != null)
                onPostExecute.onPostExecute(exception);
        }
    }

    public static class BlockingTaskFragment<T> extends TaskFragment<T> {
        private static final String tag = "progress_fragment";

        @Override
        public <Activity extends AppCompatActivity & TaskCallback> void onCreate(Activity activity, int taskId, String initialTitle, CallableTask<T> callableTask) {
            super.onCreate(activity, taskId, initialTitle, callableTask);
            // The spinner dialog is shown after the task fragment's add transaction, under its own
            // tag so it can be found again for progress updates and dismissal.
            new AsyncTaskDialogFragment().show(activity.getSupportFragmentManager(), tag);
        }

        @Override
        public void onDismissFragments() {
            super.onDismissFragments();
            try {
                DialogFragment sampleRunning = (DialogFragment) mActivity.getSupportFragmentManager().findFragmentByTag(tag);
                // Allowing state loss lets the dismissal go through even after the activity has
                // saved its state.
                if (sampleRunning != null)
                    sampleRunning.dismissAllowingStateLoss();

            } catch (Exception e) {
                log.error("Could not dismiss the fragement " + tag, e);
            }
        }

        /**
         * Replaces the base behavior: progress drives the spinner dialog's view and is not
         * forwarded to TaskCallback.onProgressUpdate.
         */
        @Override
        public void onProgressUpdate(ProgressReport progressReport) {
            if (mActivity != null) {
                try {
                    DialogFragment dialogFragment = (DialogFragment) mActivity.getSupportFragmentManager().findFragmentByTag(tag);
                    AsyncTaskDialogFragment.updateFragment(dialogFragment, progressReport);
                } catch (Exception e) {
                    log.error("Could not publish progress", e);
                }
            }
        }

    }

    /**
     * This implementation of the {@link TaskFragment} is meant for use by {@link BackgroundTask}
     *
     * @param <TResult>
     * @see #startUIBlockingTask(AppCompatActivity, int, String, CallableTask)
     */
    public static class TaskFragment<TResult> extends Fragment {
        /**
         * One tag per fragment manager, so starting a new task removes any TaskFragment still
         * registered.
         */
        private static final String TAG_TASK_FRAGMENT = "task_fragment";
        private TaskCallback mCallbacks;
        // the hosting activity is expected to be an AppCompatActivity
        protected AppCompatActivity mActivity;
        private int mRequestId;
        /**
         * Holds a result that arrived while no activity was attached, until onAttach delivers it.
         */
        private com.norvezo.common.Result mNextAttachResult;
        private String mInitialTitle;
        private CallableTask<TResult> mCallable;
        private InnerTask mTask;


        public <Activity extends AppCompatActivity & TaskCallback> void onCreate(Activity activity, int taskId, String initialTitle, CallableTask<TResult> callableTask) {
            mRequestId = taskId;
            mCallable = callableTask;
            mActivity = activity;

            mCallbacks = (TaskCallback) activity;
            mInitialTitle = initialTitle;
            FragmentManager fm = activity.getSupportFragmentManager();
            Fragment fragment = fm.findFragmentByTag(TAG_TASK_FRAGMENT);
            if (fragment != null) {
                log.debug("Existing TaskFragment already attached, remove before adding this one");
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
            // A plain commit throws if the activity has already saved its state, so this must be
            // called before that point.
            fm.beginTransaction().add(this, TAG_TASK_FRAGMENT).commit();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retain this fragment across configuration changes.
            setRetainInstance(true);

            // Create and execute the background task.
            mTask = new InnerTask();
            // Because the instance is retained, this onCreate does not run again on a
            // configuration change, so the task starts once and keeps running across recreation.
            mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            // This is the Activity.
            mCallbacks = (TaskCallback) context;
            // After recreation these point at the new activity, so later callbacks reach it rather
            // than the destroyed one.
            mActivity = (AppCompatActivity) context;

            //if the callback info is received here, give it to the activity
            if (mNextAttachResult != null) {
                // Delivers a result that onPostExecute stored while detached, then clears it so it
                // is delivered only once.
                mCallbacks.onPostExecute(mRequestId, mNextAttachResult);
                mNextAttachResult = null;
                onDismissFragments();
            }
        }

        @Override
        public void onDetach() {
            super.onDetach();
            // mActivity is kept, so onDismissFragments can still reach the fragment manager after
            // detach.
            mCallbacks = null;
        }

        public void onDismissFragments() {
            try {
                // The fragment is kept only when GarsaRelActivity is in the CREATED state.
                // Every other case removes it.
                if (!mActivity.getLocalClassName().equals("screens.garsarel.GarsaRelActivity") || !mActivity.getLifecycle().getCurrentState().equals(Lifecycle.State.CREATED)) {
                    // getLocalClassName gives the class name relative to the app package, which is
                    // why the compared name has no package prefix.
                    mActivity.getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                }
            } catch (Exception e) {
                // Failures here are logged and swallowed so that result delivery is not
                // interrupted.
                log.error("Could not detach fragment", e);
            }
        }

        /**
         * Runs on the main thread, called from InnerTask.onPostExecute.
         */
        public void onPostExecute(com.norvezo.common.Result result) {
            try {
                //If we don't have a reference to the activity, it means it got destroyed.
                //Store the result temporarily.
                if (mCallbacks == null) {
                    mNextAttachResult = result;
                } else {
                    mCallbacks.onPostExecute(mRequestId, result);
                }

                onDismissFragments();
            } catch (Exception e) {
                log.error("An error occured in onPostExecute", e);
                // This rethrow compiles without a throws clause because the try body can only
                // throw unchecked exceptions.
                throw e;
            }
        }

        public void onProgressUpdate(ProgressReport progressReport) {
            if (mCallbacks != null) {
                mCallbacks.onProgressUpdate(mRequestId, progressReport);
            }
        }

        public class InnerTask extends AsyncTask<Void, ProgressReport, com.norvezo.common.Result> {
            private InnerTask() {
            }

            @SuppressWarnings("unchecked")
            @Override
            public com.norvezo.common.Result doInBackground(Void... params) {

                try {
                    // Each publishProgress call sends a snapshot from asProgressReport through the
                    // AsyncTask, which delivers it to onProgressUpdate on the main thread.
                    ProgressReporter progressReporter = new ProgressReporter() {
                        @Override
                        public void publishProgress() {
                            // forward progress to the UI thread through the task
                            mTask.publishProgress(asProgressReport());
                        }
                    };
                    progressReporter.setTitle(mInitialTitle);
                    // Runs before the callable, so the reporter already holds the initial title
                    // and a zero value when the work starts.
                    progressReporter.reportProgress(0, null);

                    Object result = mCallable.call(progressReporter);
                    // A callable that already returns a Result is passed through unchanged; any
                    // other value, null included, is wrapped in a new Result.
                    if (result instanceof com.norvezo.common.Result)
                        return (com.norvezo.common.Result) result;

                    return new com.norvezo.common.Result(result);

                } catch (Exception e) {
                    if (!(e instanceof NotLoggedException))
                        log.error("An exception occured in background task.", e);

                    // Failures become a Result too, so doInBackground returns normally and the
                    // failure reaches the callback as a Result.
                    return com.norvezo.common.Result.fromException(e);
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onPostExecute(com.norvezo.common.Result result) {
                TaskFragment.this.onPostExecute(result);
            }

            @Override
            public void onProgressUpdate(ProgressReport... progress) {
                // publishProgress above always passes a single report, so only the first element
                // is read.
                TaskFragment.this.onProgressUpdate(progress[0]);
            }
        }
    }

    public static class AsyncTaskDialogFragment extends DialogFragment {
        /**
         * Does nothing when the target is null or has no view yet.
         */
        public static void updateFragment(Fragment target, ProgressReport progressReport) {
            if (target != null) {
                final View view = target.getView();
                if (view != null) {
                    ReaderApplication.getInstance().bindSpinnerViewProgressUpdate(progressReport, view);
                }
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // A translucent dialog with no title bar, whose content is the view returned by
            // onCreateView.
            return new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar) {
                @Override
                public void onBackPressed() {
                    log.debug("onBackPressed clicked in AsyncTaskDialogFragment");
                    // The default back handling still runs after the log entry.
                    super.onBackPressed();
                }
            };
        }

        @Override
        public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
            return ReaderApplication.getInstance().createSpinnerView(inflater, container);
        }
    }
}
