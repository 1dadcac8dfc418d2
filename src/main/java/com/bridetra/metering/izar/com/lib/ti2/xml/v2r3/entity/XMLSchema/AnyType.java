/*
 * Empty mapping for the XML Schema anyType element; it declares no fields to fill.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.XMLSchema;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2001/XMLSchema")
@Root(name = "anyType")
public class AnyType {

}
