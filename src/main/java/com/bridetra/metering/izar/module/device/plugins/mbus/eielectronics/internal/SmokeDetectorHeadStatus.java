/*
 * Turns a smoke detector head's raw status bytes into the matching status definitions of the
 * sensor type's status source. Each Ei6500Status whose bit is set, and each
 * Ei6500DistanceToObstacle whose code equals the obstacle field, adds the first definition with
 * the same name; names without a definition are skipped.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.eielectronics.internal;

import com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary.SensorStatus;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.SensorType;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusDefinition;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public final class SmokeDetectorHeadStatus extends SensorStatus {

    /**
     * statusSource is only looked up when a type is given, yet getSensorSpecificStates reads it
     * unconditionally.
     */
    public SmokeDetectorHeadStatus(byte[] status, SensorType amplifierType) {
        super(status);
        if (amplifierType != null) {
            statusSource = amplifierType.getStatusSource("smoke_detector_head_status");
        }
    }

    private static void addObstacleStatus(List<StatusDefinition> allStatus, List<StatusDefinition> sensorStates, byte currentObstacle, Ei6500DistanceToObstacle statusInfo) {
        if (statusInfo.getDistanceCode() == currentObstacle) {
            for (StatusDefinition currentState : allStatus) {
                if (currentState.getName().equals(statusInfo.getStatusName())) {
                    sensorStates.add(currentState);
                    return;
                }
            }
        }
    }

    private static void addStatus(List<StatusDefinition> sensorStates, BitSet currentStatus, List<StatusDefinition> allStatus, Ei6500Status statusInfo) {
        if (currentStatus.get(statusInfo.getBitIndex())) {
            for (StatusDefinition currentState : allStatus) {
                if (currentState.getName().equals(statusInfo.getStatusName())) {
                    sensorStates.add(currentState);
                    return;
                }
            }
        }
    }

    @Override
    public final List<StatusDefinition> getSensorSpecificStates() {
        List<StatusDefinition> allStates = statusSource.getStatusDefs();
        // BitSet.valueOf is little-endian: bit index n is bit n % 8 of byte n / 8, so index 17 is
        // bit 1 of the third byte.
        BitSet currentStatus = BitSet.valueOf(status);
        List<StatusDefinition> sensorStates = new ArrayList<>();

        for (Ei6500Status statusInfo : Ei6500Status.values()) {
            addStatus(sensorStates, currentStatus, allStates, statusInfo);
        }

        // Distance to obstacle is encoded in bits 4..6 of the third status byte
        byte currentObstacle = (byte) ((status[2] & 0x70) >> 4);

        for (Ei6500DistanceToObstacle statusInfo : Ei6500DistanceToObstacle.values()) {
            addObstacleStatus(allStates, sensorStates, currentObstacle, statusInfo);
        }

        return sensorStates;
    }
}
