/*
 * Adapts one captured target object into a single-argument function whose operation is picked by
 * an integer kind fixed at construction. Each call to apply casts the stored target and the
 * argument to the types that kind expects, then forwards them to one path, collection, reflection,
 * error-wrapping or meter-reading operation. A wrong pairing of target, kind and argument
 * therefore fails with ClassCastException when apply is called, not when the instance is built.
 * Any kind outside 0 to 13 falls to the last branch.
 */
package app.fileops.visit;

import errors.ErrorFunction;
import errors.Errors2;

import app.stream.StreamCollectors;

import com.bridetra.metering.izar.mobile.core.services.impl.device.model.DeviceServiceUtilImpl;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.heatmeter.KamstrupReadingInterpreter;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusDefinition;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusSource;
import com.norvezo.common.reading.arad.AradReadParser;
import com.norvezo.reader.rdc.activity.composable.fields.FieldLambdaDispatcher;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.apache.commons.compress.compressors.FileNameUtil;
import org.apache.commons.lang3.ArrayUtils;

import reflect.MethodLookup;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableFunction;
import org.apache.commons.lang3.stream.Streams;

public final class BoundFunction implements Function<Object, Object>
{
    /**
     * Selects the branch in apply and never changes after construction, so one instance always
     * performs the same operation.
     */
    public final int kind;
    /**
     * The chosen branch casts this and uses it as the receiver or first argument, so its required
     * type depends on kind: a Path for kind 0, a Throwable for kind 4.
     */
    public final Object target;

    public BoundFunction(final Object target, final int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override public Object apply(final Object t) { switch(kind) {
        // Kind 0 yields the path of t relative to target; for example, target /a and t /a/b/c give
        // b/c.
        case 0: return ((Path)target).relativize((Path)t);
        case 1: return DeviceServiceUtilImpl.getRamEnum(
            (Map)target, (IRAMValue)t);
        case 2: return Failable.h((FailableFunction<Object, Object, ?>)target, t);
        case 3: return Streams.ArrayCollector.b(
            (Streams.ArrayCollector)target, (List)t);
        // Kind 4 looks up a method named by t on the target throwable's class and returns its
        // result only when the declared return type is a Throwable; a null name, a missing method
        // or another return type yields null.
        case 4: final String s = (String)t;
            if(s != null)
            {
                final Throwable err = (Throwable)target;
                final Method m = MethodLookup.getMethodObject(
                    err.getClass(), s);
                if(m != null && Throwable.class
                    .isAssignableFrom(m.getReturnType()))
                {
                    // A reflective failure is swallowed, so the caller gets null instead of an
                    // exception; other runtime exceptions from invoke still propagate.
                    try { return (Throwable)m.invoke(err); }
                    catch(final ReflectiveOperationException nope) { }
                }
            }
            return null;
        case 5: return Errors2.apply((ErrorFunction)target, t);
        case 6: final List<Object> list = (List<Object>)t;
            // unused read; only forces initialization of the collector class
            final Set characteristics = StreamCollectors.ToArrayCollector.characteristics;
            final StreamCollectors.ToArrayCollector collector =
                (StreamCollectors.ToArrayCollector)target;
            // The array is allocated with the collector's element type and sized exactly to the
            // list, so toArray fills it in place; for example, a three-element list with element
            // type String yields a String[3].
            return list.toArray((Object[])(ArrayUtils.newInstance(
                    collector.elementType, list.size())));
        case 7: return KamstrupReadingInterpreter.translate(
            (StatusSource)target, (StatusDefinition)t);
        case 8: return ((AradReadParser)target).getAlarmByName(
            (String)t);
        case 9: return (String)(((FieldLambdaDispatcher)target)
            .invoke(t));
        case 10: return FileNameUtil.a(
            (Map.Entry)target, (String)t);
        case 11: return ((Function<Object, Object>)target).apply(
            (Enum)t);
        case 12: return ((androidx.compose.foundation
            .lazy.p_2)target).b;
        case 13: return Functions
            .l((Functions.FailableFunction)target, t);
        // Kind 14 and any unlisted kind land here. This branch uses the top-level lang3 Streams
        // class, whereas kind 3 uses the one in the stream package.
        default: /* case 14: */ return org.apache.commons.lang3.Streams.ArrayCollector.b(
            (org.apache.commons.lang3.Streams.ArrayCollector)target
            , (List)t);
    }}
}
