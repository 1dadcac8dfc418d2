/*
 * Enum of the two identifiers a DmTSI requires in its tsiId element, read and written by constant
 * name.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmTsiId")
public enum DmTsiId {

    TSI_V1,
    TSI_FTM
}
