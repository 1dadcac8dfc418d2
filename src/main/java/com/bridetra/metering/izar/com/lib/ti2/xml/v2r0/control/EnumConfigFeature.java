/*
 * Names two transport options as constants with no fields or behaviour.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.control;

public enum EnumConfigFeature {
    TRANSPORT_FTP,
    TRANSPORT_G5,
}
