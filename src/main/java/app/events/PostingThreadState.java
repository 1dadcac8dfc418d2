/*
 * Mutable holder for one thread's pending posts, its current event and subscriber, and its
 * posting, main-thread and canceled flags.
 */
package app.events;

import java.util.ArrayList;

/**
 * Posting state kept per thread.
 */
public final class PostingThreadState {

    public final ArrayList pendingPosts = new ArrayList<>();
    public Event2 event;
    public boolean isPosting;
    public boolean isMainThread;
    public Object subscriber;
    public boolean canceled;

}
