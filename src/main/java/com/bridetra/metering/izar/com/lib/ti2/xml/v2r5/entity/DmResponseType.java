/*
 * Response type values NORMAL and EXTENDED, read and written in XML as their constant names.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmResponseType")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmResponseType {
	NORMAL, EXTENDED;
}
