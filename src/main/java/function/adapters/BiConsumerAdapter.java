package function.adapters;

import com.bridetra.metering.izar.license.api.v2.api.jws.Feature;

import dispatch.BiConsumerTarget;
import dispatch.Dispatch;

import java.io.StringWriter;
import java.time.LocalDate;
import java.util.StringJoiner;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiConsumer;

/**
 * An adapter dispatching {@link BiConsumer#accept(Object, Object)} to {@link BiConsumerAdapter#_target}
 * according to the type of operation.
 */
public final class BiConsumerAdapter implements BiConsumer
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
     * Creates a new adapter for a {@link BiConsumer} to wrap the given target.
     *
     * @param consumer
     *        target of the operation.
     * @param kind
     *        type of wrapper to create.
     */
    public BiConsumerAdapter(final Object consumer, final int kind)
    {
        _kind = kind;
        // Construction never checks that the target fits the kind; a mismatch fails later in
        // accept with ClassCastException.
        _target = consumer;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void accept(final Object t, final Object u)
    {
        switch (_kind)
        {
            case 0:
                Failable.r((FailableBiConsumer)_target, t, u);
                break;
            case 1:
                // Here the target is the array, and t and u are passed after it as the other two
                // arguments.
                com.bridetra.metering.izar.license.lic.a.c.c_2.e((LocalDate[])_target, (String)t, (Feature)u);
                break;
            case 2:
                Dispatch.accept((BiConsumerTarget)_target, t, u);
                break;
            case 3:
                ((StringJoiner)t).add((CharSequence)((Function)_target).apply(u));
                break;
            case 4:
                TarArchiveOutputStream.a((StringWriter)_target, (String)t, (String)u);
                break;
            case 5:
            {
                // Reading the field triggers initialisation of its class.
                org.apache.commons.lang3.time.e instance = org.apache.commons.lang3.time.e.INSTANCE;
                // This unboxing cast requires u to be an Integer, otherwise ClassCastException;
                // null throws NullPointerException. An index outside the array throws
                // ArrayIndexOutOfBoundsException.
                int i = (int)u;
                ((String[])_target)[i] = (String)t;
            }
            break;
            default:
                // Every kind outside 0 to 5 ends up here.
                Functions.j((Functions.FailableBiConsumer)_target, t, u);
        }
    }
}
