/*
 * Turns two device state bytes into a list of alarm texts for a device identified by manufacturer
 * and medium. getAlarms resolves the sensor type once through the device index and the status
 * interpreter, then tests fixed bit masks of each byte in a set order. For each matching mask,
 * check asks the interpreter about a paired status value and takes the name of the first
 * sensor-specific state. addIfNotNull localizes that name and appends it.
 */
package com.evnevan.device.module.common.g4;

import com.bridetra.metering.izar.module.common.api.v1r0.exception.GeneralRuntimeException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.internal.utils.localization.LocalizedMessages;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary.StatusInterpreter;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary.StatusMappingsReader;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.SensorType;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusDefinition;
import com.bridetra.metering.izar.system.data.device.lookup.DeviceDefinitionLoader;
import com.bridetra.metering.izar.system.data.device.lookup.DeviceIndex;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public final class FullErrorStateMapper {

    private final StatusInterpreter si = new StatusInterpreter(StatusMappingsReader.getStatusMappingsV2R0());

    private final DeviceIndex ddr;

    /**
     * Device definitions load once per instance; an IOException is rethrown unchecked, so a mapper
     * either holds a usable index or is never created.
     */
    public FullErrorStateMapper() {
        try {
            this.ddr = new DeviceIndex(DeviceDefinitionLoader.loadDeviceDefinitions());
        }
        catch (IOException e) {
            throw new GeneralRuntimeException(EnumDeviceErrorMessage.SERVICE_CREATION_FAILED, e);

        }
    }

    private void addIfNotNull(final List<String> errors, final String inputErrorText) {
        // Null or blank names are skipped, which covers masks that did not match and states that
        // have no name.
        if (StringUtils.isNotBlank(inputErrorText)) {
            // falls back to the raw status name if no translation exists
            final String errorText = LocalizedMessages.INSTANCE.getText("/i18n/alarmDefinitions/alarmDefinitions", inputErrorText);
            if (StringUtils.isNotBlank(errorText)) {
                errors.add(errorText);
            }
            else {
                errors.add(inputErrorText);
            }
        }
    }

    private String check(final int byteState, final int byteValue, final int statusValue, final SensorType sensorType) {
        String result = null;
        // Every bit of byteValue must be set, e.g. byteState 0x13 with mask 0x02 matches, while
        // with mask 0x04 it gives 0 and returns null.
        if ((byteState & byteValue) == byteValue) {
            // The cast keeps only the low eight bits of statusValue. When several sensor-specific
            // states exist, only the first one's name is used.
            Iterator<StatusDefinition> itr = si.getMbusStatusByte((byte) statusValue, sensorType)
                    .getSensorSpecificStates().iterator();
            if (itr.hasNext()) {
                result = itr.next().getName();
            }
        }
        return result;
    }

    public final List<String> getAlarms(final String manufacturrer, final String medium, final int byteState1, final int byteState2) {
        // The sensor type is resolved once and shared by all eleven checks below.
        final SensorType sensorType = si.getSensorType(ddr.getDeviceKeyBySupplier(manufacturrer, medium));
        final List<String> errors = new ArrayList<>();
        // byteState1 is tested on three bits and byteState2 on all eight from the highest bit
        // down, and the returned list follows this order.
        addIfNotNull(errors, check(byteState1, 0x10, 0x04, sensorType));
        addIfNotNull(errors, check(byteState1, 0x02, 0x33, sensorType));
        addIfNotNull(errors, check(byteState1, 0x01, 0x20, sensorType));
        addIfNotNull(errors, check(byteState2, 0x80, 0x90, sensorType));
        addIfNotNull(errors, check(byteState2, 0x40, 0xB0, sensorType));
        addIfNotNull(errors, check(byteState2, 0x20, 0xD0, sensorType));
        addIfNotNull(errors, check(byteState2, 0x10, 0x2B, sensorType));
        addIfNotNull(errors, check(byteState2, 0x08, 0x53, sensorType));
        addIfNotNull(errors, check(byteState2, 0x04, 0x40, sensorType));
        addIfNotNull(errors, check(byteState2, 0x02, 0x73, sensorType));
        addIfNotNull(errors, check(byteState2, 0x01, 0x60, sensorType));
        return errors;
    }

}
