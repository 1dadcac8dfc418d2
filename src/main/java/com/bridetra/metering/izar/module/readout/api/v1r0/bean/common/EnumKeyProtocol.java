package com.bridetra.metering.izar.module.readout.api.v1r0.bean.common;

/**
 * Key protocol type.
 */
public enum EnumKeyProtocol {

    /** OMS 3.x / Transparent Transport Layer (TPL proxy) */
    OMS,

    /** LoRaWAN / LoRaWAN MAC Layer / Mioty Uplink Layer */
    LORA,

    MIOTY,

    NBIOT,

    NFC,

    UNSUPPORTED
}
