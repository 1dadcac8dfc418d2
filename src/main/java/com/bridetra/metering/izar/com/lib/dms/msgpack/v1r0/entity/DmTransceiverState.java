/*
 * Enum for the state attribute of a transceiver entry, written and read in XML by constant name.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmTransceiverState")
public enum DmTransceiverState {

    CONFIG,
    ONLINE
}
