package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common;

import java.util.Arrays;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

/**
 * System device types with their type identifier, label and device key.
 */
public enum EnumIzarSystemDevices
{
    UNKNOWN(0x00, "", "unknown"),

    //@formatter:off

    LEGACY_GPRS_FIXED(0x01, "GPRS Receiver Fixed", "legacy_gprs_fixed"),

    LEGACY_GPRS_MOBILE(0x02, "GPRS Receiver Mobile", "legacy_gprs_mobile"),

    LEGACY_LAN(0x03, "LAN Receiver", "legacy_lan"),

    LEGACY_WLAN(0x04, "WLAN Receiver", "legacy_wlan"),

    GPRS_BAT(0x05, "GPRS Receiver Battery", "gprs_bat"),

    RDC_BAT(0x06, "IZAR RDC Battery", "rdc_bat"),

    RDC_VEHICLE(0x07, "IZAR RDC Vehicle", "rdc_vehicle"),

    /**
     * IZAR RDC Standard - GPRS
     */
    IZAR_RDC_S_GPRS(0x10, "IZAR RDC Standard - GPRS", "rdc_standard_gprs"),

    /**
     * IZAR RDC Standard - LAN
     */
    IZAR_RDC_S_LAN(0x11, "IZAR RDC Standard - LAN", "rdc_standard_lan"),

    /**
     * IZAR RDC Premium - LAN
     */
    IZAR_RDC_P_LAN(0x20, "IZAR RDC Premium - LAN", "rdc_premium_lan"),

    /**
     * IZAR RDC Premium - UMTS
     */
    IZAR_RDC_P_UMTS(0x21, "IZAR RDC Premium - UMTS", "rdc_premium_umts"),

    /**
     * IZAR RDC Premium - WLAN
     */
    IZAR_RDC_P_WLAN(0x22, "IZAR RDC Premium - WLAN", "rdc_premium_wlan"),

    /**
     * IZAR RDC Premium 2
     */
    IZAR_RDC_P_2(0x23, "IZAR RDC Premium 2", "rdc_premium_2"),

    /**
     * IZAR@MOBILE version 2
     */
    IZAR_MOCA_MOBILE_V2(0x30, "IZAR@MOBILE 2", "izarmobile_2"),

    /**
     * IZAR xDC Wireless
     * @deprecated without type identifier
     */
    @Deprecated
    IZAR_MOCA_RDC(-1, "IZAR xDC Wireless", "xdc_wireless"),

    /**
     * IZAR xDC M-Bus
     * @deprecated without type identifier
     */
    @Deprecated
    IZAR_MOCA_MDC(-1, "IZAR xDC M-Bus", "xdc_mbus"),

    /**
     * MIOTY Premium Gateway
     */
    IZAR_IOT_GATEWAY(0x31, "MIOTY Premium Gateway", "iot_gateway"),

    /**
     * IZAR IoT GATEWAY Compact
     */
    IZAR_IOT_GATEWAY_SE(0x32, "IZAR IoT GATEWAY Compact", "iot_gateway_se"),

    /**
     * IZAR RDC Mini
     */
    IZAR_IOT_RDC_MINI(0x33, "IZAR RDC Mini", "iot_rdc_mini"),

    /**
     * IZAR M-Bus DC
     */
    IZAR_IOT_MDC(0x34, "IZAR M-Bus DC", "iot_mdc"),

    /**
     * IZAR IoT GATEWAY Compact R4
     */
    IZAR_IOT_GATEWAY_SE_R4(0x35, "IZAR IoT GATEWAY Compact R4", "iot_gateway_se_r4"),

    /**
     * IZAR IoT GATEWAY Premium
     */
    IZAR_IOT_GATEWAY_P(0x36, "IZAR IoT GATEWAY Premium", "iot_gateway_p"),

    /**
     * IZAR IoT GATEWAY Starter
     */
    IZAR_IOT_GATEWAY_SE2(0x37, "IZAR IoT GATEWAY Starter", "iot_gateway_se2"),

    /**
     * IZAR IoT GATEWAY Premium 2xN
     */
    IZAR_IOT_GATEWAY_P_2N(0x38, "IZAR IoT GATEWAY Premium 2xN", "iot_gateway_p_2n"),

    /**
     * IZAR@MOBILE version 3
     */
    IZAR_MOBILE_V3(0x41, "IZAR@MOBILE 3", "izarmobile_3"),

    /**
     * Generic data concentrator
     */
    GENERIC(0xa0, "Generic Data Concentrator", "generic_dc"),

    /**
     * Third party data concentrator
     */
    THIRD_PARTY_DC(0xa1, "3rd Party Data Concentrator", "generic_dc_3rd"),

    /**
     * Third party radio data concentrator or gateway
     */
    THIRD_PARTY_RDC(0xa2, "3rd Party Radio DC / Gateway", "generic_dc_3rd_rdc"),

    /**
     * Third party M-Bus master
     */
    THIRD_PARTY_MBUS(0xa3, "3rd Party M-Bus Master", "generic_dc_3rd_mbus"),

    /**
     * Bridetra Metering IZAR@Gateway
     */
    GATEWAY_DATASOURCE(0xc0, "Bridetra Metering IZAR@Gateway", "izar_gateway"),

    /**
     * IZAR@Net v2
     */
    IZAR_HEADEND_NET_V2(0xf0, "IZAR@Net v2", "izarnet_2"),

    /**
     * IZAR@App-Hub
     */
    IZAR_HEADEND_APP_HUB(0xf1, "IZAR@App-Hub", "izar_app_hub"),

    //@formatter:on

    ;


    private final int    typeIdentifier;
    private final String typeIdentifierStr;
    private final String label;
    private final String deviceKey;

    EnumIzarSystemDevices(final int identifier, final String label, final String deviceKey) {
        this.typeIdentifier = identifier;
        this.typeIdentifierStr = HexString.getString(identifier);
        this.label = label;
        this.deviceKey = deviceKey;
    }

    public static EnumIzarSystemDevices getFromTypeId(final int typeId) {
        return Arrays.stream(values())
                .filter(type -> type.getTypeIdentifier() == typeId)
                .findFirst()
                .orElse(UNKNOWN);
    }

    public static EnumIzarSystemDevices getFromTypeId(final String typeIdStr) {
        return getFromTypeId(typeIdStr, UNKNOWN);
    }

    public static EnumIzarSystemDevices getFromTypeId(final String typeIdStr, final EnumIzarSystemDevices defaultValue) {
        return Arrays.stream(values())
                .filter(type -> type.getTypeIdentifierStr().equals(typeIdStr))
                .findFirst()
                .orElse(defaultValue);
    }

    public static EnumIzarSystemDevices getFromDeviceKey(final String deviceKey) {
        return Arrays.stream(values())
                .filter(type -> type.getDeviceKey().equals(deviceKey))
                .findFirst()
                .orElse(UNKNOWN);
    }


    /**
     * @return the deviceKey
     */
    public final String getDeviceKey() {
        return this.deviceKey;
    }

    public final int getTypeIdentifier() {
        return this.typeIdentifier;
    }

    /**
     * @return the typeIdentifierStr
     */
    public final String getTypeIdentifierStr() {
        return this.typeIdentifierStr;
    }

    /**
     * label
     */
    @Override
    public final String toString() {
        return this.label;
    }

}
