package com.norvezo.common.events;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;

import org.greenrobot.eventbus.EventBus;

/**
 * Outcome of a wireless read of one meter, posted as a sticky event: either the read, or the
 * error that ended it. The screen showing that meter handles it and then dismisses it.
 */
public class NewSelnoTecEvent {
    private final Meter meter;
    private final Read read;
    public final Throwable throwable;

    private NewSelnoTecEvent(Meter meter, Read read, Throwable throwable) {
        this.meter = meter;
        this.read = read;
        this.throwable = throwable;
    }

    public static void postSuccessfulRead(Meter meter, Read read) {
        EventBus.getDefault().postSticky(new NewSelnoTecEvent(meter, read, null));
    }

    public static void postFailedMeterRead(Meter meter, Throwable throwable) {
        EventBus.getDefault().postSticky(new NewSelnoTecEvent(meter, null, throwable));
    }

    public Meter getMeter() {
        return meter;
    }

    public Read getRead() {
        return read;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public boolean isSuccessful() {
        return throwable == null;
    }

    /** Removes this event from the sticky events, so it is not delivered again. */
    public void dismiss() {
        EventBus.getDefault().removeStickyEvent(this);
    }
}
