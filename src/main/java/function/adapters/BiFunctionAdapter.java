package function.adapters;

import androidx.compose.material3.Hd;

import app.ui.lambdas.CompletionLambda;

import com.norvezo.domain.workflows.WorkflowTaskFlags;

import coroutines.SuspendFunction2;

import dispatch.BiFunctionTarget;
import dispatch.Dispatch;

import java.util.function.BiFunction;

import kotlinx.coroutines.future.FutureKt;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiFunction;

/**
 * An adapter dispatching {@link BiFunction#apply(Object, Object)} to {@link #_target}
 * according to the type of operation.
 */
public final class BiFunctionAdapter implements BiFunction
{
    /**
     * Type of operation to perform.
     */
    private final int _kind;
    /**
     * The target instance to wrap.
     */
    private final Object _target;

    /**
     * Creates a new adapter for a {@link BiFunction} to wrap the given target.
     *
     * @param biFunction
     *        target of the operation.
     * @param kind
     *        type of wrapper to create.
     */
    public BiFunctionAdapter(final Object biFunction, final int kind)
    {
        super();
        _kind = kind;
        // The target is stored untyped; each kind casts it to a different type inside apply.
        _target = biFunction;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object apply(final Object t, final Object u)
    {
        switch (_kind)
        {
            case 0:
                return Failable.l((FailableBiFunction)_target, t, u);
            case 1:
                return Dispatch.apply((BiFunctionTarget)_target, t, u);
            case 2:
                // Kinds 2 and 3 take the same target type and differ only in the static method
                // called.
                return WorkflowTaskFlags.applyDecrement((Hd)_target, t, u);
            case 3:
                return WorkflowTaskFlags.applyIncrement((Hd)_target, t, u);
            case 4:
                // Kinds 4 and 5 cast u to Throwable, so u must be a Throwable or null; anything
                // else throws ClassCastException.
                return FutureKt.d((CompletionLambda)_target, t, (Throwable)u);
            case 5:
                return FutureKt.e((SuspendFunction2)_target, t, (Throwable)u);
            default:
                // Every kind above 5 or below 0 ends here.
                return Functions.a((Functions.FailableBiFunction)_target, t, u);
        }
    }
}
