/*
 * This FailableConsumer holds no state apart from its variant. It either rethrows its argument or
 * forwards it to the interface's static a.
 */
package app.functional;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableConsumer;

public final class ConsumerAdapter implements FailableConsumer {
    // Selects which consumer this instance runs.
    public final int variant;

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            // The argument must be a Throwable. Failable.rethrow always throws, so this case never
            // returns normally.
            case 0:
                Failable.rethrow((Throwable) obj);
                return;
            default:
                FailableConsumer.a(obj);
                return;
        }
    }

    public ConsumerAdapter(int i) {
        this.variant = i;
    }
}
