/*
 * Three constants that Simple maps to and from text by their constant names.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Root(name="DmStatus")
public enum DmStatus {
	OK, WARN, ERROR;
}
