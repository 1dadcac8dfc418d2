/*
 * Lists the key application values; Simple XML reads and writes each constant by its exact name,
 * so renaming a constant changes the XML it accepts.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "KeyApplicationType")
@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
public enum KeyApplicationType
{
	// @formatter:off
	All, 
	Data, 
	TariffSetting, 
	KeyTransfer, 
	FirmwareUpdate,
	Prepayment
	// @formatter:on
}
