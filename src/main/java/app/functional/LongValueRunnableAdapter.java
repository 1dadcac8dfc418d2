/*
 * Pairs one target with a long and serves two interfaces. attachCompleter reads the target as q_2
 * and run reads it as a FailableLongConsumer, so only the method that matches the target's actual
 * type can succeed.
 */
package app.functional;

import androidx.camera.camera2.internal.m_2;
import androidx.camera.camera2.internal.q_2;
import androidx.concurrent.futures.i_2;
import androidx.concurrent.futures.j_2;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableLongConsumer;
import org.apache.commons.lang3.function.FailableRunnable;

public final class LongValueRunnableAdapter implements FailableRunnable, j_2 {
    public final Object target;
    public final long value;

    public LongValueRunnableAdapter(Object target, long j) {
        this.target = target;
        this.value = j;
    }

    @Override // androidx.concurrent.futures.j_2
    public Object attachCompleter(i_2 completer) {
        long j = this.value;
        q_2 session = (q_2) this.target;
        session.a(new m_2(j, completer));
        // The string only labels the wait. A value of 42 yields waitForSessionUpdateId:42.
        return "waitForSessionUpdateId:" + j;
    }

    @Override
    public void run() {
        Failable.q((FailableLongConsumer) this.target, this.value);
    }
}
