package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * String value representation of the result of an operation.
 */
@Namespace(reference="http://www.vendor.example/")
@Root(name="DmResultCode")
public enum DmResultCode {

	/**
	 * The constant names are the values on the wire. Renaming one breaks exchange; reordering does
	 * not.
	 */
	OK,
	NOT_AUTHORIZED,
	NOT_SUPPORTED,
	INVALID_PARAMETER,
	OUT_OF_RANGE,
	BUSY,
	TIMEOUT,
	FAILED,
	UNKNOWN
}
