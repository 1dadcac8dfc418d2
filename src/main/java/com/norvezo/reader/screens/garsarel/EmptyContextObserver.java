package com.norvezo.reader.screens.garsarel;

import androidx.fragment.app.FragmentActivity;

import com.norvezo.common.Result;
import com.norvezo.common.ui.async.ContextObserver;

/** A context observer that ignores every value it receives. */
public final class EmptyContextObserver extends ContextObserver<Result<Object, Exception>> {
    /**
     * Left empty so that values are consumed without touching the activity.
     */
    @Override
    public void onNext(FragmentActivity context, Result<Object, Exception> o) { }
}
