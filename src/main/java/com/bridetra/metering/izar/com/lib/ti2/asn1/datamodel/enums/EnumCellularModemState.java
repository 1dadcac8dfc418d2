package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The connection state of a gateway's cellular modem; the value is the position in the ASN.1
 * CELL_MODEM_CONNECTION_STATE (connected, disconnected, pin-failed, sim-locked).
 */
@Getter
@AllArgsConstructor
public enum EnumCellularModemState {

    CELL_MODEM_STATE_CONNECTED(0),

    CELL_MODEM_STATE_DISCONNECTED(1),

    CELL_MODEM_STATE_PIN_FAILED(2),

    CELL_MODEM_STATE_SIM_LOCKED(3);

    private final int value;

    /**
     * The state with the given value, or null for an unknown one.
     */
    public static EnumCellularModemState getByValue(int value) {
        for (EnumCellularModemState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return null;
    }
}
