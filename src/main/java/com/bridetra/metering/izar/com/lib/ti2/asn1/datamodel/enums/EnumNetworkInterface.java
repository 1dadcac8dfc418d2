/*
 * Links three codes for the same main network interface: a small int, the ASN.1
 * MAIN_NETWORK_INTERFACE value and the XML data-model interface type. Each constant carries all
 * three, which the Lombok-generated getters expose. The two static lookups turn an int or an ASN.1
 * value back into a constant.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums;

import com.bridetra.metering.asn1.ti2.MAIN_NETWORK_INTERFACE;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNetworkInterfaceType;

import lombok.Getter;

@Getter
public enum EnumNetworkInterface {
    LAN(0, MAIN_NETWORK_INTERFACE.EnumType.lan_interface_main, DmNetworkInterfaceType.LAN),
    WLAN(1, MAIN_NETWORK_INTERFACE.EnumType.wlan_interface_main, DmNetworkInterfaceType.WLAN),
    CELLUAR_MODEM(2, MAIN_NETWORK_INTERFACE.EnumType.cell_modem_interface_main, DmNetworkInterfaceType.WWAN);

    private int value;
    private MAIN_NETWORK_INTERFACE.EnumType type;
    private DmNetworkInterfaceType interfaceType;

    /**
     * Codes 0, 1 and 2 match each constant's value field. Any other code returns null, so callers
     * must handle a missing interface.
     */
    public static EnumNetworkInterface getEnumFilterDimension(int internalNetworkType) {
        switch (internalNetworkType) {
            case 0:
                return EnumNetworkInterface.LAN;
            case 1:
                return EnumNetworkInterface.WLAN;
            case 2:
                return EnumNetworkInterface.CELLUAR_MODEM;
            default:
                return null;
        }
    }

    /**
     * A null argument makes the switch throw NullPointerException rather than return null; only
     * unmatched non-null values reach the default.
     */
    public static EnumNetworkInterface getEnumFilterDimension(MAIN_NETWORK_INTERFACE.EnumType asn1NetworkType) {
        switch (asn1NetworkType) {
            case lan_interface_main:
                return EnumNetworkInterface.LAN;
            case wlan_interface_main:
                return EnumNetworkInterface.WLAN;
            case cell_modem_interface_main:
                return EnumNetworkInterface.CELLUAR_MODEM;
            default:
                return null;
        }
    }

    EnumNetworkInterface(int value, MAIN_NETWORK_INTERFACE.EnumType type, DmNetworkInterfaceType interfaceType) {
        this.value = value;
        this.type = type;
        this.interfaceType = interfaceType;
    }
}
