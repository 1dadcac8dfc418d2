/*
 * Decodes status bytes into status definitions taken from the sensor type's
 * smoke_detector_head_status source. Single-bit flags are read through a BitSet over all the
 * bytes, with each Ei6500Status value giving a bit index and a status name. A three-bit obstacle
 * distance from the third byte is matched against the Ei6500DistanceToObstacle values. Matching
 * definitions are returned in enum order, flags first.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.eielectronics.internal;

import com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary.SensorStatus;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.SensorType;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusDefinition;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public final class EI6500SensorStatus extends SensorStatus {

    public EI6500SensorStatus(final byte[] status, final SensorType sensorType) {

        super(status);

        if (sensorType != null) {
            statusSource = sensorType.getStatusSource("smoke_detector_head_status");
        }
    }

    @Override
    public List<StatusDefinition> getSensorSpecificStates() {

        final List<StatusDefinition> sensorStatusDefinitions = statusSource.getStatusDefs();
        // BitSet.valueOf numbers the bits little-endian across the array: bit 0 is the lowest bit
        // of byte 0, and bit 8 is the lowest bit of byte 1.
        final BitSet bitSet = BitSet.valueOf(this.status);
        final List<StatusDefinition> definitions = new ArrayList<>();

        for (final Ei6500Status ei6500Status : Ei6500Status.values()) {
            addStatusDefinitions(definitions, bitSet, sensorStatusDefinitions, ei6500Status);
        }

        // bits 4 to 6 of the third status byte hold the distance to an obstacle
        final byte distanceByte = (byte) ((status[2] & 0b01110000) >> 4);
        for (final Ei6500DistanceToObstacle ei6500Distance : Ei6500DistanceToObstacle.values()) {
            addDistanceStatuses(sensorStatusDefinitions, definitions, distanceByte, ei6500Distance);
        }

        return definitions;

    }

    private static void addDistanceStatuses(final List<StatusDefinition> sensorStatusDefinitions,
            final List<StatusDefinition> definitions, final byte datachar, final Ei6500DistanceToObstacle distanceToObstacle) {

        // Only the first definition whose name matches is added, so duplicate names in the source
        // produce a single entry.
        if (distanceToObstacle.getValue() == datachar) {
            for (final StatusDefinition definition : sensorStatusDefinitions) {
                if (definition.getName().equals(distanceToObstacle.getStatusName())) {
                    definitions.add(definition);
                    break;
                }
            }
        }
    }

    private static void addStatusDefinitions(final List<StatusDefinition> definitions, final BitSet bitSet,
            final List<StatusDefinition> sensorStatusDefinitions, final Ei6500Status ei6500Status) {

        // An unset bit, or a name missing from the source, adds nothing.
        if (bitSet.get(ei6500Status.getBitIndex())) {
            for (final StatusDefinition definition : sensorStatusDefinitions) {
                if (definition.getName().equals(ei6500Status.getStatusName())) {
                    definitions.add(definition);
                    break;
                }
            }
        }
    }

}
