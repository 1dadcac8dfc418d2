/*
 * Reads module type, RSSI, awakening period and equipment type as four consecutive single bytes
 * from the payload after the application code, and exposes them unchanged.
 */
package com.norrivia.waveflow.responses;

import com.norrivia.waveflow.commands.Command;
import com.norvezo.waveport.radioexchange.Response;

import java.nio.ByteBuffer;

public class ModuleTypeResponse extends CommandResponse {

    // -- Fields -- //

    private final byte moduleType;
    private final byte rssi;
    private final byte awakeningPeriod;
    private final byte equipmentType;

    public ModuleTypeResponse(Command cmd, Response response) {
        super(cmd, response);

        // Needs at least four payload bytes. Each is stored as a signed byte, so values of 0x80
        // and above appear negative; for example 0xC8 reads as -56.
        final ByteBuffer payload = payloadNoAppCode();
        this.moduleType = payload.get();
        this.rssi = payload.get();
        this.awakeningPeriod = payload.get();
        this.equipmentType = payload.get();
    }

    // -- Readers -- //

    public byte getAwakeningPeriod() {
        return awakeningPeriod;
    }

    public byte getEquipmentType() {
        return equipmentType;
    }

    public byte getModuleType() {
        return moduleType;
    }

    public byte getRssi() {
        return rssi;
    }

    // -- Other methods -- //

    @Override
    public String toString() {
        return "ModuleTypeResponse{" +
                "moduleType=" + moduleType +
                ", rssi=" + rssi +
                ", awakeningPeriod=" + awakeningPeriod +
                ", equipmentType=" + equipmentType +
                '}';
    }
}
