/*
 * Lists the result codes carried in the result attribute of DmCTRBasics; Simple XML writes and
 * reads each constant by its name, so renaming one changes the XML text.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmCTRResult")
public enum DmCTRResult {
    NO_ERROR,
    SPECIFIC_ERROR,
    UNSPECIFIC_ERROR,
    NOT_FINISHED_YET,
    ABORTED_BY_USER,
    PARSING_OF_COMMAND_FAILED,
    LIFETIME_EXCEEDED,
    FRAME_LOG_LIMIT_EXCEEDED,
    FRAME_LOG_MEMORY_POOL_EMPTY,
    COLLIDING_DEVICE_ADDRESS,
    CTO_MEMORY_POOL_EMPTY;
}
