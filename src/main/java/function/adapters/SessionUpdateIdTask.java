package function.adapters;

import androidx.camera.camera2.internal.k_2;
import androidx.camera.camera2.internal.o_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableLongConsumer;
import org.apache.commons.lang3.function.FailableRunnable;

/**
 * An adapter wrapping {@link SessionUpdateIdTask#target} ({@link FailableRunnable} and
 * {@link CallbackToFutureAdapter.Resolver}).
 */
public final class SessionUpdateIdTask implements FailableRunnable, CallbackToFutureAdapter.Resolver
{
    /**
     * Target instance.
     */
    private final Object target;
    /**
     * Session update id.
     */
    private final long updateId;

    /**
     * Creates a new {@link CallbackToFutureAdapter.Resolver} to wrap the given update id and
     * {@link SessionUpdateIdTask#target}.
     *
     * @param client
     *        instance implementing the method.
     * @param updateId
     *        session update id.
     */
    public SessionUpdateIdTask(final Object client, long updateId)
    {
        target = client;
        // The target is kept untyped because each interface method casts it to a different type.
        // Only the method actually called decides which type it must have.
        this.updateId = updateId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object attachCompleter(final CallbackToFutureAdapter.Completer completer)
    {
        ((o_2) target).a(new k_2(updateId, completer));
        // The returned string serves as the debug tag of the resulting future. With updateId 42 it
        // reads waitForSessionUpdateId:42.
        return "waitForSessionUpdateId:" + updateId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void run()
    {
        // Throws ClassCastException if the target does not implement FailableLongConsumer.
        Failable.q((FailableLongConsumer)target, updateId);
    }
}
