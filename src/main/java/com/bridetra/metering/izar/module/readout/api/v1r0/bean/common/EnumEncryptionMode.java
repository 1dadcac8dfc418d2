package com.bridetra.metering.izar.module.readout.api.v1r0.bean.common;

/**
 * The LFSR constant and the Lsfr-named methods and enum in IReadoutDecryptSPI use a different
 * letter order. A text search for one spelling misses the other.
 */
public enum EnumEncryptionMode {

    /**
     * no encryption
     */
    NONE,

    /**
     * Tool-Access Lightweight secure frame format (LSFR)
     */
    LFSR,

    /**
     * legacy, used in MBus CI_CBC_PAYLOAD_NODECMD, ...<br>
     * The received frame assumes that the first N bytes (where N is 2 bytes in the case of MBus Frame decryption with
     * MA-L assuming that a manufacturer class is used) are not encrypted and after the <i>first segment</i> of 8 bytes
     * all remaining payload is encrypted.<br>
     * This mode is <b>up to now</b> partial compatible with MBus-Standard ([EN13757_7], "9.7.5.3"), because]<br>
     * - same flexibility of IV<br>
     * - same algorithm for key-derivation, but a different implementation that limits flexibility<br>
     * For the latter, there must not occur any collisions between both format.
     */
    DES_CBC,

    /**
     * Compatible with MBus-standard.
     */
    DES_CBC_IV,

    /**
     * Compatible with MBus-standard.
     */
    AES_CBC_IV,
    
    /**
     * Compatible with MBus-standard.
     */
    AES_CBC_KDF,
    
    /**
     * Compatible with MBus-standard.
     */
    AES_CTR_IV_KDF,
    
    /**
     * Carries no encryption scheme of its own and is distinct from NONE.
     */
    UNKNOWN;
}
