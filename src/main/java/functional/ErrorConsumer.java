/*
 * Applies one of several fixed behaviours to its argument, chosen by a kind set at construction.
 * Kinds 0 and 1 cast the argument to Throwable and hand it to two different rethrow helpers.
 */
package functional;

import errors.Rethrower;

import throwing.Errors2;
import throwing.ThrowingConsumer;

import java.time.Instant;

import org.apache.commons.lang3.LongRange;
import org.apache.commons.lang3.time.k_2;

public final class ErrorConsumer implements ThrowingConsumer {
    // Selects which behaviour accept performs
    public final int kind;
    public ErrorConsumer(int kind) {
        this.kind = kind;
    }
    @Override
    public void accept(Object t) {
        switch (this.kind) {
            case 0:
                // A non-Throwable argument fails at this cast with ClassCastException before
                // anything is rethrown.
                Rethrower.rethrow((Throwable) t);
                return;
            case 1:
                Errors2.rethrow((Throwable) t);
                return;
            default:
                Instant instant = (Instant) t;
                LongRange range = k_2.a;
                throw null;
        }
    }
}
