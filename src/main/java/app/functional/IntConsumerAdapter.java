/*
 * A stateless FailableIntConsumer that forwards each value to the interface's static b.
 */
package app.functional;

import org.apache.commons.lang3.function.FailableIntConsumer;

public final class IntConsumerAdapter implements FailableIntConsumer {
    @Override
    public final void accept(int i) {
        FailableIntConsumer.b(i);
    }
}
