package com.norvezo.reader.ui.async;

import com.norvezo.common.ui.async.ContextObserver;

/**
 * Routes an observer's title and cancel-button changes to the fragment's progress dialog, keeping
 * the progress values already shown.
 */
public final class ProgressUpdater implements ContextObserver.ProgressUpdater {
    public final RxFragment fragment;

    public ProgressUpdater(RxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void updateTitle(String title) {
        RxFragment.ProgressStatus s = fragment.status;
        if (!fragment.isAdded()) {
            // Detached: kept in status, shown again by onActivityCreated.
            if (s != null)
                s.title = title;
            return;
        }
        fragment.showProgress(title, s != null ? s.maxValue : null, s != null ? s.currentValue : null,
                s != null ? s.cancellable : null);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        RxFragment.ProgressStatus s = fragment.status;
        if (!fragment.isAdded()) {
            if (s != null)
                s.cancellable = cancelable;
            return;
        }
        fragment.showProgress(s != null && s.title != null ? s.title : "", s != null ? s.maxValue : null,
                s != null ? s.currentValue : null, cancelable);
    }
}
