/*
 * Adapts one captured target to java.util.function.Function. The variant is fixed at construction
 * and picks one of ten bodies that apply the target to the argument. Each case casts the target
 * and the argument to the types it needs, and several also cast the result, so a mismatch on
 * either side throws ClassCastException. The two ArrayCollector cases use different classes: case
 * 1 uses the one in lang3.stream.Streams, and the default uses the one in lang3.Streams.
 */
package app.functional;

import com.bridetra.metering.izar.mobile.core.services.impl.device.model.DeviceServiceUtilImpl;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation.KamstrupReadingInterpreter;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusDefinition;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusSource;
import com.norvezo.common.reading.arad.AradReadParser;
import com.norvezo.common.ui.adapter.ProjectionLambda;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import keys.KeyExtractor;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableFunction;
import org.apache.commons.lang3.stream.Streams;

public final class MultiFunctionAdapter implements Function {
    // Selects which function body this instance runs on the captured target.
    public final int variant;
    public final Object target;

    public MultiFunctionAdapter(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        Object obj2 = this.target;
        switch (this.variant) {
            case 0:
                return Failable.h((FailableFunction) obj2, obj);
            case 1:
                return Streams.ArrayCollector.b((Streams.ArrayCollector) obj2, (List) obj);
            case 2:
                return KamstrupReadingInterpreter.toDeviceError((StatusSource) obj2, (StatusDefinition) obj);
            case 3:
                return ((AradReadParser) obj2).getAlarmByName((String) obj);
            // invoke returns Object here, so a result that is not a String fails at this cast
            // rather than later in the caller.
            case 4:
                return (String) ((ProjectionLambda) obj2).invoke(obj);
            case 5:
                return DeviceServiceUtilImpl.resolveValue((Map) obj2, (IRAMValue) obj);
            // Cases 6 and 7 differ only in the result type they cast to, Integer or String.
            case 6:
                {
                    // Reading the companion makes sure its class is initialized.
                    KeyExtractor.Companion companion = KeyExtractor.Companion;
                    return (Integer) ((kotlin.time.a_2) obj2).invoke(obj);
                }
            case 7:
                {
                    KeyExtractor.Companion companion = KeyExtractor.Companion;
                    return (String) ((kotlin.time.a_2) obj2).invoke(obj);
                }
            case 8:
                return Functions.l((Functions.FailableFunction) obj2, obj);
            // Any variant outside 0 to 8 reaches this branch and needs an
            // org.apache.commons.lang3.Streams.ArrayCollector target.
            default:
                return org.apache.commons.lang3.Streams.ArrayCollector.b(
                        (org.apache.commons.lang3.Streams.ArrayCollector) obj2, (List) obj);
        }
    }
}
