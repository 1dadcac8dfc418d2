package com.norvezo.reader.tortetix.readers.radian;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class RadianCancelRunnable implements Runnable {
    public final BackgroundRadianReader reader;

    public RadianCancelRunnable(BackgroundRadianReader backgroundRadianReader) {
        this.reader = backgroundRadianReader;
    }

    // Cancels the driver connection; any failure is captured and ignored.
    @Override
    public final void run() {
        BackgroundRadianReader backgroundRadianReader = this.reader;
        BackgroundRadianReader.Companion companion = BackgroundRadianReader.Companion;
        // Any Throwable from cancel is wrapped in a Result and dropped, so run does not throw to
        // the thread executing it.
        try {
            Result.Companion companion2 = Result.Companion;
            backgroundRadianReader.getItronRadianDriverServiceConnection().cancel();
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion3 = Result.Companion;
            Result.constructor_impl(ResultKt.createFailure(th));
        }
    }
}
