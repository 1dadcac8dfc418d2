/*
 * Names M-Bus message types as plain constants with no fields or behavior, mapped to and from XML
 * by name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmMBusMessageType")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmMBusMessageType
{
    /**
     * Declaration order fixes each constant's ordinal(), so inserting a constant shifts the
     * ordinals of those after it.
     */
    UNKNOWN,
    SND_NKE,
    SND_UD,
    SND_UD2,
    SND_UD3,
    REQ_UD1,
    REQ_UD2,
    ACK,
    NACK,
    CNF_IR,
    SND_NR,
    SND_IR,
    ACC_NR,
    ACC_DMD,
    RSP_UD;

  private DmMBusMessageType(){}

}
