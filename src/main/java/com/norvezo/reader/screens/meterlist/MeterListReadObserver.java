/*
 * Receives the outcome of one wireless meter read started from the meter list. Each value posts a
 * success or failure event for the meter and may notify the fragment's listener. Completion or
 * error clears the read's in-progress mark and refreshes the list adapter.
 */
package com.norvezo.reader.screens.meterlist;

import app.db.RouteItem;

import com.norvezo.common.Result;
import com.norvezo.common.events.NewSelnoTecEvent;
import com.norvezo.common.events.ReadInProgress;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.reading.core.exceptions.ReaderException;

import reactive.ResultSubscriber;

public final class MeterListReadObserver implements ResultSubscriber
{
    /**
     * The fragment supplies both the list adapter refreshed on finish and the listener told of
     * read values.
     */
    public final MeterListFragment fragment;
    public final RouteItem readItem;
    public final Meter meter;
    public MeterListReadObserver(final MeterListFragment fragment, final RouteItem readItem, final Meter meter)
    {
        this.fragment = fragment;
        this.readItem = readItem;
        this.meter = meter;
    }

    @Override
    public void onCompleted() {
        // mark the reading as no longer in progress
        ReadInProgress.readingComplete(readItem.getId());
        // Called after the in-progress mark is cleared, so any rebind it triggers happens with the
        // mark already removed.
        fragment.getListAdapter().notifyDataSetChanged();
    }

    @Override
    public void onError(final Throwable e) {
        // mark the reading as no longer in progress
        ReadInProgress.readingComplete(readItem.getId());
        fragment.getListAdapter().notifyDataSetChanged();
        // post the failed wireless read
        NewSelnoTecEvent.postFailedMeterRead(meter, e);
    }

    @Override
    public void onNext(final Object objectResult) {
        // Narrows the untyped callback; a value that is not a Result throws ClassCastException.
        onNext((Result<Read, ReaderException>) objectResult);
    }

    public void onNext(final Result<Read, ReaderException> meterListReadItemEntityResult) {
        if (meterListReadItemEntityResult.isResult() == true)
        {
            // The listener is called before the null check below, so it can receive a null Read
            // even though no event is then posted.
            fragment.listener.onSelnoTec(readItem, meterListReadItemEntityResult.getValue());
            final Read read = meterListReadItemEntityResult.getValue();
            if (read != null)
                NewSelnoTecEvent.postSuccessfulRead(meter, read);
        }
        else
        {
            final ReaderException exception = meterListReadItemEntityResult.getException();
            // A failure result with no exception posts nothing. onNext never clears the
            // in-progress mark; that waits for onCompleted or onError.
            if (exception != null)
            {
                NewSelnoTecEvent.postFailedMeterRead(meter, exception);
            }
        }
    }
}
