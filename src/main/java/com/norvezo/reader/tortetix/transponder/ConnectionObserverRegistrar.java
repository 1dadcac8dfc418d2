package com.norvezo.reader.tortetix.transponder;

import background.reading.BackgroundTransponderConnectionReader;

import com.norvezo.reader.tortetix.runtime.BgrDispatch;

/**
 * While the tracker is running and has no registrations yet, registers a connection observer on
 * every reader that has no connection status provider of its own.
 */
public final class ConnectionObserverRegistrar implements Runnable {

    public final BackgroundTransponderConnectionTracker tracker;
    public final BgrDispatch dispatch;

    public ConnectionObserverRegistrar(
            BackgroundTransponderConnectionTracker tracker,
            BgrDispatch dispatch) {
        this.tracker = tracker;
        this.dispatch = dispatch;
    }

    @Override
    public void run() {
        // Skipping when registrations already exist stops repeated runs from adding a second
        // observer to the same broadcast. This list is what kind 0 of TransponderActionRunnable
        // later empties.
        if (!tracker.running || !tracker.registrations.isEmpty()) return;
        for (BackgroundTransponderConnectionReader reader : tracker.transponderConnectionReaders) {
            // Readers with their own status provider are read through that provider first, so they
            // get no observer here.
            if (reader.getConnectionStatusProvider() != null) continue;
            StatusObserver observer = new StatusObserver(dispatch, reader);
            reader.getWirelessReader().getConnectionBroadcast().observeForever(observer);
            // The broadcast is stored with its observer so the pair can be removed later, as
            // observeForever has no lifecycle to end it.
            tracker.registrations.add(new BackgroundTransponderConnectionTracker.ObserverRegistration(
                    reader.getWirelessReader().getConnectionBroadcast(),
                    observer));
        }
    }
}
