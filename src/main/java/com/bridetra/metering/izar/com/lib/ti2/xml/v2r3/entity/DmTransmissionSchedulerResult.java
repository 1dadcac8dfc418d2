/*
 * Outcome levels of a transmission scheduler run, mapped to the DmTransmissionSchedulerResult XML
 * root and namespace.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmTransmissionSchedulerResult")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmTransmissionSchedulerResult {

	ERROR, WARNING, SUCCESS
}
