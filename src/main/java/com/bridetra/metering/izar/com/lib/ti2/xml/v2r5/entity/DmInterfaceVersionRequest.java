/*
 * Serializes to an empty DmInterfaceVersionRequest element in the shared namespace, with no
 * attributes or children.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmInterfaceVersionRequest")
@Namespace(reference = "http://www.bridetra-metering.com/")

public class DmInterfaceVersionRequest {

}
