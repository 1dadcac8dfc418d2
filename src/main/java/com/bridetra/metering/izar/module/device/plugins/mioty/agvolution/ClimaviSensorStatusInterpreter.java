/*
 * Turns a raw sensor status byte array into the list of status definitions whose flag bits are
 * set. The constructor passes the bytes to the superclass and, when a sensor type is given, takes
 * that type's status source under the key climavi_sensor_status. getSensorSpecificStates renders
 * the bytes as hex, reads them back as one unsigned number, tests bits 0 to 15, and looks up the
 * definition for each set bit by name in that source.
 */
package com.bridetra.metering.izar.module.device.plugins.mioty.agvolution;

import com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary.SensorStatus;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.SensorType;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusDefinition;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ClimaviSensorStatusInterpreter extends SensorStatus {


    /**
     * Appends the definition registered under name when the bit is set, so the name must then be
     * present in nameIndexMap; a cleared bit adds nothing.
     */
    private static void addStatusIfBitSet(final List<StatusDefinition> stateList, final String statusString, final int byteSelect, final List<StatusDefinition> definitionList, final Map<String, Integer> nameIndexMap, final String name) {
        if (isBitSet(statusString, byteSelect)) {
            stateList.add(definitionList.get(nameIndexMap.get(name)));
        }
    }

    /**
     * byteSelect is a bit index counted from the least significant bit of the whole status, so 0
     * to 7 address the last byte and 8 to 15 the byte before it; the hex string is parsed again on
     * each call.
     */
    private static boolean isBitSet(final String statusString, final int byteSelect) {
        BigInteger bigInt = new BigInteger(statusString, 16);
        return bigInt.testBit(byteSelect);
    }

    public ClimaviSensorStatusInterpreter(byte[] status, SensorType type) {
        super(status);
        // With a null type, statusSource is not assigned here, yet getSensorSpecificStates reads
        // it.
        if (type != null) {
            this.statusSource = type.getStatusSource("climavi_sensor_status");
        }
    }

    @Override
    public final List<StatusDefinition> getSensorSpecificStates() {

        // zero-padded hex string with two digits per status byte
        String statusString = String.format("%0" + (status.length * 2) + "X", new BigInteger(1, status));

        List<StatusDefinition> statusDefinitionList = statusSource.getStatusDefs();
        // Maps each definition name to its list position; with duplicate names the later position
        // wins, since put overwrites.
        Map<String, Integer> nameIndexMap = new HashMap<>();
        for (int i = 0; i < statusDefinitionList.size(); i += 1) {
            nameIndexMap.put(statusDefinitionList.get(i).getName(), i);
        }
        List<StatusDefinition> sensorState = new ArrayList<>();
        // Bits are tested in ascending order, so states come out in bit order, not definition
        // order; example: status {0x01, 0x02} gives hex 0102, value 258, bits 1 and 8 set, so BAT
        // then BME76. Bits above 15 are never read, and with a single status byte bits 8 to 15
        // read as clear.
        addStatusIfBitSet(sensorState, statusString, 0, statusDefinitionList, nameIndexMap, ClimaviStatus.CHRG_TIME.toString());
        addStatusIfBitSet(sensorState, statusString, 1, statusDefinitionList, nameIndexMap, ClimaviStatus.BAT.toString());
        addStatusIfBitSet(sensorState, statusString, 2, statusDefinitionList, nameIndexMap, ClimaviStatus.RAIN.toString());
        addStatusIfBitSet(sensorState, statusString, 3, statusDefinitionList, nameIndexMap, ClimaviStatus.TCN4b.toString());
        addStatusIfBitSet(sensorState, statusString, 4, statusDefinitionList, nameIndexMap, ClimaviStatus.TCN4a.toString());
        addStatusIfBitSet(sensorState, statusString, 5, statusDefinitionList, nameIndexMap, ClimaviStatus.TCN49.toString());
        addStatusIfBitSet(sensorState, statusString, 6, statusDefinitionList, nameIndexMap, ClimaviStatus.TCN48.toString());
        addStatusIfBitSet(sensorState, statusString, 7, statusDefinitionList, nameIndexMap, ClimaviStatus.BME77.toString());
        addStatusIfBitSet(sensorState, statusString, 8, statusDefinitionList, nameIndexMap, ClimaviStatus.BME76.toString());
        addStatusIfBitSet(sensorState, statusString, 9, statusDefinitionList, nameIndexMap, ClimaviStatus.L3.toString());
        addStatusIfBitSet(sensorState, statusString, 10, statusDefinitionList, nameIndexMap, ClimaviStatus.WIND.toString());
        addStatusIfBitSet(sensorState, statusString, 11, statusDefinitionList, nameIndexMap, ClimaviStatus.L1.toString());
        addStatusIfBitSet(sensorState, statusString, 12, statusDefinitionList, nameIndexMap, ClimaviStatus.FDC3.toString());
        addStatusIfBitSet(sensorState, statusString, 13, statusDefinitionList, nameIndexMap, ClimaviStatus.FDC2.toString());
        addStatusIfBitSet(sensorState, statusString, 14, statusDefinitionList, nameIndexMap, ClimaviStatus.FDC1.toString());
        addStatusIfBitSet(sensorState, statusString, 15, statusDefinitionList, nameIndexMap, ClimaviStatus.FDC0.toString());

        return sensorState;
    }
}
