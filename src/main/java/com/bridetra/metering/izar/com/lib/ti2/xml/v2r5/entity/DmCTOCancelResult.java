/*
 * Lists the three outcomes a cancel response can carry, stored as attribute text by constant name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmCTOCancelResult")
public enum DmCTOCancelResult {

	SUCCESS,
	ERROR_ID_NOT_FOUND,
	DENIED,
}
