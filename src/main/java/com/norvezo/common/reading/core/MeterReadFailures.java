/*
 * Counts read failures per integer key and remembers the time passed with the most recent one.
 * update creates an entry on a key's first failure and increments that entry afterwards. count and
 * lastOccurence report 0 for a key with no entry. remove discards a key's history, so the next
 * update for that key starts again from a count of 1.
 */
package com.norvezo.common.reading.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps track of read failures per failure key, with a count and the time of the last occurrence.
 */

public class MeterReadFailures {
    private Map<Integer, ReadFailure> allFailures = new HashMap<Integer, ReadFailure>();

    public int count(int failureKey) {
        ReadFailure failure = allFailures.get(failureKey);
        if (failure == null) {
            return 0;
        } else {
            return failure.getCount();
        }
    }

    /**
     * A return of 0 is the same for an unknown key and for a failure recorded at time 0.
     */
    public long lastOccurence(int failureKey) {
        ReadFailure failure = allFailures.get(failureKey);
        if (failure == null) {
            return 0;
        } else {
            return failure.getLastOccurrence();
        }
    }

    public void remove(int failureKey) {
        allFailures.remove(failureKey);
    }

    public void update(int failureKey, long lastOccurrenceTime) {
        ReadFailure failure = allFailures.get(failureKey);
        if (failure == null) {
            allFailures.put(failureKey, new ReadFailure(lastOccurrenceTime));
        } else {
            failure.update(lastOccurrenceTime);
        }
    }

    public static class ReadFailure {
        private int count;
        private long lastOccurrence;

        /**
         * The constructor goes through update rather than setting fields directly, so a new entry
         * already holds a count of 1 and its first time.
         */
        public ReadFailure(long time) {
            update(time);
        }

        synchronized public int getCount() {
            return count;
        }

        synchronized public long getLastOccurrence() {
            return lastOccurrence;
        }

        synchronized public void update(long time) {
            count++;
            lastOccurrence = time;
        }
    }
}
