package function.adapters;

import com.airbnb.lottie.G_2;
import com.airbnb.lottie.l_2;

import java.util.concurrent.Callable;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableCallable;

/**
 * An adapter wrapping {@link CallableAdapter#_target}: a {@link FailableCallable}, an {@link l_2}
 * or a {@link Functions.FailableCallable}.
 */
public final class CallableAdapter implements Callable
{
    /**
     * Kind of operation to perform.
     */
    private final int _kind;
    /**
     * Callable instance to wrap.
     */
    private final Object _target;

    /**
     * Creates an instance of CallableAdapter wrapping the given {@link CallableAdapter#_target}.
     *
     * @param callable
     *        one of the following:
     *        <ul>
     *        <li>{@link FailableCallable}</li>
     *        <li>{@link l_2}</li>
     *        <li>{@link Functions.FailableCallable}</li>
     *        </ul>
     * @param kind
     *        kind of wrapper to create.
     */
    public CallableAdapter(final Object callable, final int kind)
    {
        super();
        _kind = kind;
        // The type the target must have depends on the kind, and nothing is checked until call.
        _target = callable;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object call()
    {
        switch (_kind)
        {
            // Kind 0 expects a FailableCallable, 1 an l_2, and any other value a
            // Functions.FailableCallable.
            case 0:
                return Failable.f((FailableCallable)_target);
            case 1:
                // This branch does not invoke the target. It returns a new G_2 built from it on
                // each call, so two calls give two distinct objects.
                return new G_2((l_2)_target);
            default:
                return Functions.k((Functions.FailableCallable)_target);
        }
    }
}
