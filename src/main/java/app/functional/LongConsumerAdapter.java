/*
 * A stateless FailableLongConsumer that forwards each value to the interface's static a.
 */
package app.functional;

import org.apache.commons.lang3.function.FailableLongConsumer;

public final class LongConsumerAdapter implements FailableLongConsumer {
    @Override
    public final void accept(long j) {
        FailableLongConsumer.a(j);
    }
}
