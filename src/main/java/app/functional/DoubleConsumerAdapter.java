/*
 * A stateless FailableDoubleConsumer that forwards each value to the interface's static a.
 */
package app.functional;

import org.apache.commons.lang3.function.FailableDoubleConsumer;

public final class DoubleConsumerAdapter implements FailableDoubleConsumer {
    @Override
    public final void accept(double d) {
        FailableDoubleConsumer.a(d);
    }
}
