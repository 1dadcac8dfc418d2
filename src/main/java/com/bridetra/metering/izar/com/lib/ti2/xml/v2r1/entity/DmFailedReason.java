/*
 * Gives the fixed set of failure reasons a DmFailed attribute may carry, with OTHER as the
 * catch-all.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmFailedReason")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmFailedReason {
    NOT_RECEIVED,
    MANUAL_READOUT,
    REPLACEMENT_FAILED,
    OTHER;
}
