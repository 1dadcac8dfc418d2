/*
 * Lists the thirteen values a DmWMBusCTR result attribute may take. The attribute carries the
 * constant's name, so renaming a constant changes which text is accepted and written.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmWMBusCTRResult")
public enum DmWMBusCTRResult {
    NO_WMBUS_ERROR,
    OUTDATED_MESSAGE_COUNTER,
    FRAGMENTATION_ERROR_UPLINK,
    FRAGMENTATION_ERROR_DOWNLINK,
    BIDI_ACCESS_WINDOW_CLOSED,
    DATA_FLOW_CONTROL,
    APPLICATION_ERROR,
    BUSY_RETRIES_EXCEEDED,
    PROTOCOL_VIOLATION,
    NACK_RECEIVED,
    COMMAND_SEQUENCES_OUTDATED,
    MISSING_AFLML,
    ONESHOT_EXPIRED
}
