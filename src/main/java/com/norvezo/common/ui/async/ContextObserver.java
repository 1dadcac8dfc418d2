package com.norvezo.common.ui.async;

import rx.Observer;

import androidx.fragment.app.FragmentActivity;

/**
 * Subclasses implement the activity-taking variants. The Observer methods are final no-ops,
 * so events delivered through that interface alone do nothing here.
 */
public abstract class ContextObserver<T> implements Observer<T> {

    private ProgressUpdater progressUpdater;

    public abstract void onNext(FragmentActivity activity, T item);

    public void onCompleted(FragmentActivity activity) {
    }

    public void onError(FragmentActivity activity, Throwable e) {
    }

    /**
     * Title and cancelable changes are dropped until a non-null ProgressUpdater is set.
     */
    public final void updateTitle(String title) {
        if (progressUpdater != null)
            progressUpdater.updateTitle(title);
    }

    public final void setCancelable(boolean cancelable) {
        if (progressUpdater != null)
            progressUpdater.setCancelable(cancelable);
    }

    public void setProgressUpdater(ProgressUpdater progressUpdater) {
        this.progressUpdater = progressUpdater;
    }

    /**
     * Do not override.
     *
     * @param throwable
     */
    @Override
    public final void onError(Throwable throwable) {
    }

    /**
     * Do not override.
     *
     * @param event
     */
    @Override
    public final void onNext(T event) {
    }

    /**
     * Do not override.
     *
     */
    @Override
    public final void onCompleted() {
    }

    public interface ProgressUpdater {
        void updateTitle(String title);

        void setCancelable(boolean cancelable);
    }
}
