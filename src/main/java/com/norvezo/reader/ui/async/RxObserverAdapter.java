/*
 * Forwards an Rx read's events to a ContextObserver and passes along the fragment's activity at
 * the moment each event arrives. The activity is looked up per event, so it is null whenever the
 * fragment is detached.
 */
package com.norvezo.reader.ui.async;

import rx.Observer;

import androidx.fragment.app.FragmentActivity;

import com.norvezo.common.Result;
import com.norvezo.common.ui.async.ContextObserver;

public final class RxObserverAdapter implements Observer
{
    public final RxFragment fragment;
    public final ContextObserver observer;

    public RxObserverAdapter(RxFragment fragment, ContextObserver contextObserver) {
        this.fragment = fragment;
        this.observer = contextObserver;
    }

    @Override
    public void onCompleted() {
        FragmentActivity activity = this.fragment.getActivity();
        this.observer.onCompleted(activity);
    }

    @Override
    public void onError(Throwable th) {
        FragmentActivity activity = this.fragment.getActivity();
        this.observer.onError(activity, th);
    }

    @Override
    public void onNext(Object o) {
        // Items are cast to Result; any other type throws ClassCastException.
        onNext((Result) o);
    }

    public void onNext(Result<Object, Exception> r) {
        FragmentActivity activity = this.fragment.getActivity();
        this.observer.onNext(activity, r);
    }
}
