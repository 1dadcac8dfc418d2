/*
 * Response type values NORMAL or EXTENDED, each written and read by its constant name.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmResponseType")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmResponseType {
NORMAL,
EXTENDED;
}
