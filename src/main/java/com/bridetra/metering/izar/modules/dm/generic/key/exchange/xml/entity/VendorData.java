/*
 * Maps an empty VendorData element in the base vendor namespace; it has no fields.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "VendorData")
public class VendorData {
}
