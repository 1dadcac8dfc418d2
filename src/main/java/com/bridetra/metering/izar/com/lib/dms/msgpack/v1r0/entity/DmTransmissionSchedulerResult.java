/*
 * Enum of the three scheduling outcomes a DmTxFrameResponse can carry in its optional schedState
 * attribute, serialized by constant name.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmTransmissionSchedulerResult")
public enum DmTransmissionSchedulerResult {

    ERROR,
    WARNING,
    SUCCESS
}
