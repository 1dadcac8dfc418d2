package app.functional;

import org.apache.commons.lang3.function.FailableBiConsumer;

public final class SleepBiConsumerAdapter implements FailableBiConsumer {
    // Selects which consumer this instance runs; the default sleeps for (millis, nanos).
    public final int variant;

    @Override
    public final void accept(Object obj, Object obj2) {
        try {
            switch (this.variant) {
                case 0:
                    FailableBiConsumer.a(obj, obj2);
                    return;
                default:
                    // Expects a Long of milliseconds and an Integer of nanoseconds from 0 to
                    // 999999. Out-of-range values throw IllegalArgumentException.
                    Thread.sleep(((Long) obj).longValue(), ((Integer) obj2).intValue());
                    return;
            }
        } catch (Throwable th) {
            // The throwable is rethrown unchanged, so a checked InterruptedException escapes even
            // though accept declares none.
            throw rethrow(th);
        }
    }

    public SleepBiConsumerAdapter(int i) {
        this.variant = i;
    }

    // Rethrows the throwable as is without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
