/*
 * Drains queued events one at a time in a single executor task. Enqueue submits the task only
 * while executing is false, and run keeps polling, waiting up to a second for new posts, until the
 * queue stays empty.
 */
package app.events;

import java.util.logging.Level;

/**
 * Posts events in background.
 */
public final class BackgroundPoster implements Runnable, Poster {

    public final postqueue.PendingPostQueue queue;
    /**
     * Set and cleared under this object's lock on the start and stop paths; volatile so the reset
     * in finally is seen by other threads.
     */
    public volatile boolean executing;
    public final EventBus eventBus;

    public BackgroundPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new postqueue.PendingPostQueue();
    }

    @Override
    public void enqueue(Event2 Event2, Object object) {
        PendingPost pendingPost = PendingPost.obtain(Event2, object);
        synchronized (this) {
            queue.enqueue(pendingPost);
            // Only the first post after an idle period submits a task, so events are delivered in
            // order by one thread.
            if (!executing) {
                executing = true;
                eventBus.executorService.execute(this);
            }
        }
    }

    @Override
    public void run() {
        boolean stopped = false;
        try {
            try {
                while (true) {
                    PendingPost pendingPost;
                    postqueue.PendingPostQueue queue = this.queue;
                    synchronized (queue) {
                        if (queue.head == null) {
                            // Waits on the queue's monitor for up to one second before polling
                            // again.
                            queue.wait(1000);
                        }
                        pendingPost = queue.poll();
                    }
                    if (pendingPost == null) {
                        // Rechecks under the lock that enqueue uses, so a post added after the
                        // timed poll is either caught here or sees executing false and submits a
                        // new task.
                        synchronized (this) {
                            pendingPost = this.queue.poll();
                            if (pendingPost == null) {
                                executing = false;
                                stopped = true;
                                return;
                            }
                        }
                    }
                    eventBus.invokeSubscriber(pendingPost);
                }
            } catch (InterruptedException interruptedException) {
                eventBus.getLogger().log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", interruptedException);
            }
        } finally {
            // After an interruption or a subscriber exception, clears executing so the next
            // enqueue can start a fresh task.
            if (!stopped) {
                executing = false;
            }
        }
    }
}
