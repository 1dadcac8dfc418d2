package com.norvezo.reader.ui.async;

import rx.Subscription;
import rx.Observable;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norvezo.common.Result;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.Meter;
import com.norvezo.common.ui.ProgressReport;
import com.norvezo.common.ui.async.ContextObserver;

import java.io.Serializable;

/**
 * Headless retained fragment that runs a read, shows its progress in an AsyncTaskDialogFragment
 * and forwards results to a ContextObserver. It cancels when the dialog's button or BACK is used.
 */
public class RxFragment<T, U extends Exception> extends Fragment implements CancelListener
{
    public static <T, U extends Exception> RxFragment<T, U> newInstance()
    {
        return new RxFragment<>();
    }

    public RxFragment() {}

    public static <T, U extends Exception> Subscription subscribe(
            FragmentManager fm,
            Observable read,
            String message,
            ContextObserver<Result<T, U>> observer)
    {
        // No cancel flag and no meter.
        return subscribe(fm, read, message, null, null, observer);
    }

    public static <T, U extends Exception> Subscription subscribe(
            FragmentManager fm,
            Observable read,
            String message,
            Boolean cancellable,
            ContextObserver<Result<T, U>> observer
    )
    {
        return subscribe(fm, read, message, cancellable, null, observer);
    }

    /**
     * NB There are two optional fields here:
     *  <ol>
     *      <li>{@code cancellable} which shows a cancel button on the dialog
     *      <li>{@code meter} whose wireless read is also cancelled when the user cancels
     *  </ol>
     *
     * @return the subscription, which is also stored in the fragment for later use
     */
    public static <T, U extends Exception> Subscription subscribe(
            FragmentManager fm,
            Observable read,
            String message,
            Boolean cancellable,
            Meter meter,
            ContextObserver<Result<T, U>> observer
    )
    {
        // The fragment is retained, so the subscription and its state survive re-creation
        RxFragment<T, U> r = RxFragment.newInstance();
        r.meter = meter;

        fm.beginTransaction()
                .add(r, "rxfragment")
                .commit();

        // On this first call only the message and cancellable are used; the dialog is created or
        // found, and maxValue and currentValue are not applied.
        r.showProgress(message, null, null, cancellable);
        return r.subscribe(read, observer);
    }

    public Subscription subscribe(
            Observable read,
            ContextObserver<Result<T, U>> observer
    )
    {
        // Cache the read for reuse
        if (source == null)
        {
            source = read
                    .finallyDo(new SubscriptionCleanup(this))
                    .cache();
        }

        // Route the observer's progress to this fragment so we display it.
        observer.setProgressUpdater(new ProgressUpdater(this));
        // Replaces any earlier reference; onCancel acts only on this latest subscription.
        subscription = source.subscribe(new RxObserverAdapter(this, observer));
        return subscription;
    }

    /**
     * Last progress shown, kept on the retained fragment so onActivityCreated can reopen the
     * dialog.
     */
    public class ProgressStatus implements Serializable
    {
        public String title;
        public Integer maxValue;
        public Integer currentValue;
        public Boolean cancellable;

        private ProgressStatus() {}
    }

    public Meter meter;
    public Observable source;
    public Subscription subscription;
    public AsyncTaskDialogFragment dialogFragment;
    public ProgressStatus status;

    /**
     * With no dialog held, reuse the tagged one or create and show a new one, recording only the
     * title and cancel flag. Otherwise a non-null message updates text, progress and the cancel
     * button; a null message changes nothing.
     */
    public final synchronized void showProgress(
            String message,
            Integer maxValue,
            Integer currentValue,
            Boolean cancellable
    )
    {
        if(status == null)
            status = new ProgressStatus();

        boolean showDlg = false;
        if(dialogFragment == null)
        {
            if(message == null)
                message = "";

            FragmentManager fm = getFragmentManager();

            // Reuses a dialog already in the fragment manager instead of showing a second one.
            dialogFragment = (AsyncTaskDialogFragment)fm.findFragmentByTag("rxfragmentdialog");
            if(dialogFragment == null)
            {
                showDlg = true;
                dialogFragment = AsyncTaskDialogFragment.newInstance(message);
                // Only a newly created dialog gets this fragment as listener (BACK cancels); the
                // cancel button is shown only when cancellable.
                dialogFragment.setOnCancelListener(this);
                dialogFragment.setCancelable(cancellable != null && cancellable);
            }

            status.title = message;
            status.cancellable = cancellable;
        }
        else if(message != null)
        {
            status.title = message;
            status.maxValue = maxValue;
            status.currentValue = currentValue;

            status.cancellable = cancellable;

            message = message != null ? message : "";
            ProgressReport p = new ProgressReport("", message,
                    currentValue != null ? currentValue : 0, maxValue != null ? maxValue : 0);

            dialogFragment.updateView(p);

            // A null cancellable counts as false.
            dialogFragment.setCancelable(
                    cancellable != null && cancellable);
        }

        if(showDlg)
            dialogFragment.show(getFragmentManager(), "rxfragmentdialog");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Restore the progress dialog if we were stopped then restarted
        if(status != null)
            showProgress(status.title, status.maxValue, status.currentValue, status.cancellable);
    }

    @Override
    public void onCancel()
    {
        if(subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();

        // Cancel any associated wireless read
        if(meter != null)
            SelnoTecManager.getInstance().cancelGetRead(meter);

        // Clear so we don't do this more than once
        subscription = null;
        meter = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Retained so source, subscription, meter and status outlive activity re-creation.
        setRetainInstance(true);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Reshow the dialog dropped in onPause when the activity was not re-created
        if(status != null && dialogFragment == null)
            showProgress(status.title, status.maxValue, status.currentValue, status.cancellable);
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // The dialog is dropped on every pause while the read keeps running; onResume or
        // onActivityCreated shows it again from status.
        if(dialogFragment != null)
        {
            dialogFragment.setOnCancelListener(null);
            dialogFragment.dismiss();
            dialogFragment = null;
        }
    }
}
