/*
 * Lists the WWAN status values held in DmWWANStatus.code; Simple writes and reads each constant by
 * its name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmWWANStatusCode")
@Namespace(reference = "http://www.vendor.example/")
public enum DmWWANStatusCode {
    NOT_SUPPORTED,
    CONNECTED,
    DISCONNECTED,
    SIM_PIN_FAILED,
    SIM_CARD_LOCKED
}
