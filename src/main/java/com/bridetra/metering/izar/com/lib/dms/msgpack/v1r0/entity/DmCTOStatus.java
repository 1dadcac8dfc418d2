/*
 * CTO states mapped to XML by constant name; UNKNOWN is listed first, with ordinal zero.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
* CTO status
*/
@Namespace(reference="http://www.vendor.example/")
@Root(name="DmCTOStatus")
public enum DmCTOStatus {
    UNKNOWN,
    PENDING,
    ACTIVE,
    HANDSHAKE
}
