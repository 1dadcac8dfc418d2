/*
 * Six-valued enum read and written by constant name; renaming or removing a constant breaks XML
 * that uses it.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmMeterAction", strict = true)
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmMeterAction {
	READ,
	CONFIG,
	INSTALL,
	EXCHANGE,
	MANUAL,
	NONE;
}
