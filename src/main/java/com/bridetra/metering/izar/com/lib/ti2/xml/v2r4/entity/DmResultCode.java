/*
 * Result codes that Simple XML binds to a DmResultCode element in the declared namespace.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmResultCode")
@Namespace(reference = "http://www.vendor.example/")
public enum DmResultCode {

    /**
     * Simple XML writes and reads constants by name, so renaming one changes the XML text.
     */
    OK,
    NOT_AUTHORIZED,
    NOT_SUPPORTED,
    PASSWORD_EXPIRED,
    INVALID_PARAMETER,
    OUT_OF_RANGE,
    BUSY,
    TIMEOUT,
    FAILED,
    UNKNOWN
}
