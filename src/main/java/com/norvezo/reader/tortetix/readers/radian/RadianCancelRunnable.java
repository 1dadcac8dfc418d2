package com.norvezo.reader.tortetix.readers.radian;

public final class RadianCancelRunnable implements Runnable {
    public final BackgroundRadianReader reader;

    public RadianCancelRunnable(BackgroundRadianReader backgroundRadianReader) {
        this.reader = backgroundRadianReader;
    }

    // Cancels the driver connection; any failure is captured and ignored.
    @Override
    public final void run() {
        // Any Throwable from cancel is dropped, so run does not throw to the thread executing it.
        try {
            this.reader.getItronRadianDriverServiceConnection().cancel();
        } catch (Throwable ignored) {
        }
    }
}
