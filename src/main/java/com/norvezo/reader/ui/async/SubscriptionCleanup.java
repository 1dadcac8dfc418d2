package com.norvezo.reader.ui.async;

import androidx.fragment.app.FragmentManager;

import rx.functions.Action0;

/**
 * Runs when the fragment's read ends (completed, failed or unsubscribed): closes the progress
 * dialog, forgets the progress so it is not shown again, and removes the retained fragment.
 */
public final class SubscriptionCleanup implements Action0 {
    public final RxFragment fragment;

    public SubscriptionCleanup(RxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call() {
        RxFragment f = fragment;
        f.status = null;
        if (f.dialogFragment != null) {
            f.dialogFragment.setOnCancelListener(null);
            f.dialogFragment.dismissAllowingStateLoss();
            f.dialogFragment = null;
        }
        FragmentManager fm = f.isAdded() ? f.getFragmentManager() : null;
        if (fm != null)
            fm.beginTransaction().remove(f).commitAllowingStateLoss();
    }
}
