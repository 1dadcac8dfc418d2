package com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.MiuMetaDataProvider;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm.handler.AlarmHandler;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm.handler.AlarmHandlerC;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm.handler.AlarmHandlerD;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm.handler.AlarmHandlerE;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm.handler.AlarmHandlerF;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm.handler.AlarmHandlerG;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm.handler.AlarmHandlerH;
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

/**
 * Interprets alarm messages by passing each device error to the alarm handler
 * registered for the sensor type and error code.
 */
public final class AlarmInterpreter {

    /** Logger. */
    private static final Logger logger = LoggerFactory.getLogger(AlarmInterpreter.class);

    /** Alarm registry containing registered device types with their corresponding handlers. */
    private static final AlarmRegistry registry;

    private static final AlarmHandlerD alarmHandlerD;

    private static final AlarmHandlerH alarmHandlerH;

    private static final AlarmHandlerC alarmHandlerC;

    private static final AlarmHandlerF alarmHandlerF;

    /** Alarm handler for the MIU MeterId change. */
    private static final AlarmHandlerG alarmHandlerG;

    private static final AlarmHandlerE alarmHandlerE;

    static {
        registry = new AlarmRegistry();
        alarmHandlerD = new AlarmHandlerD();
        alarmHandlerH = new AlarmHandlerH();
        alarmHandlerC = new AlarmHandlerC();
        alarmHandlerF = new AlarmHandlerF();
        alarmHandlerG = new AlarmHandlerG();
        alarmHandlerE = new AlarmHandlerE();

        registry.register("hydrus_r4", "hydrus_alarm1", alarmHandlerD);
        registry.register("hydrus_r4", "hydrus_alarm6", alarmHandlerH);
        registry.register("hydrus_2", "hydrus2_a11", alarmHandlerF);
        registry.register("hydrus_2", "hydrus2_a06", alarmHandlerD);
        registry.register("hydrus_2", "hydrus2_a14", alarmHandlerH);
        registry.register("hydrus_2", "hydrus2_a13", alarmHandlerH);
        registry.register("izar-stella-third-party-device", MiuStatusDefinitions.PULSE_OVERRUN_ERROR.getName(), alarmHandlerF);
        registry.register("izar-stella-third-party-device", MiuStatusDefinitions.TAMPER_REVERSE_FLOW_ERROR.getName(), alarmHandlerD);
        registry.register("izar-stella-third-party-device", MiuStatusDefinitions.LOW_TEMPERATURE_WARNING.getName(), alarmHandlerH);
        registry.register("izar-stella-miu", MiuStatusDefinitions.LARGE_TIME_CHANGE.getName(), alarmHandlerE);
        registry.register("izar-stella-miu", MiuStatusDefinitions.METER_ID_CHANGE.getName(), alarmHandlerG);
        registry.register("izar-stella-miu", MiuStatusDefinitions.DISCONNECTED_METER.getName(), alarmHandlerE);
        registry.register("izar-stella-miu", MiuStatusDefinitions.EXTREME_LOW_TEMPERATURE.getName(), alarmHandlerC);
        registry.register("izar-stella-miu", MiuStatusDefinitions.EXTREME_HIGH_TEMPERATURE.getName(), alarmHandlerC);
    }

    /**
     * Hides the implicit public constructor to prevent instantiations.
     */
    private AlarmInterpreter() {
        super();
    }

    /**
     * Interprets alarms for the specified sensor type and measurement source by calling
     * the handler registered for each device error code.
     *
     * @param readingData the reading data
     * @param miuMetaDataProvider the MIU meta data provider
     * @param sensorType the sensor type
     * @param measurementSource the expected or main measurement source
     * @param deviceErrors list of collected device errors
     */
    public static void interpretAlarms(AbstractReadingData<? extends AbstractFrameDescLora, ISemanticValue> readingData, MiuMetaDataProvider miuMetaDataProvider, String sensorType, MeasurementSource measurementSource, List<DeviceErrorDesc> deviceErrors) {
        if (readingData != null && isAlarmMessage(readingData.getRawMessage())) {
            for (DeviceErrorDesc deviceErrorDesc : deviceErrors) {
                AlarmHandler alarmHandler = registry.find(sensorType, deviceErrorDesc.getErrorCode());
                if (alarmHandler == null) {
                    logger.warn("Not able to interpret alarm data for sensor type {} and error code {}", sensorType, deviceErrorDesc.getErrorCode());
                } else {
                   alarmHandler.handle(readingData, miuMetaDataProvider, measurementSource);
                }
            }
        }
    }

    /**
     * Checks if the message is based on the alarm port (uplink) 11 or 12.
     *
     * @param rawMessage the raw message to retrieve the frame port and payload from
     * @return true, if the message is an alarm message
     */
    public static boolean isAlarmMessage(RawMessage rawMessage) {
        if (rawMessage != null) {
            Integer framePort = TelegramDecoder.getFramePort(rawMessage);
            if (framePort != null) {
                return framePort == 11 || framePort == 12;
            }
        }
        return false;
    }
}
