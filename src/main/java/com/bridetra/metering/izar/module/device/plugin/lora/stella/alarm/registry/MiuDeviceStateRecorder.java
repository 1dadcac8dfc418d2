/*
 * Routes alarm readings to the handler registered for the sensor type and each reported error
 * code. A static registry is filled once at class initialization with shared handler instances,
 * several of which serve more than one sensor type or code. dispatch acts only on frames whose
 * port marks them as alarms, and each matched handler rewrites the reading in place, in the order
 * the errors are listed. isAlarmFrame is also used by SerialNumberHandler to decide whether a
 * frame carries a time stamp.
 */
package com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm.registry;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.MiuMetaDataProvider;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm.handler.AlarmHandler;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm.handler.AmbientTemperatureHandler;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm.handler.FlowTemperatureHandler;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm.handler.MaxFlowRateHandler;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm.handler.SerialNumberHandler;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm.handler.TimePeriodHandler;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm.handler.VolumeHandler;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.codec.TelegramDecoder;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.status.MiuStatusDefinitions;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescLora;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MiuDeviceStateRecorder {

    private static final Logger logger = LoggerFactory.getLogger(MiuDeviceStateRecorder.class);

    /**
     * These fields are declared above the static block that uses them, because static initializers
     * run in textual order and the block needs them already built.
     */
    private static final AlarmHandlerRegistry registry = new AlarmHandlerRegistry();
    /**
     * One instance of each handler serves every registration and every call, which works because
     * none of the handler classes holds instance fields.
     */
    private static final VolumeHandler volumeHandler = new VolumeHandler();
    private static final FlowTemperatureHandler flowTemperatureHandler = new FlowTemperatureHandler();
    private static final AmbientTemperatureHandler ambientTemperatureHandler = new AmbientTemperatureHandler();
    private static final MaxFlowRateHandler maxFlowRateHandler = new MaxFlowRateHandler();
    private static final SerialNumberHandler serialNumberHandler = new SerialNumberHandler();
    private static final TimePeriodHandler timePeriodHandler = new TimePeriodHandler();

    static {
        // Sensor type names and codes must match exactly what dispatch later receives; for the
        // third-party and MIU types the codes are taken from MiuStatusDefinitions names. Since the
        // first registration of a pair wins, registering an existing pair again here would be
        // silently ignored.
        registry.register("hydrus_r4", "hydrus_alarm1", volumeHandler);
        registry.register("hydrus_r4", "hydrus_alarm6", flowTemperatureHandler);
        registry.register("hydrus_2", "hydrus2_a11", maxFlowRateHandler);
        registry.register("hydrus_2", "hydrus2_a06", volumeHandler);
        registry.register("hydrus_2", "hydrus2_a14", flowTemperatureHandler);
        registry.register("hydrus_2", "hydrus2_a13", flowTemperatureHandler);
        registry.register("izar-stella-third-party-device", MiuStatusDefinitions.thirdPartyBurstStatus.getName(), maxFlowRateHandler);
        registry.register("izar-stella-third-party-device", MiuStatusDefinitions.thirdPartyReverseFlowStatus.getName(), volumeHandler);
        registry.register("izar-stella-third-party-device", MiuStatusDefinitions.thirdPartyTempStatus.getName(), flowTemperatureHandler);
        registry.register("izar-stella-miu", MiuStatusDefinitions.largeTimeChangeStatus.getName(), timePeriodHandler);
        registry.register("izar-stella-miu", MiuStatusDefinitions.meterIdChangedStatus.getName(), serialNumberHandler);
        registry.register("izar-stella-miu", MiuStatusDefinitions.disconnectedMeterStatus.getName(), timePeriodHandler);
        registry.register("izar-stella-miu", MiuStatusDefinitions.extremeLowTemperatureStatus.getName(), ambientTemperatureHandler);
        registry.register("izar-stella-miu", MiuStatusDefinitions.extremeHighTemperatureStatus.getName(), ambientTemperatureHandler);
    }

    private MiuDeviceStateRecorder() {}

    /**
     * Returns at once when reading is null or its frame is not an alarm frame, leaving errors
     * unread; otherwise errors is iterated in its given order.
     */
    public static void dispatch(
            AbstractReadingData<? extends AbstractFrameDescLora, ISemanticValue> reading,
            MiuMetaDataProvider metaDataProvider, String sensorTypeName,
            MeasurementSource measurementSource, List<DeviceErrorDesc> errors) {

        if (reading != null && isAlarmFrame(reading.getRawMessage())) {
            for (DeviceErrorDesc error : errors) {
                AlarmHandler handler = registry.lookup(sensorTypeName, error.getErrorCode());
                // An error code with no handler only logs a warning; the remaining errors are
                // still processed.
                if (handler == null) {
                    logger.warn("Not able to interpret alarm data for sensor type {} and error code {}",
                            sensorTypeName, error.getErrorCode());
                } else {
                    // Each handler rewrites the same reading, so a later handler sees whatever
                    // earlier ones changed.
                    handler.apply(reading, metaDataProvider, measurementSource);
                }
            }
        }
    }

    // frame types 11 and 12 carry alarm data
    public static boolean isAlarmFrame(RawMessage msg) {
        // A null message, or one whose frame port is null, counts as not an alarm frame.
        if (msg != null) {
            Integer controlField = TelegramDecoder.getFramePort(msg);
            if (controlField != null) {
                return controlField == 11 || controlField == 12;
            }
        }
        return false;
    }
}
