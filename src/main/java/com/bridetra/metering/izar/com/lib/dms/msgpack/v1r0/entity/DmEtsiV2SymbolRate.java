/*
 * Symbol-rate values; Simple maps each constant by its name, so renaming one changes the XML text.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmEtsiV2SymbolRate")
@Namespace(reference = "http://www.vendor.example/")
public enum DmEtsiV2SymbolRate {

	ER,

	SBR,

	ULP,

	ULP2,

	ULP8;

}
