/*
 * Gathers stateless conversions selected by an integer kind, each turning its single argument into
 * a derived value. The outputs include path and class strings, pair keys and values, declared
 * methods and their streams, builder text, device error codes, hex bytes, permission strings, and
 * meter, alarm and survey display values. Each branch casts the argument to the type it needs, so
 * a mismatch raises ClassCastException. Kinds above 28 all take the last branch.
 */
package app.fileops.visit;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.norvezo.common.ReaderApplication;
import com.norvezo.common.masters.rfmaster.RadianRequestBuilder;
import com.norvezo.common.miu.RadianMiu;
import com.norvezo.common.model.Alarm;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.MeterBrands;
import com.norvezo.common.model.MeterMedium;
import com.norvezo.common.model.MeterModels;
import com.norvezo.common.model.MeterSize;
import com.norvezo.common.model.MeterSizes;
import com.norvezo.common.model.RDCSurvey;
import com.norvezo.common.model.RDCSurveys;
import com.norvezo.common.reading.norvovia.NorvoviaFrames;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.function.Function;
import java.util.stream.Stream;

import reflect.MethodLookup;

import org.apache.commons.io.filefilter.RegexFileFilter;
import org.apache.xml.security.encryption.keys.content.derivedKey.ConcatKDF;

public final class ValueMapper implements Function<Object, Object>
{
    public final int kind;

    public ValueMapper(final int kind) { this.kind = kind; }

    @Override
    public Object apply(Object object) { switch(kind) {
        case 0: return ((Path)object).toString();
        case 1: {
            final var p = (Path)object;
            return com.google.android.gms.internal.mlkit_common.u_2.b(p.getFileSystem()
                .getSeparator(), p.toString());
        }
        // Kind 2 differs from kind 0 by returning "null" for a null path instead of throwing.
        case 2: return Objects.toString((Path)object);
        case 3: return RegexFileFilter.a((Path)object);
        case 4: return ((org.apache.commons.lang3
            .tuple.Pair)object).getValue(); // apache lang
        case 5: {
            // Kind 5 casts the pair's key to String, so a non-String key fails here, while kind 4
            // returns the value uncast.
            return (String)((org.apache.commons.lang3
                .tuple.Pair)object).getKey();
        }
        case 6: return ConcatKDF.a((byte[])object);
        // String.valueOf yields "null" for a null class and otherwise forms such as "class
        // java.lang.String".
        case 7: return String.valueOf((Class<?>)object);
        case 8: return ((Method)object).toString();
        // Kind 9 ignores the integer and returns a fresh empty list on every call, so no two
        // callers share one.
        case 9: {
            final Integer i = (Integer)object;
            // unused read; only forces initialization of the lookup class
            final Comparator comparator = MethodLookup.METHOD_COMPARATOR;
            return new ArrayList<>();
        }
        // Kind 10 lists only the methods declared on the class itself, of any access, leaving out
        // inherited ones.
        case 10: return ((Class<?>)object).getDeclaredMethods();
        // Kind 11 streams the array in index order and can take the array that kind 10 returns.
        case 11: return Stream.of((Method[])object);
        case 12: return ((StringBuilder)object).toString();
        case 13: return ((StringJoiner)object).toString();
        case 14: return ((DeviceErrorDesc)(object)).getErrorCode();
        case 15: return HexString.getByteArray((String)(object));
        case 16: return ((AnnotatedMethod)object).getFullName();
        case 17: {
            return ((ReaderApplication.PERMISSIONS_NEEDED)(object)).getPermission();
        }
        case 18: {
            // As in kind 5, the key is cast to String, so an entry with a non-String key throws
            // ClassCastException.
            return (String)(((Map.Entry<?,?>)(object)).getKey());
        }
        case 19: return RadianRequestBuilder.toRadianMiuString(
                (RadianMiu)object);
        case 20: return MeterBrands.brandNameToSpinnerOption((String)object);
        case 21: return MeterModels.modelNameFromPair((kotlin.Pair)object);
        // Kinds 22 to 24 each project a single property of a meter size.
        case 22: return ((MeterSize)object).getMedium();
        case 23: return ((MeterSize)object).getValue();
        case 24: return ((MeterSize)object).getName();
        case 25: return MeterSizes.createMediumHeaderSize((MeterMedium)object);
        case 26: return MeterSizes.sizeToSpinnerOption((MeterSize)object);
        case 27: return RDCSurveys.notRequired((RDCSurvey)object);
        case 28: return NorvoviaFrames.alarmName((Alarm)object);
        // Kind 29 and any unlisted kind return the meter's special instruction.
        default: /* case 29: */ return ((Meter)object)
            .getOriginalSpecialInstruction();
    }}
}
