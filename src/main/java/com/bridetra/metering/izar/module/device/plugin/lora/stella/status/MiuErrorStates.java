/*
 * Turns the ERRORFLAGS values of a LoRa reading into device error descriptions, attaches them to
 * their measurements, reports them to MiuDeviceStateRecorder and returns only those of the main
 * measurement source. Each call first merges the MIU and third-party mappings from
 * MiuStatusDefinitions into the mappings held by ErrorHelper.INSTANCE, then builds a
 * StatusInterpreter over the merged set. The main source's first measurement is read as a
 * three-byte MIU status. Every measurement of every other source is read as a four-byte status,
 * and the sensor type name from the metadata provider chooses the third-party mapping or the
 * interpreter's M-Bus error flags. Two sentinel checks compare plain int values against fixed
 * constants.
 */
package com.bridetra.metering.izar.module.device.plugin.lora.stella.status;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.MiuMetaDataProvider;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm.registry.MiuDeviceStateRecorder;
import com.bridetra.metering.izar.module.internal.readout.utils.ErrorHelper;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescLora;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary.SensorStatus;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary.StatusInterpreter;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.control.mbus.MbusErrorFlags;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.SensorStatusMapping;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.SensorType;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusMappings;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusSource;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MiuErrorStates {

    private static final Logger LOGGER = LoggerFactory.getLogger(MiuErrorStates.class);

    /**
     * Only the main source's errors are returned. Errors for other sources are attached to their
     * measurements and passed to MiuDeviceStateRecorder, but never returned. An empty list is returned
     * when the main source has no measurement or no ERRORFLAGS value.
     */
    public static <F extends AbstractFrameDescLora> List<DeviceErrorDesc> getErrorDescriptions(final AbstractReadingData<F, ISemanticValue> readingData, final MiuMetaDataProvider metaDataProvider) {
        // Runs on every call; after the first call every mapping is already present, so this only
        // returns the shared mappings and the interpreter sees them together with the MIU ones.
        final StatusMappings internalStatusMappings = registerStatusMappings(MiuStatusDefinitions.createStatusMappings());
        final StatusInterpreter interpreter = new StatusInterpreter(internalStatusMappings);

        final MeasurementSource mainSource = readingData.getMainMeasurementSource();
        final Iterator<Measurement<ISemanticValue>> measurementIterator = readingData.getMeasurements(mainSource).iterator();
        List<DeviceErrorDesc> mainDeviceErrors = Collections.emptyList();
        // only the first measurement of the main source is evaluated
        if (measurementIterator.hasNext()) {
            final Measurement<ISemanticValue> pointVal = measurementIterator.next();
            // The cast assumes the ERRORFLAGS entry is a MeasurementNumber; any other measurement
            // type throws ClassCastException here.
            final MeasurementNumber<ISemanticValue> statusOfMiuMeasurement = (MeasurementNumber<ISemanticValue>) pointVal.getMeasurement(new SemanticValueMBus(SemanticValueMBus.EnumDescription.ERRORFLAGS).getUid());
            if (statusOfMiuMeasurement != null) {
                final int statusValue = statusOfMiuMeasurement.getValue().intValue();
                // Splits the low 24 bits little-endian and drops bits 24-31, e.g. 0x000281 gives
                // {0x81, 0x02, 0x00}; three bytes cover the 24 single-bit MIU masks from 0x000001
                // to 0x800000.
                final byte[] onlyMiuStatus = {(byte) (0xFF & statusValue), (byte) (0xFF & (statusValue >> 8)), (byte) (0xFF & (statusValue >> 16))};

                // These two names must match the sensor mapping and status source names built in
                // MiuStatusDefinitions.createStatusMappings, otherwise an empty list comes back.
                mainDeviceErrors = getSensorErrorDescriptions(onlyMiuStatus, interpreter, "izar-stella-miu", "miu");
                if (!mainDeviceErrors.isEmpty()) {
                    pointVal.addAllDeviceStates(mainDeviceErrors);
                }
                // Dispatch happens even when the list is empty, so the recorder also sees readings
                // with no active MIU state.
                MiuDeviceStateRecorder.dispatch(readingData, metaDataProvider, "izar-stella-miu", mainSource, mainDeviceErrors);
            }
        }

        // Sources are compared by uid, so the main source is skipped here even if it is a
        // different object.
        final MeasurementSource mainMeasurementSource = readingData.getMainMeasurementSource();
        for (final MeasurementSource measurementSource : readingData.getMeasurementSources()) {
            if (measurementSource.getUid().equals(mainMeasurementSource.getUid())) {
                continue;
            }

            for (final Measurement<ISemanticValue> pointVal : readingData.getMeasurements(measurementSource)) {
                final MeasurementNumber<ISemanticValue> statusOfMiuMeasurement = (MeasurementNumber<ISemanticValue>) pointVal.getMeasurement(new SemanticValueMBus(SemanticValueMBus.EnumDescription.ERRORFLAGS).getUid());

                final byte[] onlyExternalStatus;
                if (statusOfMiuMeasurement != null) {
                    final int statusValue = statusOfMiuMeasurement.getValue().intValue();
                    // External sources keep all 32 bits, again little-endian, e.g. 0x00000201
                    // gives {0x01, 0x02, 0x00, 0x00}.
                    onlyExternalStatus = new byte[]{(byte) (0xFF & statusValue), (byte) (0xFF & (statusValue >> 8)), (byte) (0xFF & (statusValue >> 16)), (byte) (0xFF & (statusValue >> 24))};
                } else {
                    onlyExternalStatus = new byte[0];
                }

                // A measurement without ERRORFLAGS ends up here with an empty array and is skipped
                // without any dispatch.
                if (onlyExternalStatus.length == 0) {
                    continue;
                }

                // The sensor type comes from the metadata provider by source uid; when it is
                // missing the raw bytes are only logged in hex and nothing is attached or
                // dispatched.
                final String sensorTypeName = metaDataProvider.getSensorTypeName(measurementSource.getUid());
                if (sensorTypeName == null) {
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug("The connected device shows {} as status. However, it is not known which device is connected. Sensor Type is unknown.",
                                HexString.getHumanReadableString(onlyExternalStatus));
                    }
                    continue;
                }

                // Matched case-insensitively; this path uses the fixed mapping name for both
                // decoding and dispatch, not the name returned by the provider.
                if ("izar-stella-third-party-device".equalsIgnoreCase(sensorTypeName)) {
                    final List<DeviceErrorDesc> deviceErrorDescriptions = getSensorErrorDescriptions(onlyExternalStatus, interpreter, "izar-stella-third-party-device", "third_party_device");
                    if (!deviceErrorDescriptions.isEmpty()) {
                        pointVal.addAllDeviceStates(deviceErrorDescriptions);
                    }
                    MiuDeviceStateRecorder.dispatch(readingData, metaDataProvider, "izar-stella-third-party-device", measurementSource, deviceErrorDescriptions);

                    continue;
                }

                // Any other name must be a sensor type known to the interpreter's mappings;
                // unknown types are dropped without dispatch.
                final SensorType sensorType = interpreter.getSensorType(sensorTypeName);
                if (sensorType == null) { // do not consider the status for an unknown sensor type, i.e. unsupported device
                    continue;
                }

                final MbusErrorFlags mbusErrorFlags = interpreter.getMbusErrorFlags(onlyExternalStatus, sensorType);
                // Descriptions are labelled with the sensor type's own name, while the dispatch
                // below passes the provider's name.
                final List<DeviceErrorDesc> deviceErrorDescriptions = ErrorHelper.INSTANCE.toDeviceErrorDescriptions(mbusErrorFlags, sensorType.getName());
                if (!deviceErrorDescriptions.isEmpty()) {
                    pointVal.addAllDeviceStates(deviceErrorDescriptions);
                }
                MiuDeviceStateRecorder.dispatch(readingData, metaDataProvider, sensorTypeName, measurementSource, deviceErrorDescriptions);
            }
        }

        // Empty when the main source has no measurement or no ERRORFLAGS value, even if other
        // sources produced errors.
        return mainDeviceErrors;
    }

    /**
     * Returns an empty list when either the sensor type or its named status source is not in the
     * interpreter's mappings.
     */
    private static List<DeviceErrorDesc> getSensorErrorDescriptions(byte[] onlyMiuStatus, StatusInterpreter interpreter, String sensorTypeNameMiu, String statusSourceNameMiu) {
        final SensorType sensorType = interpreter.getSensorType(sensorTypeNameMiu);
        if (sensorType != null) {
            final StatusSource sensorError = sensorType.getStatusSource(statusSourceNameMiu);
            if (sensorError != null) {
                final SensorStatus sensorStatus = StatusInterpreter.getSensorStatus(onlyMiuStatus, sensorError);
                return ErrorHelper.INSTANCE.toDeviceErrorDescriptions(sensorStatus, sensorTypeNameMiu);
            }
        }
        return Collections.emptyList();
    }

    /**
     * Adds each given sensor mapping to ErrorHelper's mappings; a NotUniqueException means a
     * mapping of that name is already there, and it is left as it is. The mappings are written
     * back to ErrorHelper only if at least one mapping was added; the merged object is returned
     * either way.
     */
    private static StatusMappings registerStatusMappings(final StatusMappings mappings) {
        final StatusMappings deviceErrorStatusMappings = ErrorHelper.INSTANCE.getStatusMappings();

        boolean tamperStatusMappingsAdded = false;
        for (final SensorStatusMapping sensorStatusMapping : mappings.getSensorStatusMappings()) {
            try {
                deviceErrorStatusMappings.addSensorStatusMapping(sensorStatusMapping);
                tamperStatusMappingsAdded = true;
            } catch (StatusMappings.NotUniqueException e) {
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace("The sensor status mappings for the MIU are already available. They might be updated. So do not touch them.", e);
                }
            }
        }

        if (tamperStatusMappingsAdded) {
            ErrorHelper.INSTANCE.setStatusMappings(deviceErrorStatusMappings);
        }

        return deviceErrorStatusMappings;
    }

    /**
     * True if any argument equals 0x7ffffffe.
     */
    public static boolean isMiuSentinelPresent(final int... statusFlags) {
        return containsValue(0x7ffffffe, statusFlags);
    }

    /**
     * True if any argument equals 0x7ffffffd.
     */
    public static boolean isThirdPartySentinelPresent(final int... statusFlags) {
        return containsValue(0x7ffffffd, statusFlags);
    }

    private static boolean containsValue(int value, final int... statusFlags) {
        // A null or empty varargs array yields false.
        if (statusFlags != null && statusFlags.length > 0) {
            for (int statusFlag : statusFlags) {
                if (statusFlag == value) {
                    return true;
                }
            }
        }
        return false;
    }

    private MiuErrorStates() {
    }
}
