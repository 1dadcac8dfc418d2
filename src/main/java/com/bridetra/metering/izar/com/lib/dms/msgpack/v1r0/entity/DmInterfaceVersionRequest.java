/*
 * A request with no fields, mapping to an empty element; its name alone carries the meaning.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmInterfaceVersionRequest")
@Namespace(reference = "http://www.vendor.example/")
public class DmInterfaceVersionRequest {

}
