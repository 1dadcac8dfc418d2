/*
 * Adapts one captured target to java.util.function.Consumer. The variant is fixed at construction
 * and selects one of eleven bodies that pair the argument with the target: writing bytes into a
 * buffer, adding to a list or JSON array, attaching suppressed exceptions, or handing both to a
 * static helper. Each case casts the target and the argument to the types it needs, so a non-null
 * value of another type throws ClassCastException.
 */
package app.functional;

import android.location.Location;

import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.meterdata.MeterDataService;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.wrapper.HyTertiaryWrappers;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMeterData;
import com.google.gson.JsonArray;
import com.norvezo.common.model.MeterModel;
import com.norvezo.common.model.MeterModels;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.apache.commons.lang3.ArchUtils;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.arch.Processor;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableConsumer;

public final class ConsumerDispatchAdapter implements Consumer {
    // Selects which consumer body this instance runs on the captured target.
    public final int variant;
    public final Object target;

    public ConsumerDispatchAdapter(Object target, int i) {
        this.variant = i;
        this.target = target;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        Object obj2 = this.target;
        switch (this.variant) {
            case 0:
                Failable.o((FailableConsumer) obj2, obj);
                return;
            // put copies the whole array at the buffer's position and advances that position. With
            // 10 bytes remaining, a 4-byte array leaves 6, while a 12-byte array throws
            // BufferOverflowException.
            case 1:
                ByteBuffer byteBuffer = (ByteBuffer) obj2;
                byteBuffer.put((byte[]) obj);
                return;
            case 2:
                ((androidx.core.util.a_2) obj2).accept((Location) obj);
                return;
            case 3:
                MeterDataService.applySensorData((HyTertiaryWrappers.HyTertiarySensorDataWrapper) obj2, (IzarMeterData) obj);
                return;
            case 4:
                MeterModels.addModelOption((ArrayList) obj2, (MeterModel) obj);
                return;
            case 5:
                ((JsonArray) obj2).add((String) obj);
                return;
            // In cases 6 and 7, addSuppressed throws IllegalArgumentException if the argument is
            // the target itself and NullPointerException if it is null.
            case 6:
                ((Exception) obj2).addSuppressed((IOException) obj);
                return;
            case 7:
                ((IOException) obj2).addSuppressed((IOException) obj);
                return;
            case 8:
                ArchUtils.a((Processor) obj2, (String) obj);
                return;
            case 9:
                Functions.n((Functions.FailableConsumer) obj2, obj);
                return;
            // Any variant outside 0 to 9 ends here and needs the target to be a List.
            default:
                ((List) obj2).add((Method) obj);
                return;
        }
    }
}
