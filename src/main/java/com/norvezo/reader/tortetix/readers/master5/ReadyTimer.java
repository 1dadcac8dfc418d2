package com.norvezo.reader.tortetix.readers.master5;

import java.util.concurrent.atomic.AtomicLong;

public final class ReadyTimer {
    // Time the reader first became ready; 0 while not ready yet.
    public final AtomicLong readyAtMillis = new AtomicLong();

    public final void markReady() {
        // compareAndSet keeps only the first ready time, even under concurrent calls.
        this.readyAtMillis.compareAndSet(0L, System.currentTimeMillis());
    }

    public final Long readySince() {
        Long value = Long.valueOf(this.readyAtMillis.get());
        return value.longValue() == 0 ? null : value;
    }
}
