/*
 * Has no fields, so only the VendorData element itself is mapped, in the key-exchange namespace.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "VendorData")
@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
public class VendorData
{
	// Empty
}
