/*
 * Tracks which meter numbers have a read started but not yet completed, kept as a static snapshot
 * that is replaced rather than edited in place. startReading and readingComplete copy the current
 * set, change the copy, swap in a new instance and post it to the default EventBus. The public
 * static methods share one class lock, so queries and updates see a whole snapshot.
 */
package com.norvezo.common.events;

import org.greenrobot.eventbus.EventBus;

import java.util.HashSet;

/**
 * Info holder for reads that have been started but not completed.
 * Every change to the set of reads in progress is posted as a sticky event.
 */
public class ReadInProgress {
    private static final EventBus eventBus = EventBus.getDefault();
    private static final ReadInProgress empty = new ReadInProgress(new HashSet<>());
    /**
     * Starts as the shared empty instance, which is never posted; the first post happens only
     * after a start or completion actually changes the set.
     */
    private static ReadInProgress current = empty;

    private final HashSet<Integer> inProgress;

    private ReadInProgress(HashSet<Integer> inProgress) {
        this.inProgress = inProgress;
    }

    public synchronized static boolean contains(Integer meterNumber) {
        return current.inProgress.contains(meterNumber);
    }

    public synchronized static boolean isReading() {
        return current.inProgress.size() > 0;
    }

    public synchronized static void readingComplete(Integer meterNumber) {
        // Copying first leaves the set of any instance already posted unchanged. Completing a
        // meter that is not in the set posts nothing.
        HashSet<Integer> set = new HashSet<>(current.inProgress);
        if (set.remove(meterNumber)) {
            current = new ReadInProgress(set);
            eventBus.postSticky(current);
        }
    }

    public synchronized static void removeStickyEvent() {
        // Removes only the snapshot held now; isReading and contains still answer from it
        // afterwards.
        eventBus.removeStickyEvent(current);
    }

    public synchronized static void startReading(Integer meterNumber) {
        // A duplicate start for a meter already in progress makes add return false, so no new
        // event is posted.
        HashSet<Integer> set = new HashSet<>(current.inProgress);
        if (set.add(meterNumber)) {
            current = new ReadInProgress(set);
            eventBus.postSticky(current);
        }
    }
}
