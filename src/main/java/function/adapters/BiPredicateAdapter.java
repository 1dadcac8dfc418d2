package function.adapters;

import dispatch.BiPredicateTarget;
import dispatch.Dispatch;

import java.util.function.BiPredicate;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiPredicate;

/**
 * An adapter wrapping {@link BiPredicateAdapter#_target} ({@link FailableBiPredicate},
 * {@link BiPredicateTarget} or {@link Functions.FailableBiPredicate}).
 */
public final class BiPredicateAdapter implements BiPredicate
{
    /**
     * Type of operation to perform.
     */
    private final int _kind;
    /**
     * Target predicate.
     */
    private final Object _target;

    /**
     * Creates a new {@link BiPredicate} to wrap the given {@link BiPredicateAdapter#_target}
     * predicate.
     *
     * @param target
     *        a {@link FailableBiPredicate}, {@link BiPredicateTarget} or {@link Functions.FailableBiPredicate}.
     * @param kind
     *        type of operation to perform.
     */
    public BiPredicateAdapter(final Object target, final int kind)
    {
        _kind = kind;
        // The target is untyped, and the type it needs depends on the kind. That type is checked
        // only when test casts it.
        _target = target;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean test(final Object t, final Object u)
    {
        // Kind 0 needs a FailableBiPredicate, 1 a BiPredicateTarget, and any other value a
        // Functions.FailableBiPredicate. A target of the wrong type fails with ClassCastException
        // on the first test, not at construction.
        switch (_kind)
        {
            case 0:
                return Failable.g((FailableBiPredicate)_target, t, u);
            case 1:
                return Dispatch.test((BiPredicateTarget)_target, t, u);
            default:
                return Functions.g((Functions.FailableBiPredicate)_target, t, u);
        }
    }
}
