/*
 * Adapts one captured target to java.util.function.BiFunction. The variant is fixed at
 * construction and picks one of six bodies. Each body casts the target to the type its call needs
 * and returns that call's result unchanged.
 */
package app.functional;

import app.queries.ListElementComparator;

import com.norvezo.common.reading.core.SwitchFunction2;
import com.norvezo.domain.workflows.WorkflowTaskFlags;

import compose.ComposeContentFunction;

import java.util.function.BiFunction;

import kotlinx.coroutines.future.FutureKt;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiFunction;

public final class BiFunctionAdapter implements BiFunction {
    // Selects which function body this instance runs on the captured target.
    public final int variant;
    public final Object target;

    public BiFunctionAdapter(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return Failable.l((FailableBiFunction) this.target, obj, obj2);
            case 1:
                return WorkflowTaskFlags.applyComparator((ListElementComparator) this.target, obj, obj2);
            case 2:
                return WorkflowTaskFlags.applyComparatorSecondary((ListElementComparator) this.target, obj, obj2);
            // Cases 3 and 4 cast the second argument to Throwable, so it must be a Throwable or
            // null. Any other type throws ClassCastException before the call is made.
            case 3:
                return FutureKt.d((SwitchFunction2) this.target, obj, (Throwable) obj2);
            case 4:
                return FutureKt.e((ComposeContentFunction) this.target, obj, (Throwable) obj2);
            // Any variant other than 0 to 4, for example 5 or 9, lands here.
            default:
                return Functions.a((Functions.FailableBiFunction) this.target, obj, obj2);
        }
    }
}
