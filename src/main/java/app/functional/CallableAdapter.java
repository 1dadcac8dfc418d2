/*
 * Adapts one captured target to Callable. The variant is fixed at construction and chooses among
 * three bodies.
 */
package app.functional;

import java.util.concurrent.Callable;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableCallable;

public final class CallableAdapter implements Callable {
    // Selects which callable body this instance runs on the captured target.
    public final int variant;
    public final Object target;

    public CallableAdapter(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0:
                return Failable.f((FailableCallable) this.target);
            // Here no method of the target is called. Each call builds and returns a new object
            // around the target, so two calls never return the same instance.
            case 1:
                return new com.airbnb.lottie.G_2((com.airbnb.lottie.l_2) this.target);
            default:
                return Functions.k((Functions.FailableCallable) this.target);
        }
    }
}
