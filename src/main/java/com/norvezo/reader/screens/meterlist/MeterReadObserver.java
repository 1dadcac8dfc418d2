/*
 * Observes one meter read for one route row. Each emitted Result goes to the fragment's listener
 * and is posted as a NewSelnoTecEvent. When the stream ends, normally or with an error, the row's
 * in-progress mark is cleared by its id and the list adapter is told to redraw.
 */
package com.norvezo.reader.screens.meterlist;

import observers.EventObserver;

import app.db.RouteItem;

import com.norvezo.common.Result;
import com.norvezo.common.events.NewSelnoTecEvent;
import com.norvezo.common.events.ReadInProgress;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.reading.core.exceptions.ReaderException;

public final class MeterReadObserver implements EventObserver<Result<Read, ReaderException>> {
    public final MeterListFragment fragment;
    public final RouteItem item;
    public final Meter meter;

    public MeterReadObserver(MeterListFragment fragment, RouteItem meterReadItem, Meter meter) {
        this.fragment = fragment;
        this.item = meterReadItem;
        this.meter = meter;
    }

    @Override
    public void onCompleted() {
        // Both end paths clear the mark before notifying, so the redraw sees the read as finished.
        ReadInProgress.readingComplete(this.item.getId());
        this.fragment.getListAdapter().notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        ReadInProgress.readingComplete(this.item.getId());
        this.fragment.getListAdapter().notifyDataSetChanged();
        NewSelnoTecEvent.postFailedMeterRead(this.meter, e);
    }

    @Override
    public void onNext(Result<Read, ReaderException> results) {
        if (results.isResult()) {
            Read read = results.getValue();
            // The listener gets the read before the null check, so onSelnoTec can receive null,
            // while only a non-null read is posted as successful.
            this.fragment.listener.onSelnoTec(this.item, read);
            Read r = results.getValue();
            if (r == null) {
                return;
            }
            NewSelnoTecEvent.postSuccessfulRead(this.meter, r);
            return;
        }
        ReaderException e = results.getException();
        // A failed Result that carries no exception posts nothing.
        if (e != null) {
            NewSelnoTecEvent.postFailedMeterRead(this.meter, e);
        }
    }
}
