/*
 * Fixed set of message type codes; each serializes by its constant name, so renaming a constant
 * changes the text written and accepted.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmMBusMessageType")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmMBusMessageType {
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
}
