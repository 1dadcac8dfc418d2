/*
 * Lists the two values a DmMbrCommunicationType can take, read and written as these constant
 * names.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmMbrCommunicationType")
public enum DmMbrCommunicationType
{

	CONCENTRATOR, METER
}
