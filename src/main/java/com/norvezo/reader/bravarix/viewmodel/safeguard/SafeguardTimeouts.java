/*
 * Shared durations in milliseconds: two minutes is 120000 and five seconds is 5000.
 */
package com.norvezo.reader.bravarix.viewmodel.safeguard;

import java.util.concurrent.TimeUnit;

public abstract class SafeguardTimeouts {

    public static final long TWO_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(2);
    public static final long FIVE_SECONDS_MILLIS = TimeUnit.SECONDS.toMillis(5);

}
