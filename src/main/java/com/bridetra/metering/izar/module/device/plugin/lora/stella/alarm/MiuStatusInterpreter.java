/*
 * Interprets the error flags carried in a reading's measurements and turns them into device error
 * descriptions. evaluateStatus first merges the alarm status mappings into the mappings held by
 * ErrorHelper.INSTANCE, then builds a StatusInterpreter on them. It reads the ERRORFLAGS value of
 * the first measurement of the main source and interprets it as the MIU's own status. Each
 * measurement of every other source that carries flags is then interpreted with the sensor type
 * the metadata provider reports for that source. The states found are attached to their
 * measurement and passed to MiuDeviceStateRecorder, but only the main source's states are
 * returned.
 */
package com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm;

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

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Interprets the different states of a MIU Sensor.
 */
public final class MiuStatusInterpreter {

    private static final Logger logger = LoggerFactory.getLogger(MiuStatusInterpreter.class);

    private MiuStatusInterpreter() {
    }

    /**
     * Checks whether the given codes contain {@code Integer.MAX_VALUE - 1}.
     */
    public static boolean containsMaxValueMinusOne(final int... statusCodes) {
        return containsValue(2147483646, statusCodes);
    }

    /**
     * Checks whether the given codes contain {@code Integer.MAX_VALUE - 2}.
     */
    public static boolean containsMaxValueMinusTwo(final int... statusCodes) {
        return containsValue(2147483645, statusCodes);
    }

    /**
     * Linear scan that stops at the first match; a null or empty array yields false, so callers
     * may pass no codes at all.
     */
    private static boolean containsValue(final int statusCode, final int... statusCodes) {
        boolean result = false;

        if (statusCodes != null && statusCodes.length > 0) {
            for (final int flag : statusCodes) {
                if (flag == statusCode) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Returns only the MIU's own states from the main source, or an empty list when that source
     * has no measurement or no error flags. States of other sources are attached to their
     * measurements and recorded, never returned.
     */
    public static <F extends AbstractFrameDescLora> List<DeviceErrorDesc> evaluateStatus(
                    final AbstractReadingData<F, ISemanticValue> readingData,
                    final MiuMetaDataProvider miuMetaDataProvider) {

        // Runs on every call and changes the shared ErrorHelper mappings as a side effect, so
        // later ErrorHelper conversions see the merged set.
        final StatusInterpreter statusInterpreter = new StatusInterpreter(registerStatusMappings(
                        AlarmDispatcher.createStatusMappings()));

        final String miuMainSensorType = "izar-stella-miu";
        final String detectedErrorSource = "miu";
        MeasurementSource mainMeasuermentSource = readingData.getMainMeasurementSource();
        final List<DeviceErrorDesc> result;

        // Only the first measurement of the main source is examined; any further ones are ignored
        // here and also by the loop below, which skips the main source.
        final Iterator<Measurement<ISemanticValue>> measurementIterator = readingData.getMeasurements(
                        mainMeasuermentSource).iterator();
        if (measurementIterator.hasNext()) {

            final Measurement<ISemanticValue> miuMainMeasurement = measurementIterator.next();

            // The lookup yields null when the measurement has no error flags value, which leads to
            // an empty result.
            final MeasurementNumber<ISemanticValue> errorFlags = (MeasurementNumber) miuMainMeasurement.getMeasurement(new SemanticValueMBus(
                            SemanticValueMBus.EnumDescription.ERRORFLAGS).getUid());
            if (errorFlags != null) {
                final int errorCodes = errorFlags.getValue().intValue();
                // Only the low three bytes are kept, least significant first: 0x00123456 becomes
                // {0x56, 0x34, 0x12}, and any bits above bit 23 are dropped.
                final byte[] errorSurce = new byte[] { (byte) (errorCodes & 0xFF),
                        (byte) (errorCodes >> 8 & 0xFF), (byte) (errorCodes >> 16 & 0xFF) };

                result = toErrorDescriptions(
                                errorSurce, statusInterpreter, miuMainSensorType, detectedErrorSource);

                if (!result.isEmpty()) {
                    // store the states at the measurement
                    miuMainMeasurement.addAllDeviceStates(result);
                }

                // Recording happens even when the result is empty, so the recorder also sees
                // evaluations that found no states.
                MiuDeviceStateRecorder.recordDeviceStates(readingData, miuMetaDataProvider,
                        miuMainSensorType, mainMeasuermentSource, result);

            } else {
                // Collections.EMPTY_LIST is immutable, so callers must not add to the returned
                // list.
                result = Collections.EMPTY_LIST;
            }
        } else {
            result = Collections.EMPTY_LIST;
        }

        mainMeasuermentSource = readingData.getMainMeasurementSource();
        final Collection<MeasurementSource> measurementSources = readingData.getMeasurementSources();
        // every other measurement source is evaluated with the sensor type of the connected device
        for (MeasurementSource currentMeasurementSource : measurementSources) {
            // Sources are matched by uid, so the main source is skipped even if it is a different
            // instance.
            if (currentMeasurementSource.getUid().equals(mainMeasuermentSource.getUid())) {
                continue;
            }
            for (Measurement<ISemanticValue> measurement : readingData.getMeasurements(currentMeasurementSource)) {
                final MeasurementNumber<ISemanticValue> errorFlags = (MeasurementNumber) measurement.getMeasurement(new SemanticValueMBus(
                                SemanticValueMBus.EnumDescription.ERRORFLAGS).getUid());
                final byte[] errorSourceCodes;
                if (errorFlags != null) {
                    final int errorCodes = errorFlags.getValue().intValue();

                    // Unlike the main source, all four bytes are kept here, least significant
                    // first: 0x01020304 becomes {0x04, 0x03, 0x02, 0x01}.
                    errorSourceCodes = new byte[] { (byte) (errorCodes & 0xFF),
                            (byte) (errorCodes >> 8 & 0xFF), (byte) (errorCodes >> 16 & 0xFF),
                            (byte) (errorCodes >> 24 & 0xFF) };

                } else {
                    errorSourceCodes = new byte[0];
                }

                // The array is empty only when the measurement has no error flags, so such
                // measurements are skipped entirely.
                if (errorSourceCodes.length != 0) {
                    String detectedSensorType = miuMetaDataProvider.getSensorTypeName(currentMeasurementSource.getUid());
                    // When the provider knows no sensor type for this source, the flags are only
                    // logged at debug level; nothing is attached or recorded.
                    if (detectedSensorType == null) {
                        if (logger.isDebugEnabled()) {
                            logger.debug("The connected device shows {} as status. However, it is not known which device is connected. Sensor Type is unknown.",
                                            HexString.getHumanReadableString(errorSourceCodes));
                        }
                    } else {

                        // The name comparison ignores case. Third-party devices are decoded
                        // through their own sensor type and the "third_party_device" status
                        // source, as the MIU is.
                        if ("izar-stella-third-party-device".equalsIgnoreCase(detectedSensorType)) {
                            final List<DeviceErrorDesc> thirdPartyDeviceErrors = toErrorDescriptions(
                                            errorSourceCodes, statusInterpreter,
                                            "izar-stella-third-party-device",
                                            "third_party_device");
                            if (!thirdPartyDeviceErrors.isEmpty()) {
                                measurement.addAllDeviceStates(thirdPartyDeviceErrors);
                            }

                            MiuDeviceStateRecorder.recordDeviceStates(readingData,
                                            miuMetaDataProvider,
                                            "izar-stella-third-party-device",
                                            currentMeasurementSource, thirdPartyDeviceErrors);
                        } else {

                            // Other device types go through the M-Bus flag path. A type name that
                            // the interpreter does not know leaves the measurement unchanged and
                            // unrecorded.
                            final SensorType deviceSensorType = statusInterpreter.getSensorType(detectedSensorType);

                            if (deviceSensorType != null) {
                                MbusErrorFlags mbusErrorFlags = statusInterpreter.getMbusErrorFlags(
                                                errorSourceCodes, deviceSensorType);
                                final List<DeviceErrorDesc> deviceErrors = ErrorHelper.INSTANCE.toDeviceErrorDescriptions(
                                                mbusErrorFlags, deviceSensorType.getName());
                                // store the states at the measurement
                                if (!deviceErrors.isEmpty()) {
                                    measurement.addAllDeviceStates(deviceErrors);
                                }

                                // The recorder receives the provider's type name as it was given,
                                // while the descriptions above carry the name of the resolved
                                // sensor type.
                                MiuDeviceStateRecorder.recordDeviceStates(readingData,
                                                miuMetaDataProvider, detectedSensorType,
                                                currentMeasurementSource,
                                                deviceErrors);
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Resolves the sensor type by name, then its status source by name, and decodes the bytes with
     * that source. If either lookup fails, it returns an empty list instead of throwing.
     */
    private static List<DeviceErrorDesc> toErrorDescriptions(byte[] input, StatusInterpreter statusInterpreter,
                                                             String mainSensorType, String detectedErrorSource) {

        final SensorType sensorType = statusInterpreter.getSensorType(mainSensorType);
        if (sensorType != null) {
            final StatusSource statusSource = sensorType.getStatusSource(detectedErrorSource);
            if (statusSource != null) {
                final SensorStatus sensorStatus = StatusInterpreter.getSensorStatus(
                                input, statusSource);
                return ErrorHelper.INSTANCE.toDeviceErrorDescriptions(sensorStatus, mainSensorType);
            }
        }

        return Collections.EMPTY_LIST;

    }

    /**
     * Adds each new mapping to the shared ErrorHelper mappings and returns that shared object, not
     * the argument. A mapping that is already present raises NotUniqueException and is skipped, so
     * on repeated calls the existing entries stay untouched.
     */
    private static StatusMappings registerStatusMappings(final StatusMappings statusMappings) {

        final StatusMappings errorHelperStatusMappings = ErrorHelper.INSTANCE.getStatusMappings();

        boolean updated = false;
        for (SensorStatusMapping newMapping : statusMappings.getSensorStatusMappings()) {
            try {
                errorHelperStatusMappings.addSensorStatusMapping(newMapping);
                updated = true;
            } catch (StatusMappings.NotUniqueException e) {
                // Duplicates are expected after the first call, so they are only traced, and the
                // loop continues with the next mapping.
                if (logger.isTraceEnabled()) {
                    logger.trace("The sensor status mappings for the MIU are already available. They might be updated. So do not touch them.",
                                    e);
                }
            }
        }
        // The mappings are written back only when at least one mapping was added, so a call where
        // every mapping is a duplicate leaves ErrorHelper unchanged.
        if (updated) {
            ErrorHelper.INSTANCE.setStatusMappings(errorHelperStatusMappings);
        }

        return errorHelperStatusMappings;
    }
}
