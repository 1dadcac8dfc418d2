/*
 * Delivers each posted event on the event bus's executor: enqueue adds one pending post and
 * submits one run, and each run polls one post and invokes its subscriber.
 */
package app.events;

public final class AsyncPoster implements Runnable, Poster {

    public final postqueue.PendingPostQueue queue;
    public final EventBus eventBus;

    public AsyncPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new postqueue.PendingPostQueue();
    }

    @Override
    public void enqueue(Event2 event, Object object) {
        PendingPost pendingPost = PendingPost.obtain(event, object);
        queue.enqueue(pendingPost);
        eventBus.executorService.execute(this);
    }

    @Override
    public void run() {
        PendingPost pendingPost = queue.poll();
        // Runs and enqueues pair one to one, so an empty queue here is treated as an error.
        if (pendingPost == null) {
            throw new IllegalStateException("No pending post available");
        }
        eventBus.invokeSubscriber(pendingPost);
    }


}
